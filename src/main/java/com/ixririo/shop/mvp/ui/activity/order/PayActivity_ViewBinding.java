package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds sixteen required views, so the payment layout must define every id below. A single missing
 * id or mismatched type fails the whole binding.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity activity;

  public PayActivity_ViewBinding(PayActivity activity, View view) {
    this.activity = activity;

    activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.btn_pay = Utils.findRequiredViewAsType(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    // The four check boxes are bound independently of each other, and nothing here makes them
    // mutually exclusive.
    activity.wallet_check = Utils.findRequiredViewAsType(view, R.id.wallet_check, "field 'wallet_check'", CheckBox.class);
    activity.nets_check = Utils.findRequiredViewAsType(view, R.id.nets_check, "field 'nets_check'", CheckBox.class);
    activity.agree_check = Utils.findRequiredViewAsType(view, R.id.agree_check, "field 'agree_check'", CheckBox.class);
    activity.grab_check = Utils.findRequiredViewAsType(view, R.id.grab_check, "field 'grab_check'", CheckBox.class);
    // The rows are bound separately from their check boxes. Any link between a row and a check box
    // is made by the activity, not here.
    activity.ll_wallet = Utils.findRequiredViewAsType(view, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
    activity.ll_wirecard = Utils.findRequiredViewAsType(view, R.id.ll_wirecard, "field 'll_wirecard'", LinearLayout.class);
    activity.ll_grab = Utils.findRequiredViewAsType(view, R.id.ll_grab, "field 'll_grab'", LinearLayout.class);
    // ll_address and tv_address reuse ids from the address screen, but the lookup only searches
    // this activity's own layout.
    activity.ll_address = Utils.findRequiredViewAsType(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    activity.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    activity.ll_delivery_time = Utils.findRequiredViewAsType(view, R.id.ll_delivery_time, "field 'll_delivery_time'", LinearLayout.class);
    activity.tv_delivery_time = Utils.findRequiredViewAsType(view, R.id.tv_delivery_time, "field 'tv_delivery_time'", TextView.class);
    activity.ll_pickup_time = Utils.findRequiredViewAsType(view, R.id.ll_pickup_time, "field 'll_pickup_time'", LinearLayout.class);
    activity.tv_pickup_time = Utils.findRequiredViewAsType(view, R.id.tv_pickup_time, "field 'tv_pickup_time'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity activity = this.activity;
    // Once this guard passes, the fields are cleared in binding order. The order has no effect
    // beyond leaving each field null.
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbarBack = null;
    activity.toolbarTitle = null;
    activity.btn_pay = null;
    activity.wallet_check = null;
    activity.nets_check = null;
    activity.agree_check = null;
    activity.grab_check = null;
    activity.ll_wallet = null;
    activity.ll_wirecard = null;
    activity.ll_grab = null;
    activity.ll_address = null;
    activity.tv_address = null;
    activity.ll_delivery_time = null;
    activity.tv_delivery_time = null;
    activity.ll_pickup_time = null;
    activity.tv_pickup_time = null;
  }
}
