package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds nine required views, including the result list and the SwipeRefreshLayout around it.
 */
public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity activity;

  public PaymentResultActivity_ViewBinding(PaymentResultActivity activity, View view) {
    this.activity = activity;

    activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.tv_bill_amount = Utils.findRequiredViewAsType(view, R.id.tv_bill_amount, "field 'tv_bill_amount'", TextView.class);
    activity.tv_branch = Utils.findRequiredViewAsType(view, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    activity.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    activity.recyclerList = Utils.findRequiredViewAsType(view, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    // This id is camel-case while the others use underscores. Ids are matched exactly, so the
    // layout must declare swipeRefresh with this spelling.
    activity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    activity.tv_view = Utils.findRequiredViewAsType(view, R.id.tv_view, "field 'tv_view'", TextView.class);
    activity.tv_exit = Utils.findRequiredViewAsType(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbind is single-use, and afterwards every field below is null.
    PaymentResultActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbarBack = null;
    activity.toolbarTitle = null;
    activity.tv_bill_amount = null;
    activity.tv_branch = null;
    activity.tv_time = null;
    activity.recyclerList = null;
    activity.swipeRefresh = null;
    activity.tv_view = null;
    activity.tv_exit = null;
  }
}
