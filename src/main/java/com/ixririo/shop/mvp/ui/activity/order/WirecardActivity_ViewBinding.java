/*
 * Resolves fifteen WirecardActivity fields from a root view by id and nulls all of them in unbind.
 * The constructor records the activity before any lookup, and unbind drops that record before
 * clearing the fields, so the binding is single use. A second unbind throws IllegalStateException,
 * and a failed lookup aborts the constructor with the earlier fields already set.
 */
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
 * TopupActivity_ViewBinding, without the wirecard or grabpay rows, and amountText is added as
 * amountView is in WalletActivity_ViewBinding.
 */
public class WirecardActivity_ViewBinding implements Unbinder {
  private WirecardActivity target;

  public WirecardActivity_ViewBinding(WirecardActivity target, View source) {
    this.target = target;

    // rootLayout and titleText use the ids that the other bindings in this package give their
    // toolbar layout and title. The layout must therefore contain a RelativeLayout and a TextView
    // under those ids.
    target.rootLayout = Utils.findRequiredViewAsType(source, 2131297311, "field 'rootLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, 2131297314, "field 'titleText'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, 2131297553, "field 'infoText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, 2131297028, "field 'amountText'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, 2131296413, "field 'payButton'", Button.class);
    target.savedCardLayout = Utils.findRequiredViewAsType(source, 2131296372, "field 'savedCardLayout'", LinearLayout.class);
    // useSavedCheckBox, newCardCheckBox, savedCardNumberText and cardLabelText reuse the ids that
    // TopupActivity_ViewBinding binds to tocken_card_check, another_card_check, tocken_card and
    // another_card, in that order. Each view is still found only by its own id.
    target.useSavedCheckBox = Utils.findRequiredViewAsType(source, 2131297307, "field 'useSavedCheckBox'", CheckBox.class);
    target.newCardCheckBox = Utils.findRequiredViewAsType(source, 2131296358, "field 'newCardCheckBox'", CheckBox.class);
    target.savedCardNumberText = Utils.findRequiredViewAsType(source, 2131297306, "field 'savedCardNumberText'", TextView.class);
    target.cardLabelText = Utils.findRequiredViewAsType(source, 2131296357, "field 'cardLabelText'", TextView.class);
    target.visaIcon = Utils.findRequiredViewAsType(source, 2131297545, "field 'visaIcon'", ImageView.class);
    target.mastercardIcon = Utils.findRequiredViewAsType(source, 2131296896, "field 'mastercardIcon'", ImageView.class);
    // newCardOption takes the id that TopupActivity_ViewBinding gives ll_tocken_card, and
    // savedCardOption takes the id of ll_another_card.
    target.newCardOption = Utils.findRequiredViewAsType(source, 2131296855, "field 'newCardOption'", LinearLayout.class);
    target.savedCardOption = Utils.findRequiredViewAsType(source, 2131296785, "field 'savedCardOption'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, 2131296515, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WirecardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.titleText = null;
    target.infoText = null;
    target.amountText = null;
    target.payButton = null;
    target.savedCardLayout = null;
    target.useSavedCheckBox = null;
    target.newCardCheckBox = null;
    target.savedCardNumberText = null;
    target.cardLabelText = null;
    target.visaIcon = null;
    target.mastercardIcon = null;
    target.newCardOption = null;
    target.savedCardOption = null;
    target.progressBar = null;
  }
}
