/*
 * Shows each Attribute as a rounded button with its full name, filled green when default-selected
 * and white otherwise. Unlike AttributeButtonAdapter, a click does not change any selection flag.
 * It passes the whole list and the tapped item to the listener, so the receiver must update the
 * flags and refresh if it wants the look to change. FlexGroupAdapter nests one of these in each
 * group row.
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

public class AttributeListAdapter extends BaseQuickAdapter<Attribute, BaseViewHolder> {
    /**
     * Holds the same list given to the constructor. Each click hands it to the listener, so edits
     * the receiver makes to its items affect what this adapter draws on the next bind.
     */
    private List<Attribute> attributes;
    private AttributeListClickListener listener;
    private int index = 0;

    public AttributeListAdapter(List<Attribute> data) {
        super(R.layout.layout_btn_attribute_grid, data);
        attributes = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attribute attribute) {
        helper.setText(R.id.btn_center_attribute,attribute.getName());

        Button btn_center_attribute = helper.getView(R.id.btn_center_attribute);
        GradientDrawable drawable;
        // A drawable is built on every bind, so recycled views don't carry over the previous
        // item's fill.
        if (attribute.getDefault_selected()) {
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
        btn_center_attribute.setBackground(drawable);

        helper.getView(R.id.btn_center_attribute).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With no listener set, a click has no effect at all.
                if (listener != null) {
                    listener.onAttributeClick(view, attributes, attribute);
                }
            }
        });

    }


    public interface AttributeListClickListener {
        void onAttributeClick(View view, List<Attribute> attributes, Attribute item);
    }


    public void setListener(AttributeListClickListener listener) {
        this.listener = listener;
    }
}
