/*
 * Binds each Product to a card showing image, name, subtitle, price and a status button. The
 * button's label reflects whether status is 1. The status and delete buttons pass the product to a
 * ProductActionListener. The adapter never changes the product itself, so the receiver must update
 * the data and refresh.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Product;

public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    /**
     * setListener must be called before any button is tapped, because the click handlers below use
     * this field without a null check.
     */
    public ProductActionListener listener;

    public ProductAdapter() {
        super(R.layout.layout_product_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product product) {
        //设置商品图片
        Glide.with(mContext).load(product.getMainImage()).into((ImageView) helper.getView(R.id.img_product));
        //设置商品名称
        String productName = product.getName();
        helper.setText(R.id.txv_topping_name, productName);
        //商品描述
        helper.setText(R.id.txv_topping_desc, product.getSubtitle());
        //商品的价格
        helper.setText(R.id.txv_topping_price, String.format("%s", product.getPrice()));
        //商品的状态
        helper.setText(R.id.btn_status, product.getStatus() == 1 ? "下架" : "发布");
        //先设置空的点击事件
        helper.getView(R.id.btn_delete).setOnClickListener(ProductAdapter::ignoreClick);
        //设置点击修改状态的事件
        helper.getView(R.id.btn_status).setOnClickListener(v -> onStatusClick(product, v));
        //设置点击删除事件
        helper.getView(R.id.btn_delete).setOnClickListener(v -> onDeleteClick(product, v));

    }

    // ignores the click
    private static void ignoreClick(View view) {}

    /**
     * The current state is passed, not the new one. For example, status 1 gives onSale = true, and
     * the listener decides what to change.
     */
    private void onStatusClick(Product product, View view) {
        listener.onStatusToggle(product, product.getStatus() == 1);
    }

    private void onDeleteClick(Product product, View view) {
        listener.onDelete(product);
    }


    public void setListener(ProductActionListener listener) {
        this.listener = listener;
    }
    public interface ProductActionListener {
        void onStatusToggle(Product product, boolean onSale);

        void onDelete(Product product);
    }

}
