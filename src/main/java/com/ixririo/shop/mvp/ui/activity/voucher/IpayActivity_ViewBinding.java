/*
 * Connects an IpayActivity to the views of its inflated layout. The constructor looks up each
 * required view by resource id under the given source view, casts it to the declared widget type
 * and stores it in a field of the activity. unbind later sets every one of those fields back to
 * null. The binding holds the activity only from construction until the first unbind call, and a
 * second unbind throws, so callers must build it once the layout is in place and unbind at most
 * once.
 */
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

public class IpayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind clears it, so a null value also marks the binding
   * as already unbound.
   */
  private IpayActivity target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws IllegalStateException
   * naming the quoted field if the id is absent under source or the view is not of the requested
   * class. One bad view therefore stops construction, with the fields before it already assigned.
   */
  public IpayActivity_ViewBinding(IpayActivity target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'contentLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
    target.topupIcon = Utils.findRequiredViewAsType(source, R.id.topup_icon, "field 'topupIcon'", ImageView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'iconImage'", ImageView.class);
    target.brandText = Utils.findRequiredViewAsType(source, R.id.brand_text, "field 'brandText'", TextView.class);
    target.branchText = Utils.findRequiredViewAsType(source, R.id.branch_text, "field 'branchText'", TextView.class);
    // promoCodeEdit and amountEdit must be EditText in this layout, even though the other text
    // fields are TextView.
    target.promoCodeEdit = Utils.findRequiredViewAsType(source, R.id.promo_code_edit, "field 'promoCodeEdit'", EditText.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balanceText'", TextView.class);
    // termsSwitch must be a Switch or a subclass in the layout; any other widget with this id
    // fails the type check.
    target.termsSwitch = Utils.findRequiredViewAsType(source, R.id.terms_switch, "field 'termsSwitch'", Switch.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
    // payButton is requested as Button, so a plain TextView with this id would make the
    // constructor throw.
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", Button.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", LinearLayout.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'amountEdit'", EditText.class);
    target.termsLayout = Utils.findRequiredViewAsType(source, R.id.terms_layout, "field 'termsLayout'", LinearLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", LinearLayout.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discountText'", TextView.class);
  }

  @Override
  public void unbind() {
    IpayActivity target = this.target;
    // Reading the field into a local and nulling it before clearing the views makes a repeated
    // call fail fast here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seventeen fields the constructor set, so the activity keeps no view
    // references after unbinding.
    target.contentLayout = null;
    target.titleText = null;
    target.topupIcon = null;
    target.iconImage = null;
    target.brandText = null;
    target.branchText = null;
    target.promoCodeEdit = null;
    target.balanceText = null;
    target.termsSwitch = null;
    target.amountText = null;
    target.payButton = null;
    target.adLayout = null;
    target.amountEdit = null;
    target.termsLayout = null;
    target.rootContainer = null;
    target.discountLayout = null;
    target.discountText = null;
  }
}
