package com.ixririo.shop.mvp.http.entity.moment;

import x.MultiItemEntity;

/**
 * One cell of the image grid: type 0 shows the chosen image at imageUrl, type 1 is the
 * add-image button.
 */
public class ImageChooseBean implements MultiItemEntity {

    private String imageUrl;
    /**
     * A new bean is the add-image button.
     */
    private int itemType = 1;

    public ImageChooseBean() {
    }

    /** A chosen image, the file at imageUrl. */
    public ImageChooseBean(String imageUrl) {
        this.imageUrl = imageUrl;
        this.itemType = 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
