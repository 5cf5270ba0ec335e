/*
 * Binds each Product into a large grid card with its name, subtitle, price text and main image,
 * which Glide loads from a URL.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Product;

public class ProductAdapter3 extends BaseQuickAdapter<Product, BaseViewHolder> {


    public ProductAdapter3() {
        super(R.layout.product_grid_item_big);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Product product) {
        baseViewHolder.setText(R.id.grid_item_big_title, product.getName());
        baseViewHolder.setText(R.id.grid_item_big_subtitle, product.getSubtitle());
        // The %s format writes the price's string form as it is, with no currency sign or fixed
        // decimals.
        baseViewHolder.setText(R.id.grid_item_money, String.format("%s", product.getPrice()));

        Glide.with(mContext).load(product.getMainImage()).into((ImageView) baseViewHolder.getView(R.id.item_image));
    }
}
