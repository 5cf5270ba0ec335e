/*
 * Shows each Group as a title above a nested RecyclerView whose attribute buttons wrap across
 * lines through a FlexboxLayoutManager. Each bind gives the nested list a fresh
 * AttributeListAdapter over the group's attributes. That adapter's clicks are passed unchanged,
 * with the full attribute list and the tapped item, to this adapter's optional listener.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;

import java.util.List;

public class FlexGroupAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    private GroupFlexClickListener listener;

    /**
     * No data is passed here, so groups must be supplied after construction through the base
     * adapter's data methods.
     */
    public FlexGroupAdapter() {
        super(R.layout.layout_product_group_grid);
    }

    /**
     * A new layout manager and inner adapter are created on every bind, so a recycled row never
     * shows the previous group's attributes.
     */
    private void setupAttributeList(BaseViewHolder helper, List<Attribute> item) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        AttributeListAdapter adapter = new AttributeListAdapter(item);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AttributeListAdapter.AttributeListClickListener() {
            @Override
            public void onAttributeClick(View view, List<Attribute> attributes, Attribute item) {
                // The outer listener is read when the click happens, so a setListener call made
                // after binding still receives clicks.
                if (listener != null) {
                    listener.onAttributeClick(view, attributes, item);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Group group) {
        helper.setText(R.id.txv_title, group.getGroup_name());
        setupAttributeList(helper, group.getAttribute());
    }

    public interface GroupFlexClickListener {
        void onAttributeClick(View view, List<Attribute> attributes, Attribute item);

    }
    public void setListener(GroupFlexClickListener listener) {
        this.listener = listener;
    }

}
