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

    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_recycler, "field 'recyclerView'", RecyclerView.class);
    activity.titleText = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleText'", TextView.class);
    activity.subtitleText = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'subtitleText'", TextView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Unbind runs at most once. After it, the activity fields are null and must not be used.
    MapActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.recyclerView = null;
    activity.titleText = null;
    activity.subtitleText = null;
    activity.tabLayout = null;
  }
}
