package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds sixteen required views, so the payment layout must define every id below. A single missing
 * id or mismatched type fails the whole binding.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity activity;

  public PayActivity_ViewBinding(PayActivity activity, View view) {
    this.activity = activity;

    activity.rootLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_title_layout, "field 'rootLayout'", RelativeLayout.class);
    activity.titleView = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleView'", TextView.class);
    activity.paymentButton = Utils.findRequiredViewAsType(view, R.id.btnPay, "field 'paymentButton'", Button.class);
    // The four check boxes are bound independently of each other, and nothing here makes them
    // mutually exclusive.
    activity.walletCheckBox = Utils.findRequiredViewAsType(view, R.id.check_box_four, "field 'walletCheckBox'", CheckBox.class);
    activity.wirecardCheckBox = Utils.findRequiredViewAsType(view, R.id.check_box_three, "field 'wirecardCheckBox'", CheckBox.class);
    activity.agreeCheckBox = Utils.findRequiredViewAsType(view, R.id.agree_check, "field 'agreeCheckBox'", CheckBox.class);
    activity.grabCheckBox = Utils.findRequiredViewAsType(view, R.id.check_box_two, "field 'grabCheckBox'", CheckBox.class);
    // The rows are bound separately from their check boxes. Any link between a row and a check box
    // is made by the activity, not here.
    activity.walletLayout = Utils.findRequiredViewAsType(view, R.id.option_row_five, "field 'walletLayout'", LinearLayout.class);
    activity.wirecardLayout = Utils.findRequiredViewAsType(view, R.id.option_row_six, "field 'wirecardLayout'", LinearLayout.class);
    activity.grabLayout = Utils.findRequiredViewAsType(view, R.id.option_row_three, "field 'grabLayout'", LinearLayout.class);
    // addressLayout and addressText reuse ids from the address screen, but the lookup only
    // searches this activity's own layout.
    activity.addressLayout = Utils.findRequiredViewAsType(view, R.id.phone_item, "field 'addressLayout'", LinearLayout.class);
    activity.addressText = Utils.findRequiredViewAsType(view, R.id.title1_first, "field 'addressText'", TextView.class);
    activity.deliveryTimeLayout = Utils.findRequiredViewAsType(view, R.id.option_row_two, "field 'deliveryTimeLayout'", LinearLayout.class);
    activity.deliveryTimeText = Utils.findRequiredViewAsType(view, R.id.title1_second, "field 'deliveryTimeText'", TextView.class);
    activity.pickupTimeLayout = Utils.findRequiredViewAsType(view, R.id.option_row_four, "field 'pickupTimeLayout'", LinearLayout.class);
    activity.pickupTimeText = Utils.findRequiredViewAsType(view, R.id.pickup_time_text, "field 'pickupTimeText'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity activity = this.activity;
    // Once this guard passes, the fields are cleared in binding order. The order has no effect
    // beyond leaving each field null.
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.rootLayout = null;
    activity.titleView = null;
    activity.paymentButton = null;
    activity.walletCheckBox = null;
    activity.wirecardCheckBox = null;
    activity.agreeCheckBox = null;
    activity.grabCheckBox = null;
    activity.walletLayout = null;
    activity.wirecardLayout = null;
    activity.grabLayout = null;
    activity.addressLayout = null;
    activity.addressText = null;
    activity.deliveryTimeLayout = null;
    activity.deliveryTimeText = null;
    activity.pickupTimeLayout = null;
    activity.pickupTimeText = null;
  }
}
