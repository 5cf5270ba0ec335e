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
     * All six views are required: findRequiredViewAsType throws if an id is missing from the
     * layout or has another view type.
     */
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tv_select_outlet = Utils.findRequiredViewAsType(source, R.id.tv_select_outlet, "field 'tv_select_outlet'", TextView.class);
        target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
        target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
        target.img_scan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'img_scan'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    /**
     * Nulls the bound fields so the fragment no longer holds its views. A second call throws,
     * because target is already cleared.
     */
    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.swipeRefresh = null;
        target.tv_select_outlet = null;
        target.recyclerLeft = null;
        target.recyclerRight = null;
        target.img_scan = null;
        target.banner = null;
    }
}
