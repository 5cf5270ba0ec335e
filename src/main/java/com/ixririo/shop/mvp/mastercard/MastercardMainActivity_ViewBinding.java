/*
 * Copies twelve views of a MastercardMainActivity, found under a root view, into the activity's
 * fields: the app bar and toolbar, two guidelines, a hint text, three text-input layouts each
 * paired with its own input field, and a button. unbind nulls the same twelve fields and can run
 * only once per binding.
 */
package com.ixririo.shop.mvp.mastercard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 主界面视图绑定
 */
public class MastercardMainActivity_ViewBinding implements Unbinder {
  private MastercardMainActivity target;

  public MastercardMainActivity_ViewBinding(MastercardMainActivity target, View source) {
    this.target = target;

    // The app bar and toolbar id literals are the same ones ProcessPaymentActivity_ViewBinding
    // uses for its appbar and toolbar; each binding requires its own layout to hold views of these
    // types under them.
    target.appBar = Utils.findRequiredViewAsType(source, 2131296362, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297310, "field 'toolbar'", Toolbar.class);
    target.guidelineBottom = Utils.findRequiredViewAsType(source, 2131296644, "field 'guidelineBottom'", Guideline.class);
    target.guidelineTop = Utils.findRequiredViewAsType(source, 2131296642, "field 'guidelineTop'", Guideline.class);
    target.hintText = Utils.findRequiredViewAsType(source, 2131296482, "field 'hintText'", TextView.class);
    // Each TextInputLayout is bound separately from its paired TextInputEditText, so both ids must
    // resolve to views of these exact types.
    target.merchantIdLayout = Utils.findRequiredViewAsType(source, 2131296930, "field 'merchantIdLayout'", TextInputLayout.class);
    target.merchantIdInput = Utils.findRequiredViewAsType(source, 2131296929, "field 'merchantIdInput'", TextInputEditText.class);
    target.regionLayout = Utils.findRequiredViewAsType(source, 2131297100, "field 'regionLayout'", TextInputLayout.class);
    target.regionInput = Utils.findRequiredViewAsType(source, 2131297099, "field 'regionInput'", TextInputEditText.class);
    target.merchantUrlLayout = Utils.findRequiredViewAsType(source, 2131296932, "field 'merchantUrlLayout'", TextInputLayout.class);
    target.merchantUrlInput = Utils.findRequiredViewAsType(source, 2131296931, "field 'merchantUrlInput'", TextInputEditText.class);
    // This id literal differs from the one bound to payButton in
    // CollectCardInfoActivity_ViewBinding, so the same field name does not imply the same view id.
    target.payButton = Utils.findRequiredViewAsType(source, 2131297047, "field 'payButton'", Button.class);
  }

  @Override
  public void unbind() {
    MastercardMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.guidelineBottom = null;
    target.guidelineTop = null;
    target.hintText = null;
    target.merchantIdLayout = null;
    target.merchantIdInput = null;
    target.regionLayout = null;
    target.regionInput = null;
    target.merchantUrlLayout = null;
    target.merchantUrlInput = null;
    target.payButton = null;
  }
}
