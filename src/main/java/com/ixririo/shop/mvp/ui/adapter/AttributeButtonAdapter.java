/*
 * Shows each Attribute as a button in a grid cell and keeps a single selection within the list.
 * The label is the attribute name cut before its first "(". The button is filled green when the
 * attribute is default-selected and white otherwise. A click marks the tapped attribute as the
 * only selected one in the adapter's data, redraws every cell, then reports the attribute to the
 * optional listener. GroupGridAdapter builds one of these for each group row.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Attribute;

import java.util.List;

public class AttributeButtonAdapter extends BaseQuickAdapter<Attribute, BaseViewHolder> {
    private AttributeClickListener listener;
    private int index = 0;

    public AttributeButtonAdapter(List<Attribute> data) {
        super(R.layout.layout_btn_attribute_grid, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Attribute attribute) {

        String attr_name = attribute.getName();
        // The test is indexOf > 0, not >= 0, so a name that starts with "(" is shown whole instead
        // of becoming an empty label. For example, "Large(500ml)" shows "Large".
        int indexOf = attr_name.indexOf("(");
        if (indexOf > 0) {
            attr_name = attr_name.substring(0, indexOf);
        }
        helper.setText(R.id.btn_center_attribute, attr_name);

        Button btn_center_attribute = helper.getView(R.id.btn_center_attribute);
        GradientDrawable drawable;
        // A new drawable is built on every bind, so a recycled button never keeps the fill of the
        // item it showed before.
        if (attribute.getDefault_selected()) {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(20.0f);
            drawable.setColor(mContext.getResources().getColor(android.R.color.holo_green_light));
        } else {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(20.0f);
            drawable.setColor(mContext.getResources().getColor(android.R.color.white));
        }
        // The 2-pixel gray outline is added after either branch, so selected and unselected
        // buttons share the same border.
        drawable.setStroke(2, mContext.getResources().getColor(R.color.color_font_deep_gray));
        btn_center_attribute.setBackground(drawable);
        helper.getView(R.id.btn_center_attribute).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clearing the flag on every item first leaves at most one selected attribute in
                // this list. The flag lives on the Attribute objects, so any other holder of the
                // same list sees the change.
                for (Attribute old : getData()) {
                    old.setDefault_selected(false);
                }
                attribute.setDefault_selected(true);
                // Rebinding all cells is what turns the previously selected button white again,
                // because only its flag changed.
                notifyDataSetChanged();
                // The listener is optional. The selection change above happens even when no
                // listener is set.
                if (listener !=null)
                    listener.onAttributeClick(view, attribute);
            }
        });
    }

    public interface AttributeClickListener {
        void onAttributeClick(View view, Attribute item);

    }

    public void setListener(AttributeClickListener listener) {
        this.listener = listener;
    }

}
