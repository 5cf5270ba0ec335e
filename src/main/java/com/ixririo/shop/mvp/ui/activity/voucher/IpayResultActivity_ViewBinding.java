/*
 * Fills seven view fields of an IpayResultActivity from its layout in the constructor and clears
 * them all in unbind. Each id must resolve to a view of the stated type under source, or
 * construction throws IllegalStateException, and unbind may run only once.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixririo.shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IpayResultActivity_ViewBinding implements Unbinder {
  private IpayResultActivity target;

  public IpayResultActivity_ViewBinding(IpayResultActivity target, View source) {
    this.target = target;

    // This binding reuses IpayActivity's toolbar_title_layout and subtitle_text ids, both from the
    // shared toolbar. Each binding depends only on its own layout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'rootLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.profile_title_text, "field 'amountText'", TextView.class);
    target.outletText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'outletText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'dateText'", TextView.class);
    // rechargeRecordButton and doneButton are requested as TextView, so the views behind these ids
    // may be any TextView subclass, Button included.
    target.rechargeRecordButton = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'rechargeRecordButton'", TextView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'doneButton'", TextView.class);
  }

  @Override
  public void unbind() {
    IpayResultActivity target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.titleText = null;
    target.amountText = null;
    target.outletText = null;
    target.dateText = null;
    target.rechargeRecordButton = null;
    target.doneButton = null;
  }
}
