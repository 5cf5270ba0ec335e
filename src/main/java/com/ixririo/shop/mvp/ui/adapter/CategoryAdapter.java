/*
 * Binds category entries into list rows that show each name, and draws the row whose adapter
 * position equals the stored selection as highlighted, with bold text, a content background colour
 * and a visible selection marker.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.category.CategoryBean;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * Position drawn as selected; it starts at the first row.
     */
    private int selectedPosition = 0;

    public CategoryAdapter() {
        super(R.layout.item_category_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView tvName = helper.getView(R.id.item_product_name);
        tvName.setText(item.getName());
        helper.setText(R.id.item_product_name, item.getName());

        // Both branches set all three styles, so a reused row never keeps the highlight of the row
        // it showed before.
        if (helper.getAdapterPosition() == selectedPosition) {
            tvName.getPaint().setFakeBoldText(true);
            helper.getView(R.id.content_background).setBackgroundColor(mContext.getResources().getColor(R.color.content_background));
            helper.getView(R.id.view_selected).setVisibility(View.VISIBLE);
        } else {
            tvName.getPaint().setFakeBoldText(false);
            helper.getView(R.id.content_background).setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
            helper.getView(R.id.view_selected).setVisibility(View.GONE);
        }
    }
}
