/*
 * Copies thirty-six views of a ProcessPaymentActivity, found under a root view, into the
 * activity's fields and later nulls every one of them. Besides the app bar, toolbar and three
 * guidelines, the views are a steps label, five steps each with a label and progress, success and
 * error views, a start button, and a confirmation area and a result area that each have their own
 * Group. The constructor stops at the first id that is missing or holds the wrong type, and unbind
 * can succeed only once per binding.
 */
package com.ixririo.shop.mvp.mastercard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylatix.gateway.android.sdk.R;

/**
 * 支付界面视图绑定
 */
public class ProcessPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is null after unbind.
   */
  private ProcessPaymentActivity target;

  /**
   * Every lookup below passes the activity's field name in the description string, and that string
   * ends up in the exception message when the id is absent from source or holds another view type.
   */
  public ProcessPaymentActivity_ViewBinding(ProcessPaymentActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, 2131296362, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297310, "field 'toolbar'", Toolbar.class);
    // guideline_start and guideline_end reuse the literals that MastercardMainActivity_ViewBinding
    // binds to guidelineBottom and guidelineTop respectively, while guideline_icons has its own.
    target.guideline_start = Utils.findRequiredViewAsType(source, 2131296644, "field 'guideline_start'", Guideline.class);
    target.guideline_end = Utils.findRequiredViewAsType(source, 2131296642, "field 'guideline_end'", Guideline.class);
    target.guideline_icons = Utils.findRequiredViewAsType(source, 2131296643, "field 'guideline_icons'", Guideline.class);
    // steps_label is followed by one label per step, in the same order as the indicator triples
    // below.
    target.steps_label = Utils.findRequiredViewAsType(source, 2131297239, "field 'steps_label'", TextView.class);
    target.create_session_label = Utils.findRequiredViewAsType(source, 2131296505, "field 'create_session_label'", TextView.class);
    target.collect_card_info_label = Utils.findRequiredViewAsType(source, 2131296477, "field 'collect_card_info_label'", TextView.class);
    target.update_session_label = Utils.findRequiredViewAsType(source, 2131297532, "field 'update_session_label'", TextView.class);
    target.check3dsLabel = Utils.findRequiredViewAsType(source, 2131296455, "field 'check3dsLabel'", TextView.class);
    target.process_payment_label = Utils.findRequiredViewAsType(source, 2131297049, "field 'process_payment_label'", TextView.class);
    // Each step has three indicator views, a ProgressBar plus success and error ImageViews, bound
    // in the same step order as the labels above.
    target.createSessionProgress = Utils.findRequiredViewAsType(source, 2131296506, "field 'createSessionProgress'", ProgressBar.class);
    target.createSessionSuccess = Utils.findRequiredViewAsType(source, 2131296507, "field 'createSessionSuccess'", ImageView.class);
    target.createSessionError = Utils.findRequiredViewAsType(source, 2131296504, "field 'createSessionError'", ImageView.class);
    target.collectCardInfoProgress = Utils.findRequiredViewAsType(source, 2131296478, "field 'collectCardInfoProgress'", ProgressBar.class);
    target.collectCardInfoSuccess = Utils.findRequiredViewAsType(source, 2131296479, "field 'collectCardInfoSuccess'", ImageView.class);
    target.collectCardInfoError = Utils.findRequiredViewAsType(source, 2131296476, "field 'collectCardInfoError'", ImageView.class);
    target.updateSessionProgress = Utils.findRequiredViewAsType(source, 2131297533, "field 'updateSessionProgress'", ProgressBar.class);
    target.updateSessionSuccess = Utils.findRequiredViewAsType(source, 2131297534, "field 'updateSessionSuccess'", ImageView.class);
    target.updateSessionError = Utils.findRequiredViewAsType(source, 2131297531, "field 'updateSessionError'", ImageView.class);
    target.check3dsProgress = Utils.findRequiredViewAsType(source, 2131296456, "field 'check3dsProgress'", ProgressBar.class);
    target.check3dsSuccess = Utils.findRequiredViewAsType(source, 2131296457, "field 'check3dsSuccess'", ImageView.class);
    target.check3dsError = Utils.findRequiredViewAsType(source, 2131296454, "field 'check3dsError'", ImageView.class);
    target.processPaymentProgress = Utils.findRequiredViewAsType(source, 2131297050, "field 'processPaymentProgress'", ProgressBar.class);
    target.processPaymentSuccess = Utils.findRequiredViewAsType(source, 2131297051, "field 'processPaymentSuccess'", ImageView.class);
    target.processPaymentError = Utils.findRequiredViewAsType(source, 2131297048, "field 'processPaymentError'", ImageView.class);
    target.startButton = Utils.findRequiredViewAsType(source, 2131297232, "field 'startButton'", Button.class);
    // A ConstraintLayout Group sets the visibility of all views it references, so holding
    // groupConfirm lets every view it references be shown or hidden through one field.
    target.groupConfirm = Utils.findRequiredViewAsType(source, 2131296632, "field 'groupConfirm'", Group.class);
    target.confirm_label = Utils.findRequiredViewAsType(source, 2131296486, "field 'confirm_label'", TextView.class);
    target.confirmCardDescription = Utils.findRequiredViewAsType(source, 2131296485, "field 'confirmCardDescription'", TextView.class);
    target.confirm_amount = Utils.findRequiredViewAsType(source, 2131296483, "field 'confirm_amount'", TextView.class);
    // This is the only lookup whose id comes from a named constant, R.id.confirm_button of the
    // imported R class, rather than an integer literal; if the layout's id does not match that
    // constant, this lookup fails.
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
    // groupResult is a second Group, bound separately from groupConfirm, so the two can be toggled
    // independently.
    target.groupResult = Utils.findRequiredViewAsType(source, 2131296636, "field 'groupResult'", Group.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, 2131297104, "field 'resultIcon'", ImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, 2131297106, "field 'resultText'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, 2131296545, "field 'doneButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and then clearing it means a repeated unbind throws instead
    // of nulling the fields twice.
    ProcessPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-six fields in the order they were bound, so the activity keeps no view
    // references from this binding.
    target.appbar = null;
    target.toolbar = null;
    target.guideline_start = null;
    target.guideline_end = null;
    target.guideline_icons = null;
    target.steps_label = null;
    target.create_session_label = null;
    target.collect_card_info_label = null;
    target.update_session_label = null;
    target.check3dsLabel = null;
    target.process_payment_label = null;
    target.createSessionProgress = null;
    target.createSessionSuccess = null;
    target.createSessionError = null;
    target.collectCardInfoProgress = null;
    target.collectCardInfoSuccess = null;
    target.collectCardInfoError = null;
    target.updateSessionProgress = null;
    target.updateSessionSuccess = null;
    target.updateSessionError = null;
    target.check3dsProgress = null;
    target.check3dsSuccess = null;
    target.check3dsError = null;
    target.processPaymentProgress = null;
    target.processPaymentSuccess = null;
    target.processPaymentError = null;
    target.startButton = null;
    target.groupConfirm = null;
    target.confirm_label = null;
    target.confirmCardDescription = null;
    target.confirm_amount = null;
    target.confirmButton = null;
    target.groupResult = null;
    target.resultIcon = null;
    target.resultText = null;
    target.doneButton = null;
  }
}
