/*
 * Binds the promotion-code screen. Four display and input views are stored on PromotionActivity.
 * The submit button is stored too and given a click listener that forwards to onViewClicked(View).
 * unbind nulls the fields and then detaches that listener through the binder's own reference, and
 * it may be called only once.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  /**
   * Held so unbind() can still reach the button after target.submitButton is set to null.
   */
  private View promotionButtonView;

  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    // promotionCodeInput must be an EditText in the layout, because a plain TextView under
    // input_field fails the cast here.
    target.promotionCodeInput = Utils.findRequiredViewAsType(source, R.id.input_field, "field 'promotionCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    promotionButtonView = view;
    // The debouncing listener ignores a repeat tap that arrives before its main-thread reset runs,
    // so one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.titleText = null;
    target.messageText = null;
    target.promotionCodeInput = null;
    target.submitButton = null;

    promotionButtonView.setOnClickListener(null);
    promotionButtonView = null;
  }
}
