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

/**
 * Binds PromotionActivity's input form and sends the submit button's clicks to onViewClicked.
 */
public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  /**
   * Held so unbind() can still reach the button after target.btn_promotion is set to null.
   */
  private View promotionButtonView;

  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_alert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tv_alert'", TextView.class);
    target.edit_promotion = Utils.findRequiredViewAsType(source, R.id.edit_promotion, "field 'edit_promotion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_promotion, "field 'btn_promotion' and method 'onViewClicked'");
    target.btn_promotion = Utils.castView(view, R.id.btn_promotion, "field 'btn_promotion'", Button.class);
    promotionButtonView = view;
    // Debounced: a second tap that arrives before the main thread re-enables clicks is dropped, so
    // onViewClicked runs once.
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

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tv_alert = null;
    target.edit_promotion = null;
    target.btn_promotion = null;

    // Detaching the listener removes the view's path back to the target.
    promotionButtonView.setOnClickListener(null);
    promotionButtonView = null;
  }
}
