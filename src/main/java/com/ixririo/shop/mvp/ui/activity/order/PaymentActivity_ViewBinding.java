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
    // These rows must be LinearLayouts in the layout, or the typed lookup fails.
    activity.iPayLayout = Utils.findRequiredViewAsType(view, R.id.row_three, "field 'iPayLayout'", LinearLayout.class);
    activity.cardPayLayout = Utils.findRequiredViewAsType(view, R.id.row_two, "field 'cardPayLayout'", LinearLayout.class);
    activity.aliPayLayout = Utils.findRequiredViewAsType(view, R.id.content_root, "field 'aliPayLayout'", LinearLayout.class);
    activity.grabPayLayout = Utils.findRequiredViewAsType(view, R.id.row_one, "field 'grabPayLayout'", LinearLayout.class);
    // Each radio button is looked up on its own, and its pairing with a row is left to the
    // activity.
    activity.iPayRadio = Utils.findRequiredViewAsType(view, R.id.radio_one, "field 'iPayRadio'", RadioButton.class);
    activity.cardPayRadio = Utils.findRequiredViewAsType(view, R.id.radio_two, "field 'cardPayRadio'", RadioButton.class);
    activity.aliPayRadio = Utils.findRequiredViewAsType(view, R.id.radio_four, "field 'aliPayRadio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PaymentActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbar = null;
    activity.iPayLayout = null;
    activity.cardPayLayout = null;
    activity.aliPayLayout = null;
    activity.grabPayLayout = null;
    activity.iPayRadio = null;
    activity.cardPayRadio = null;
    activity.aliPayRadio = null;
  }
}
