/*
 * Binds five OrderListFragment fields from the source view: a layout, a title text, the tab strip,
 * the list and the refresh layout. Some field names differ from the ids they are looked up by.
 * unbind nulls the target and then every field, and a repeated call throws IllegalStateException.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixririo.shop.R;

public class OrderListFragment_ViewBinding implements Unbinder {

    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;
        // emptyLayout is looked up by toolbar_title_layout and titleView by subtitle_text, so the
        // field names do not match the ids.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'emptyLayout'", RelativeLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleView'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // recyclerView is bound from recyclerView, the same id SwipeTabsBinding uses for its
        // list.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // This looks up the camel-case swipeRefresh id, not the swipe_refresh id used by the other
        // bindings.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // A cleared target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
        target.titleView = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
