package com.ixririo.shop.mvp.ui.activity.product;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds ManageProductActivity's toolbar, list and refresh layout. Each id must be present with a
 * compatible class, or construction throws.
 */
public class ManageProductActivity_ViewBinding implements Unbinder {
    private ManageProductActivity target;

    public ManageProductActivity_ViewBinding(ManageProductActivity target, View source) {
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        // The field is swipeRefresh but the id is swipe_refresh. Both names must change together.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ManageProductActivity target = this.target;
        // This binding can only be unbound once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.recyclerList = null;
        target.swipeRefresh = null;
    }
}
