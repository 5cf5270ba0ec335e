/*
 * Binds a mixed product list in which entries with index flag 0 are category headers and the rest
 * are product cards. getItemViewType picks the layout from each product's flag, and convert fills
 * the matching views. A header gets only its name, and a card gets names, price, a crossed-out
 * price and a thumbnail loaded with Glide.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Product;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ProductAdapter2 extends BaseMultiItemQuickAdapter<Product, BaseViewHolder> {
    public ProductAdapter2(List<Product> data) {
        super(data);
        // Type 0 maps to the header layout and type 1 to the card layout; these numbers must match
        // what getItemViewType returns.
        addItemType(0, R.layout.item_product_category2);
        addItemType(1, R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // The header-or-card test here must agree with getItemViewType, or views would be looked
        // up in the wrong layout.
        if (mData != null && mData.size() > 0) {
            Product product = item;
            if (product.getIsIndex() == 0) {
                helper.setText(R.id.tv_category_name, product.getName());
            } else {
                helper.setText(R.id.item_product_name, product.getName());
                helper.setText(R.id.item_product_name_ch, product.getChinese_name());
                // The price prints with exactly two decimals, for example 3.5 shows as $3.50.
                helper.setText(R.id.item_product_price, "$" + String.format("%.2f", product.getPrice()));
                //计算虚假的打折
                double p1 = product.getPrice();
                // The crossed-out price is price plus 20% unless an original price is given. "#.00"
                // keeps two decimals: price 10 gives $12.00, 12.345 gives
                // $14.81, and 0.5 gives $.60 because # drops the leading zero.
                double np = p1 + (p1 * 0.2);
                Float p2 = product.getOriginal_price();
                if (p2 != null) {
                    np = (p2.floatValue());
                    Log.d("NewPrice", "" + np);
                }
                NumberFormat nf = new DecimalFormat("#.00");
                String newprice = "$" + nf.format(np);
                helper.setText(R.id.item_product_price_before, newprice);

                // The thumbnail is loaded only when this check on its path returns false;
                // otherwise the image view is left as it was.
                if (!com.jess.arms.utils.a_2.b(product.getThumb_image_path())) {
                    Glide.with(mContext).load(product.getThumb_image_path())
                            .into((ImageView) helper.getView(R.id.item_product_img));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, every position reports type 0.
        if (mData != null && mData.size() > 0) {
            Product product = mData.get(position);
            if (product.getIsIndex() == 0) {
                return 0;
            } else {
                return 1;
            }
        }
        return 0;
    }
}
