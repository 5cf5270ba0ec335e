package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds five WalletActivity fields. toolbarBack, toolbarTitle, wallet_balance and btn_pay use the
 * same ids as in TopupActivity_ViewBinding, so each layout must contain views with those ids.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, 2131297311, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131297314, "field 'toolbarTitle'", TextView.class);
    target.wallet_balance = Utils.findRequiredViewAsType(source, 2131297553, "field 'wallet_balance'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, 2131297028, "field 'pay_money'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, 2131296413, "field 'btn_pay'", Button.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.wallet_balance = null;
    target.pay_money = null;
    target.btn_pay = null;
  }
}
