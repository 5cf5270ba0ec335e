/*
 * Shows each Group as a title, cut before its first "(", above a three-column grid of attribute
 * buttons backed by AttributeButtonAdapter. The inner adapter makes the tapped attribute the only
 * selected one in its group and redraws it. Only then does the click reach this adapter's optional
 * listener, so the listener sees the selection already updated.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.product.Attribute;
import com.ixririo.shop.mvp.http.entity.product.Group;

import java.util.List;

public class GroupGridAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {
    private GroupAttributeListener listener;
    public GroupGridAdapter() {
        super(R.layout.layout_product_group_grid);
    }

    /**
     * The layout manager and adapter are replaced on every bind, so recycled rows don't keep the
     * previous group's grid or selection view.
     */
    private void setupAttributeGrid(BaseViewHolder helper, List<Attribute> item) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        recyclerView.setLayoutManager(gridLayoutManager);
        AttributeButtonAdapter adapter = new AttributeButtonAdapter(item);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AttributeButtonAdapter.AttributeClickListener() {
            @Override
            public void onAttributeClick(View view, Attribute item) {
                if (listener != null) {
                    listener.onAttributeClick(view, item);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Group group) {
        String group_name = group.getGroup_name();
        // As with attribute names, indexOf > 0 keeps a title that begins with "(" whole. For
        // example, "Size(required)" shows "Size".
        int indexOf = group_name.indexOf("(");
        if (indexOf > 0) {
            group_name = group_name.substring(0, indexOf);
        }
        helper.setText(R.id.txv_title, group_name);
        setupAttributeGrid(helper, group.getAttribute());
    }

    public interface GroupAttributeListener {
        void onAttributeClick(View view, Attribute item);

    }

    public void setListener(GroupAttributeListener listener) {
        this.listener = listener;
    }
}
