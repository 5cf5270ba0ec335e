/*
 * Feeds a grid that mixes title rows and product cards through the click-handling base adapter.
 * getItemViewType returns 0 for title items and 1 for products, and getLayoutId maps those numbers
 * to layouts. createViewHolder builds a ProductViewHolder that looks up only the views of its own
 * type. bind fills a title with its name, or a card with names, prices and a rounded thumbnail,
 * and greys out the card when the product's status flag is false.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.utils.ItemClickListener;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ProductGridAdapter extends AbstractItemClickAdapter<Product> {

    /**
     * Context kept for Glide loads and colour lookups inside the view holders.
     */
    Context context2;

    public ProductGridAdapter(Context context, List<Product> items,
                              ItemClickListener listener) {
        super(context, items, listener);
        context2 = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type other than 0 gets the product card layout.
        if (viewType == 0) {
            return  R.layout.item_product_category2;
        } else {
            return R.layout.item_product;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the item straight from the list, so the position must lie within it.
        Product product = items.get(position);
        if (product.isTitle()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    protected ClickViewHolder createViewHolder(View view, int viewType) {
        // The item click listener is handed to each holder so that it can report taps.
        return new ProductViewHolder(view, viewType, itemClickListener);
    }

    private class ProductViewHolder extends AbstractItemClickAdapter<Product>.ClickViewHolder<Product> {
        private TextView titleView;
        private TextView nameView;
        private TextView chineseNameView;
        private TextView priceView;
        private TextView originalPriceView;
        private ImageView imageView;
        private TextView discountView;
        private ImageView badgeView;
        LinearLayout layout;

        public ProductViewHolder(View view, int viewType,
                                 ItemClickListener itemClickListener) {
            super(view, viewType, itemClickListener);
            // Only the views of this holder's type are looked up, and those of the other type stay
            // null, so bind must never take the other branch for this holder.
            switch (viewType) {
                case 0:
                    titleView = view.findViewById(R.id.tv_category_name);
                    break;

                case 1:
                    nameView = view.findViewById(R.id.item_product_name);
                    chineseNameView = view.findViewById(R.id.item_product_name_ch);
                    priceView = view.findViewById(R.id.item_product_price);
                    originalPriceView = view.findViewById(R.id.item_product_price_before);
                    imageView = view.findViewById(R.id.item_product_img);
                    discountView = view.findViewById(R.id.item_product_percent);
                    badgeView = view.findViewById(R.id.item_new);
                    layout = view.findViewById(R.id.ll_detail);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void bind(Product item, int position) {

            // The type is read again from the adapter rather than stored; it matches the holder's
            // type because both come from the same item's title flag.
            int viewType = ProductGridAdapter.this.getItemViewType(position);
            // Holders are kept out of recycling because the greyed-out styling below is only ever
            // applied and never reset, so a reused holder would carry it onto an in-stock product.
            setIsRecyclable(false);

             switch (viewType){
                 case 0 :
                     titleView.setText(items.get(position).getName());
                     break;
                 case 1:
                     nameView.setText(items.get(position).getName());
                     chineseNameView.setText(items.get(position).getChinese_name());
                     priceView.setText("$" + String.format("%.2f", items.get(position).getPrice()));
                        //计算虚假的打折
                     double p1 = items.get(position).getPrice();
                     // The crossed-out price is 20% above the price unless an original price is
                     // given. A price of 5 gives 6.0, which "#.00" shows as $6.00, while an
                     // original price of 8.5 shows as $8.50.
                     double np = p1 + (p1 * 0.2);
                        Float p2 = items.get(position).getOriginal_price();
                     if (p2 != null) {
                         np = (p2.floatValue());
                         Log.d("NewPrice", "" + np);
                     }
                     NumberFormat nf = new DecimalFormat("#.00");
                     String newprice = "$" + nf.format(np);
                     originalPriceView.setText(newprice);

                        // The thumbnail is loaded only when this check on its path returns false.
                        if (!com.jess.arms.utils.a_2.b(items.get(position).getThumb_image_path())) {

                            RequestOptions options = new RequestOptions();
                            // A loading placeholder shows until the image arrives, and the corners
                            // are rounded with a 10-pixel radius.
                            options.placeholder(R.drawable.ninetynine_image_loading);
                            RequestOptions.circleCropTransform();
                            options.transforms(new RoundedCorners(10));
                            Glide.with(context2).load(items.get(position).getThumb_image_path())
                                    .apply(options)
                                    .into(imageView);
                        }

                     //判断当前状态是否上架
                     boolean flag = items.get(position).getProduct_status();
                     // A false status flag greys the card. Zero saturation turns the image grey,
                     // the texts take the heavy grey colour, the new badge hides and the percent
                     // label shows. The layout check skips all of this when the detail container
                     // is missing.
                     if (flag == false && layout != null) {
                         ColorMatrix saturationMatrix = new ColorMatrix();
                         saturationMatrix.setSaturation(0);
                         ColorMatrixColorFilter filter = new ColorMatrixColorFilter(saturationMatrix);
                         imageView.setColorFilter(filter);
                         nameView.setTextColor(context2.getResources().getColor(R.color.heavy_grey_three_color));
                         chineseNameView.setTextColor(context2.getResources().getColor(R.color.heavy_grey_three_color));
                         priceView.setTextColor(context2.getResources().getColor(R.color.heavy_grey_three_color));

                         badgeView.setVisibility(View.GONE);
                         discountView.setVisibility(View.VISIBLE);

                         // The cast needs the old-price view to sit inside a LinearLayout, and the
                         // margins are raw pixels.
                         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) originalPriceView.getLayoutParams();
                            layoutParams.topMargin = 5; //原价距离顶部
                            layoutParams.rightMargin = 40;
                         originalPriceView.setLayoutParams(layoutParams);

                         layout.setBackgroundColor(context2.getResources().getColor(R.color.white_light_grey));
                     }
                     break;

                 default:
                     break;
             }
        }
    }
}
