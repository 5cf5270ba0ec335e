/*
 * Wires the 24 view fields of TopupActivity to the views under a root view and releases them on
 * unbind. The constructor stores the activity first, then resolves each field by id in the order
 * written. unbind clears the stored activity before nulling the same 24 fields, so a binding can
 * be undone only once. Each field on TopupActivity must be declared as the class passed to its
 * lookup or a supertype of it, because the lookup returns the view cast to exactly that class.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TopupActivity_ViewBinding implements Unbinder {
  private TopupActivity target;

  public TopupActivity_ViewBinding(TopupActivity target, View source) {
    this.target = target;

    // The first two ids are the same ones TimeLineActivity_ViewBinding and
    // VoucherDiscountActivity_ViewBinding use for their toolbar fields, so each of these layouts
    // must hold views with those ids. A lookup throws IllegalStateException, naming the quoted
    // field, when the view is absent or of another class. The constructor then fails, so no
    // Unbinder is returned and the fields already set stay on the activity.
    target.toolbarBack = Utils.findRequiredViewAsType(source, 2131297311, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131297314, "field 'toolbarTitle'", TextView.class);
    target.wallet_balance = Utils.findRequiredViewAsType(source, 2131297553, "field 'wallet_balance'", TextView.class);
    target.topup_img = Utils.findRequiredViewAsType(source, 2131297336, "field 'topup_img'", ImageView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, 2131296413, "field 'btn_pay'", Button.class);
    // Several ids from here down, including those of bank_card_show, the check boxes, visa, master
    // and deal_progress, are also looked up by WirecardActivity_ViewBinding under other field
    // names.
    target.bank_card_show = Utils.findRequiredViewAsType(source, 2131296372, "field 'bank_card_show'", LinearLayout.class);
    target.ll_wirecard = Utils.findRequiredViewAsType(source, 2131296867, "field 'll_wirecard'", LinearLayout.class);
    target.ll_tocken_card = Utils.findRequiredViewAsType(source, 2131296855, "field 'll_tocken_card'", LinearLayout.class);
    target.ll_another_card = Utils.findRequiredViewAsType(source, 2131296785, "field 'll_another_card'", LinearLayout.class);
    target.ll_grabpay = Utils.findRequiredViewAsType(source, 2131296813, "field 'll_grabpay'", LinearLayout.class);
    target.tocken_card_check = Utils.findRequiredViewAsType(source, 2131297307, "field 'tocken_card_check'", CheckBox.class);
    target.another_card_check = Utils.findRequiredViewAsType(source, 2131296358, "field 'another_card_check'", CheckBox.class);
    target.wirecard_check = Utils.findRequiredViewAsType(source, 2131297569, "field 'wirecard_check'", CheckBox.class);
    target.grabpay_check = Utils.findRequiredViewAsType(source, 2131296627, "field 'grabpay_check'", CheckBox.class);
    target.tocken_card = Utils.findRequiredViewAsType(source, 2131297306, "field 'tocken_card'", TextView.class);
    target.another_card = Utils.findRequiredViewAsType(source, 2131296357, "field 'another_card'", TextView.class);
    target.tv_topup_10 = Utils.findRequiredViewAsType(source, 2131297505, "field 'tv_topup_10'", TextView.class);
    target.tv_topup_20 = Utils.findRequiredViewAsType(source, 2131297506, "field 'tv_topup_20'", TextView.class);
    target.tv_topup_50 = Utils.findRequiredViewAsType(source, 2131297507, "field 'tv_topup_50'", TextView.class);
    target.visa = Utils.findRequiredViewAsType(source, 2131297545, "field 'visa'", ImageView.class);
    target.master = Utils.findRequiredViewAsType(source, 2131296896, "field 'master'", ImageView.class);
    target.grab_balance = Utils.findRequiredViewAsType(source, 2131296624, "field 'grab_balance'", TextView.class);
    target.tv_grabpay = Utils.findRequiredViewAsType(source, 2131297420, "field 'tv_grabpay'", TextView.class);
    target.deal_progress = Utils.findRequiredViewAsType(source, 2131296515, "field 'deal_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TopupActivity target = this.target;
    // Copying the field to a local and then nulling it makes a second unbind fail here instead of
    // nulling the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer refers to these views, even while the
    // activity object itself lives on.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.wallet_balance = null;
    target.topup_img = null;
    target.btn_pay = null;
    target.bank_card_show = null;
    target.ll_wirecard = null;
    target.ll_tocken_card = null;
    target.ll_another_card = null;
    target.ll_grabpay = null;
    target.tocken_card_check = null;
    target.another_card_check = null;
    target.wirecard_check = null;
    target.grabpay_check = null;
    target.tocken_card = null;
    target.another_card = null;
    target.tv_topup_10 = null;
    target.tv_topup_20 = null;
    target.tv_topup_50 = null;
    target.visa = null;
    target.master = null;
    target.grab_balance = null;
    target.tv_grabpay = null;
    target.deal_progress = null;
  }
}
