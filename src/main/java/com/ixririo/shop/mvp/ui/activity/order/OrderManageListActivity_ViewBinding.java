package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds five required views. Here btn_pay must be a Button, whereas btn_commit on the order
 * screens only needs to be a TextView.
 */
public class OrderManageListActivity_ViewBinding implements Unbinder {
  private OrderManageListActivity activity;

  public OrderManageListActivity_ViewBinding(OrderManageListActivity activity, View view) {
    this.activity = activity;

    activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.tv_disconnect_grab = Utils.findRequiredViewAsType(view, R.id.tv_disconnect_grab, "field 'tv_disconnect_grab'", TextView.class);
    activity.pay_money = Utils.findRequiredViewAsType(view, R.id.pay_money, "field 'pay_money'", TextView.class);
    activity.btn_pay = Utils.findRequiredViewAsType(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
  }

  @Override
  public void unbind() {
    OrderManageListActivity activity = this.activity;
    // Guards against a double unbind, since the first call nulls the stored activity.
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbarBack = null;
    activity.toolbarTitle = null;
    activity.tv_disconnect_grab = null;
    activity.pay_money = null;
    activity.btn_pay = null;
  }
}
