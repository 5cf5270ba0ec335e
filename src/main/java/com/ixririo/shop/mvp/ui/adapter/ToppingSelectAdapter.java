/*
 * Shows each Topping as a rounded button, filled green when getSelected() is true and white
 * otherwise, with a gray outline. A click only reports the topping and its button to the optional
 * listener. Any change to the selection and redraw must come from the receiver.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Topping;

import java.util.List;

public class ToppingSelectAdapter extends BaseMultiItemQuickAdapter<Topping, BaseViewHolder> {
    private ToppingClickListener listener;
    public ToppingSelectAdapter(List<Topping> data) {
        super(data);
        // Only item type 1 has a layout registered, so each Topping given to this adapter is
        // expected to report that type.
        addItemType(1, R.layout.layout_btn_topping_horizon);

    }

    @Override
    protected void convert(BaseViewHolder helper, Topping topping) {
        Button btn_center_topping  = helper.getView(R.id.btn_center_topping);
        // A null name is shown as an empty label.
        String big_name = topping.getName() != null ? topping.getName() : "";
        btn_center_topping.setText(big_name);
        big_name.length();

        GradientDrawable drawable;
        // The fill is rebuilt on every bind from the topping's own flag, so it follows the data
        // after a refresh.
        if (topping.getSelected()) {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(20.0f);
            drawable.setColor(mContext.getResources().getColor(android.R.color.holo_green_light));
        }else{
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(20.0f);
            drawable.setColor(mContext.getResources().getColor(android.R.color.white));
        }
        drawable.setStroke(2, mContext.getResources().getColor(R.color.color_font_deep_gray));
        btn_center_topping.setBackground(drawable);

        btn_center_topping.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    // The button is passed along so the receiver can restyle it directly without a
                    // full refresh.
                    listener.onToppingClick(topping,btn_center_topping);
                }
            }
        });
    }

    public interface ToppingClickListener{
        void onToppingClick(Topping item, Button btn_center_topping);
    }

    public void setListener(ToppingClickListener listener) {
        this.listener = listener;
    }
}
