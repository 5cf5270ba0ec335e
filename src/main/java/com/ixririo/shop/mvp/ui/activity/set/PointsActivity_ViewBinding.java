/*
 * Fills five PointsActivity fields from ids in the given source view and sets them back to null in
 * unbind. The tab strip, list and refresh views come from the camel-case ids tabLayout,
 * recyclerView and swipeRefresh, so the layout must define those exact ids.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixririo.shop.R;

/**
 * Binds PointsActivity's tab strip, toolbar, list and refresh layout. It expects the ids of the
 * footer_tabbed layout that PointsActivity inflates.
 */
public class PointsActivity_ViewBinding implements Unbinder {
  private PointsActivity target;

  public PointsActivity_ViewBinding(PointsActivity target, View source) {
    this.target = target;

    // Ids are resolved against source, so source must contain all five views. A subtree that lacks
    // one fails here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleBar'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PointsActivity target = this.target;
    // A null target marks the binder as spent, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.titleBar = null;
    target.titleText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
