package com.ixririo.shop.mvp.ui.activity.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixririo.shop.R;

/**
 * Binds the outlet list, the toolbar texts and the tabs. All four ids must exist in the layout
 * with these exact types.
 */
public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity activity;

  public MapActivity_ViewBinding(MapActivity activity, View view) {
    this.activity = activity;

    activity.recyclerOutlet = Utils.findRequiredViewAsType(view, R.id.recycler_outlet, "field 'recyclerOutlet'", RecyclerView.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.toolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Unbind runs at most once. After it, the activity fields are null and must not be used.
    MapActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.recyclerOutlet = null;
    activity.toolbarTitle = null;
    activity.toolbarRight = null;
    activity.tabLayout = null;
  }
}
