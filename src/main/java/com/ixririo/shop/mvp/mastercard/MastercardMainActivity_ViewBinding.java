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
  /**
   * Holds the activity only until unbind(). Null afterwards marks the bindings as cleared.
   */
  private MastercardMainActivity target;

  /**
   * All twelve lookups run here, so a layout missing any of these views fails at binding rather
   * than on first use.
   */
  public MastercardMainActivity_ViewBinding(MastercardMainActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, 2131296362, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131297310, "field 'toolbar'", Toolbar.class);
    // Guidelines and text-input layouts are cast to their concrete classes. Changing a view's
    // class in the layout makes that cast check throw.
    target.guideline_start = Utils.findRequiredViewAsType(source, 2131296644, "field 'guideline_start'", Guideline.class);
    target.guideline_end = Utils.findRequiredViewAsType(source, 2131296642, "field 'guideline_end'", Guideline.class);
    target.configuration_label = Utils.findRequiredViewAsType(source, 2131296482, "field 'configuration_label'", TextView.class);
    target.merchant_id_layout = Utils.findRequiredViewAsType(source, 2131296930, "field 'merchant_id_layout'", TextInputLayout.class);
    target.merchantId = Utils.findRequiredViewAsType(source, 2131296929, "field 'merchantId'", TextInputEditText.class);
    target.region_layout = Utils.findRequiredViewAsType(source, 2131297100, "field 'region_layout'", TextInputLayout.class);
    target.region = Utils.findRequiredViewAsType(source, 2131297099, "field 'region'", TextInputEditText.class);
    target.merchant_url_layout = Utils.findRequiredViewAsType(source, 2131296932, "field 'merchant_url_layout'", TextInputLayout.class);
    target.merchantUrl = Utils.findRequiredViewAsType(source, 2131296931, "field 'merchantUrl'", TextInputEditText.class);
    target.processPaymentButton = Utils.findRequiredViewAsType(source, 2131297047, "field 'processPaymentButton'", Button.class);
  }

  @Override
  public void unbind() {
    MastercardMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so those views can be
    // freed while the activity object lives on.
    target.appbar = null;
    target.toolbar = null;
    target.guideline_start = null;
    target.guideline_end = null;
    target.configuration_label = null;
    target.merchant_id_layout = null;
    target.merchantId = null;
    target.region_layout = null;
    target.region = null;
    target.merchant_url_layout = null;
    target.merchantUrl = null;
    target.processPaymentButton = null;
  }
}
