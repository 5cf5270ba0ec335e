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

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
