/*
 * Assigns views from a fragment's layout to the fragment's fields, and later clears them. The
 * constructor looks up each view by id inside the given root view and stores it on the fragment.
 * unbind clears those fields and the stored fragment, and can run only once for each binding.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixririo.shop.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Each lookup throws an exception naming the field if the id is missing or the view has
     * another type, so the layout must contain all six ids; title_text fills outletNameView and
     * image_view fills qrcodeButton.
     */
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.outletNameView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'outletNameView'", TextView.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.primary_list, "field 'productList'", RecyclerView.class);
        target.secondaryList = Utils.findRequiredViewAsType(source, R.id.secondary_list, "field 'secondaryList'", RecyclerView.class);
        target.qrcodeButton = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'qrcodeButton'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // A second call finds target already null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the fragment reference and, below, every view field leaves the binding and the
        // fragment holding none of these views.
        this.target = null;
        target.refreshLayout = null;
        target.outletNameView = null;
        target.productList = null;
        target.secondaryList = null;
        target.qrcodeButton = null;
        target.banner = null;
    }
}
