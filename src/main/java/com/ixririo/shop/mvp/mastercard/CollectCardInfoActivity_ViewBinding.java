/*
 * Copies five views found under a root view into a CollectCardInfoActivity's fields and later
 * nulls them; a second unbind throws because the target reference is cleared first.
 */
package com.ixririo.shop.mvp.mastercard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.mvp.mastercard.widget.EditCard;

public class CollectCardInfoActivity_ViewBinding implements Unbinder {
  private CollectCardInfoActivity target;

  public CollectCardInfoActivity_ViewBinding(CollectCardInfoActivity target, View source) {
    this.target = target;

    // titleText, cvvInput and payButton use the same id literals as in
    // CardTokenActivity_ViewBinding.
    target.titleText = Utils.findRequiredViewAsType(source, 2131297314, "field 'titleText'", TextView.class);
    // The view under this id must be an EditCard from the widget package; a plain EditText there
    // makes the lookup fail instead of being accepted.
    target.cardInput = Utils.findRequiredViewAsType(source, 2131296438, "field 'cardInput'", EditCard.class);
    target.expiryInput = Utils.findRequiredViewAsType(source, 2131296586, "field 'expiryInput'", EditText.class);
    target.cvvInput = Utils.findRequiredViewAsType(source, 2131296511, "field 'cvvInput'", EditText.class);
    target.payButton = Utils.findRequiredViewAsType(source, 2131297245, "field 'payButton'", Button.class);
  }

  @Override
  public void unbind() {
    CollectCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, any further unbind call throws at the check above.
    this.target = null;

    target.titleText = null;
    target.cardInput = null;
    target.expiryInput = null;
    target.cvvInput = null;
    target.payButton = null;
  }
}
