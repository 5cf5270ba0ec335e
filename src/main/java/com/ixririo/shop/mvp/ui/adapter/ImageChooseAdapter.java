/*
 * Shows a grid of chosen images plus an add-image cell. The layout for each entry comes from the
 * item type ImageChooseBean reports. Type 0 loads the item's image URL with Glide. Type 1 uses the
 * add-button layout and needs no data.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.moment.ImageChooseBean;

import java.util.List;

public class ImageChooseAdapter extends BaseMultiItemQuickAdapter<ImageChooseBean, BaseViewHolder> {

    public ImageChooseAdapter(List<ImageChooseBean> data) {
        super(data);
        // The keys must match the values ImageChooseBean returns from getItemType. Any other type
        // has no layout registered here.
        addItemType(0, R.layout.item_image_choose);
        addItemType(1, R.layout.item_add_image_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageChooseBean item) {
        switch (item.getItemType()) {
            case 0:
                ImageView image=helper.getView(R.id.img_sign);
                Glide.with(mContext).load(item.getImageUrl()).into(image);
                break;
            case 1:
                // the add button needs no binding
                break;
        }
    }
}
