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

/**
 * Binds the views of ElectronicSignActivity's layout into its fields. unbind() releases them so
 * this binder no longer reaches the activity.
 */
public class ElectronicSignActivity_ViewBinding implements Unbinder {
  private ElectronicSignActivity target;

  public ElectronicSignActivity_ViewBinding(ElectronicSignActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested type.
    // The quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.btn_click_sign = Utils.findRequiredViewAsType(source, R.id.btn_click_sign, "field 'btn_click_sign'", Button.class);
    target.ll_sign_button = Utils.findRequiredViewAsType(source, R.id.ll_sign_button, "field 'll_sign_button'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ElectronicSignActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.recyclerList = null;
    target.swipeRefresh = null;
    target.btn_click_sign = null;
    target.ll_sign_button = null;
  }
}
