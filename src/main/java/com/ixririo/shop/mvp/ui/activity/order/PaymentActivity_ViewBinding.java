package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds the toolbar, four payment rows and three radio buttons. No radio button is bound here for
 * the grabpay row.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity activity;

  public PaymentActivity_ViewBinding(PaymentActivity activity, View view) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Despite the tv_ prefix, these rows must be LinearLayouts in the layout, or the typed lookup
    // fails.
    activity.tv_wallet = Utils.findRequiredViewAsType(view, R.id.tv_wallet, "field 'tv_wallet'", LinearLayout.class);
    activity.tv_paypal = Utils.findRequiredViewAsType(view, R.id.tv_paypal, "field 'tv_paypal'", LinearLayout.class);
    activity.tv_ali = Utils.findRequiredViewAsType(view, R.id.tv_ali, "field 'tv_ali'", LinearLayout.class);
    activity.tv_grabpay = Utils.findRequiredViewAsType(view, R.id.tv_grabpay, "field 'tv_grabpay'", LinearLayout.class);
    // Each radio button is looked up on its own, and its pairing with a row is left to the
    // activity.
    activity.rb_wallet = Utils.findRequiredViewAsType(view, R.id.rb_wallet, "field 'rb_wallet'", RadioButton.class);
    activity.rb_apple = Utils.findRequiredViewAsType(view, R.id.rb_apple, "field 'rb_apple'", RadioButton.class);
    activity.rb_ali = Utils.findRequiredViewAsType(view, R.id.rb_ali, "field 'rb_ali'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PaymentActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbar = null;
    activity.tv_wallet = null;
    activity.tv_paypal = null;
    activity.tv_ali = null;
    activity.tv_grabpay = null;
    activity.rb_wallet = null;
    activity.rb_apple = null;
    activity.rb_ali = null;
  }
}
