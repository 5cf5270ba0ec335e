package com.ixririo.shop.mvp.ui.activity.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixririo.shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds each view field of IpayActivity from its layout. Every lookup is required, so a missing id
 * makes the constructor fail instead of leaving a field null.
 */
public class IpayActivity_ViewBinding implements Unbinder {
  private IpayActivity target;

  public IpayActivity_ViewBinding(IpayActivity target, View source) {
    this.target = target;

    // Each call throws if the id is absent from source or the view is not of the given class. The
    // quoted field name only labels that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.adverting_img = Utils.findRequiredViewAsType(source, R.id.adverting_img, "field 'adverting_img'", ImageView.class);
    target.iv_brand_img = Utils.findRequiredViewAsType(source, R.id.iv_brand_img, "field 'iv_brand_img'", ImageView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    // tv_promo and tv_bill_amount must be EditText in this layout, even though the other tv_
    // fields are TextView.
    target.tv_promo = Utils.findRequiredViewAsType(source, R.id.tv_promo, "field 'tv_promo'", EditText.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.sw_terms = Utils.findRequiredViewAsType(source, R.id.sw_terms, "field 'sw_terms'", Switch.class);
    target.tv_payable_amount = Utils.findRequiredViewAsType(source, R.id.tv_payable_amount, "field 'tv_payable_amount'", TextView.class);
    target.btn_pay_now = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btn_pay_now'", Button.class);
    target.ll_adverting = Utils.findRequiredViewAsType(source, R.id.ll_adverting, "field 'll_adverting'", LinearLayout.class);
    target.tv_bill_amount = Utils.findRequiredViewAsType(source, R.id.tv_bill_amount, "field 'tv_bill_amount'", EditText.class);
    target.ll_terms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'll_terms'", LinearLayout.class);
    target.ll_promo = Utils.findRequiredViewAsType(source, R.id.ll_promo, "field 'll_promo'", LinearLayout.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_discount_amount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tv_discount_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the fields below be cleared while this.target already marks the
    // binding as released. A second unbind throws.
    IpayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.adverting_img = null;
    target.iv_brand_img = null;
    target.tv_brand = null;
    target.tv_branch = null;
    target.tv_promo = null;
    target.tv_balance = null;
    target.sw_terms = null;
    target.tv_payable_amount = null;
    target.btn_pay_now = null;
    target.ll_adverting = null;
    target.tv_bill_amount = null;
    target.ll_terms = null;
    target.ll_promo = null;
    target.ll_discount = null;
    target.tv_discount_amount = null;
  }
}
