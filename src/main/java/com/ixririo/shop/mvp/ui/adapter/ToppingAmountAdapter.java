/*
 * Shows toppings as a list where title entries (isTitle) use a heading layout and the rest use an
 * amount row. Each amount row has a name, description, price, add icon and an ExtAmountView. The
 * item type comes from the getItemViewType override, not from the entries themselves. Changes in
 * the amount view go to onToppingItemClick with the new amount. A tap on the add icon goes to
 * onAmountChange with the amount view, so the listener can adjust it.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.ui.widget.ExtAmountView;

import java.util.List;

public class ToppingAmountAdapter extends BaseMultiItemQuickAdapter<com.ixririo.shop.mvp.http.entity.product.Topping, BaseViewHolder> {
    private ToppingActionListener listener;
    public ToppingAmountAdapter(List<Topping> data) {
        super(data);
        // Type 0 is a title row and type 1 an amount row. They match the values getItemViewType
        // returns from isTitle.
        addItemType(0, R.layout.layout_bar_topping_title);
        addItemType(1, R.layout.layout_bar_topping_amount);

    }

    /**
     * Funnels amount-view changes to the optional listener, along with the add icon so the
     * receiver can update it.
     */
    private void dispatchAmountChange(com.ixririo.shop.mvp.http.entity.product.Topping topping, ImageView imgAdd, View view, int amount) {
        if (listener !=null)
            listener.onToppingItemClick(view, topping, amount, imgAdd);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.ixririo.shop.mvp.http.entity.product.Topping topping) {
        if (this.mData != null && this.mData.size() > 0) {
            if (topping.isTitle) {
                helper.setText(R.id.txv_topping_title, topping.getName());
            }else{
                helper.setText(R.id.txv_topping_name, topping.getName());
                helper.setText(R.id.txv_topping_desc, topping.getDescription());
                // The price is shown with two decimals in the default locale; for example, 3.5
                // becomes "3.50".
                helper.setText(R.id.txv_topping_price, String.format("%.2f", new Object[]{Float.valueOf(topping.getPrice())}));
                ImageView imgAdd = helper.getView(R.id.img_add_topping);
                // Any positive num shows the selected icon; 0 or less shows the add icon.
                if (topping.getNum() > 0) {
                    imgAdd.setImageResource(R.drawable.ic_selected);
                } else {
                    imgAdd.setImageResource(R.drawable.ic_add_topping);
                }
                ExtAmountView amountView = helper.getView(R.id.view_amount);
                // The amount view is set from the topping's num on each bind, so a recycled row
                // shows this topping's count.
                amountView.setCurrentAmount(topping.getNum());
                amountView.setOnAmountChangeListener((view, amount) -> {
                    dispatchAmountChange(topping, imgAdd, view, amount);
                });
                // Hands the amount view itself to the listener, so the receiver can set its amount
                // in response to the tap.
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (listener !=null) {
                            listener.onAmountChange(amountView, topping, imgAdd);
                        }
                    }
                });
            }
        }
    }

    public interface ToppingActionListener{
        void onAmountChange(ExtAmountView view, com.ixririo.shop.mvp.http.entity.product.Topping topping, ImageView imgAdd);

        void onToppingItemClick(View view, com.ixririo.shop.mvp.http.entity.product.Topping topping, int num, ImageView imgAdd);
    }

    public void setListener(ToppingActionListener listener) {
        this.listener = listener;
    }

    /**
     * Entries whose isTitle is set map to type 0 and all others to 1. Empty or null data returns
     * 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (this.mData != null && this.mData.size() > 0) {
            if (this.mData.get(position).isTitle) {
                type = 0;
            } else {
                type = 1;
            }
        }
        return type;
    }
}
