/*
 * Looks up five WalletActivity views by id when constructed and nulls them again in unbind. The
 * activity reference is dropped first, so calling unbind twice throws IllegalStateException.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds five WalletActivity fields. toolbarLayout, titleView, balanceView and payButton use the
 * same ids as in TopupActivity_ViewBinding, so each layout must contain views with those ids.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, 2131297311, "field 'toolbarLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, 2131297314, "field 'titleView'", TextView.class);
    target.balanceView = Utils.findRequiredViewAsType(source, 2131297553, "field 'balanceView'", TextView.class);
    // Unlike the other four, amountView's id is not looked up by TopupActivity_ViewBinding. This
    // lookup throws if the layout lacks a TextView with that id.
    target.amountView = Utils.findRequiredViewAsType(source, 2131297028, "field 'amountView'", TextView.class);
    // payButton must be a Button; a view of another class at this id makes the lookup throw rather
    // than return null.
    target.payButton = Utils.findRequiredViewAsType(source, 2131296413, "field 'payButton'", Button.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.titleView = null;
    target.balanceView = null;
    target.amountView = null;
    target.payButton = null;
  }
}
