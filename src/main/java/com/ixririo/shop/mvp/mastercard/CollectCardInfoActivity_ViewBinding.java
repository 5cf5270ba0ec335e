package com.ixririo.shop.mvp.mastercard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.mvp.mastercard.widget.EditCard;

/**
 * Binds the card-entry views into CollectCardInfoActivity, with the custom EditCard holding the
 * card number.
 */
public class CollectCardInfoActivity_ViewBinding implements Unbinder {
  private CollectCardInfoActivity target;

  public CollectCardInfoActivity_ViewBinding(CollectCardInfoActivity target, View source) {
    this.target = target;

    // toolbarTitle, cvv and submitButton use the same id literals as in
    // CardTokenActivity_ViewBinding.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131297314, "field 'toolbarTitle'", TextView.class);
    target.cardnumber = Utils.findRequiredViewAsType(source, 2131296438, "field 'cardnumber'", EditCard.class);
    target.expiry_date = Utils.findRequiredViewAsType(source, 2131296586, "field 'expiry_date'", EditText.class);
    target.cvv = Utils.findRequiredViewAsType(source, 2131296511, "field 'cvv'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, 2131297245, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    CollectCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.cardnumber = null;
    target.expiry_date = null;
    target.cvv = null;
    target.submitButton = null;
  }
}
