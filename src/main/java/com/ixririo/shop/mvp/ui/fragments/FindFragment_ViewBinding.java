/*
 * Binds four FindFragment fields from the source view: the find list, the refresh layout and the
 * toolbar's title and right-hand text. unbind clears the target reference first, then nulls each
 * field, so the fragment keeps no views from the old layout. A second call throws.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class FindFragment_ViewBinding implements Unbinder {

    private FindFragment target;

    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a layout missing any of these four ids fails at
        // construction.
        target.recyclerFindList = Utils.findRequiredViewAsType(source, R.id.recycler_find_list, "field 'recyclerFindList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // Clearing the target before the fields makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerFindList = null;
        target.swipeRefreshLayout = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
    }
}
