/*
 * Copies six views found under a root view into a CardTokenActivity's fields and later nulls them;
 * unbind succeeds only once because it drops its own target reference first.
 */
package com.ixririo.shop.mvp.mastercard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardTokenActivity_ViewBinding implements Unbinder {
  private CardTokenActivity target;

  public CardTokenActivity_ViewBinding(CardTokenActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source has no view with that id
    // or the view is not of the given class, and fields assigned before that failure stay set.
    target.titleView = Utils.findRequiredViewAsType(source, 2131297314, "field 'titleView'", TextView.class);
    target.maskedCardView = Utils.findRequiredViewAsType(source, 2131297306, "field 'maskedCardView'", TextView.class);
    target.visaLogo = Utils.findRequiredViewAsType(source, 2131297545, "field 'visaLogo'", ImageView.class);
    target.mastercardLogo = Utils.findRequiredViewAsType(source, 2131296896, "field 'mastercardLogo'", ImageView.class);
    target.cvvInput = Utils.findRequiredViewAsType(source, 2131296511, "field 'cvvInput'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, 2131297245, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    CardTokenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call throws at the check above.
    this.target = null;

    target.titleView = null;
    target.maskedCardView = null;
    target.visaLogo = null;
    target.mastercardLogo = null;
    target.cvvInput = null;
    target.submitButton = null;
  }
}
