/*
 * Attaches four views of the recharge-record screen to RechargeRecordActivity: a toolbar layout,
 * its subtitle, a list and a swipe-refresh container. unbind drops them again. No click handlers
 * are set, so unbinding only clears references.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
    // This binder uses the snake-case ids recycler_view and refresh_layout, while PointsActivity's
    // binder uses other ids for the same kinds of views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // Throws on repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.titleText = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
