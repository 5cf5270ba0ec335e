/*
 * Wires seven views of the electronic-sign screen into fields of ElectronicSignActivity and
 * releases them again. The constructor looks up each id in the source view and casts the result.
 * It fails at once if an id is absent or has another type. unbind must come later and exactly
 * once, and it nulls every field the constructor set.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixririo.shop.R;

public class ElectronicSignActivity_ViewBinding implements Unbinder {
  private ElectronicSignActivity target;

  public ElectronicSignActivity_ViewBinding(ElectronicSignActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view is of another class, so a layout change surfaces here rather than as a later null
    // pointer.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ElectronicSignActivity target = this.target;
    // Clearing target first makes a second call fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.headerLayout = null;
    target.titleView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.confirmButton = null;
    target.bottomLayout = null;
  }
}
