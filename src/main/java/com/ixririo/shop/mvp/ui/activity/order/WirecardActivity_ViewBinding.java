package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds WirecardActivity's fields. The payment-choice views are a subset of those in
 * TopupActivity_ViewBinding, without the wirecard or grabpay rows, and pay_money is added as in
 * WalletActivity_ViewBinding.
 */
public class WirecardActivity_ViewBinding implements Unbinder {
  private WirecardActivity target;

  public WirecardActivity_ViewBinding(WirecardActivity target, View source) {
    this.target = target;

    // Every view is required. A missing id, or a view of another class, makes construction throw
    // with the field named in the message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, 2131297311, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131297314, "field 'toolbarTitle'", TextView.class);
    target.wallet_balance = Utils.findRequiredViewAsType(source, 2131297553, "field 'wallet_balance'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, 2131297028, "field 'pay_money'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, 2131296413, "field 'btn_pay'", Button.class);
    target.bank_card_show = Utils.findRequiredViewAsType(source, 2131296372, "field 'bank_card_show'", LinearLayout.class);
    target.tocken_card_check = Utils.findRequiredViewAsType(source, 2131297307, "field 'tocken_card_check'", CheckBox.class);
    target.another_card_check = Utils.findRequiredViewAsType(source, 2131296358, "field 'another_card_check'", CheckBox.class);
    target.tocken_card = Utils.findRequiredViewAsType(source, 2131297306, "field 'tocken_card'", TextView.class);
    target.another_card = Utils.findRequiredViewAsType(source, 2131296357, "field 'another_card'", TextView.class);
    target.visa = Utils.findRequiredViewAsType(source, 2131297545, "field 'visa'", ImageView.class);
    target.master = Utils.findRequiredViewAsType(source, 2131296896, "field 'master'", ImageView.class);
    target.ll_tocken_card = Utils.findRequiredViewAsType(source, 2131296855, "field 'll_tocken_card'", LinearLayout.class);
    target.ll_another_card = Utils.findRequiredViewAsType(source, 2131296785, "field 'll_another_card'", LinearLayout.class);
    target.deal_progress = Utils.findRequiredViewAsType(source, 2131296515, "field 'deal_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WirecardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before the fields are cleared, so a second unbind fails at the check.
    this.target = null;

    // Must null exactly the fields bound above. One left out keeps its view reachable after the
    // activity's views are gone.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.wallet_balance = null;
    target.pay_money = null;
    target.btn_pay = null;
    target.bank_card_show = null;
    target.tocken_card_check = null;
    target.another_card_check = null;
    target.tocken_card = null;
    target.another_card = null;
    target.visa = null;
    target.master = null;
    target.ll_tocken_card = null;
    target.ll_another_card = null;
    target.deal_progress = null;
  }
}
