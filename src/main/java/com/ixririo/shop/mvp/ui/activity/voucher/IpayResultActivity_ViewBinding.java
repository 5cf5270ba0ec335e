package com.ixririo.shop.mvp.ui.activity.voucher;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixririo.shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IpayResultActivity_ViewBinding implements Unbinder {
  private IpayResultActivity target;

  public IpayResultActivity_ViewBinding(IpayResultActivity target, View source) {
    this.target = target;

    // This binding reuses IpayActivity's toolbar_back, tv_bill_amount and tv_branch ids, but
    // tv_bill_amount is a TextView here. Each binding depends only on its own layout.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_bill_amount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tv_bill_amount'", TextView.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.tv_exit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tv_exit'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once. Afterwards every field below is null, so the activity must not
    // touch these views.
    IpayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tv_bill_amount = null;
    target.tv_branch = null;
    target.tv_time = null;
    target.tv_view = null;
    target.tv_exit = null;
  }
}
