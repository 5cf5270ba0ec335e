/*
 * Binds CityFragment's swipeRefresh to the swipe_refresh view when constructed and clears it in
 * unbind, which fails if called a second time.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  public CityFragment_ViewBinding(CityFragment target, View source) {
    this.target = target;

    // Fails at once when the layout has no such view of this type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CityFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
  }
}
