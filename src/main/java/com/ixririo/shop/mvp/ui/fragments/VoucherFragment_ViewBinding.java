/*
 * Binds the five view fields of a VoucherFragment to views found by id in a given root view, and
 * clears them again on unbind. The constructor fills every field at once, and unbind may run only
 * once afterward, since a second call finds no target and throws.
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

public class VoucherFragment_ViewBinding implements Unbinder {
    private VoucherFragment target;

    public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given class. The quoted
        // field name goes into the error raised when the view is missing.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'headerLayout'", RelativeLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleView'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VoucherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks this binding as cleared, so a repeated unbind stops at the check
        // above.
        this.target = null;

        // Dropping these references lets the fragment outlive its views without holding on to
        // them.
        target.headerLayout = null;
        target.titleView = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
