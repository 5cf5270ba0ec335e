/*
 * Binds a toolbar, five row layouts and five radio buttons of a VoucherTermsActivity into the
 * activity's fields. Each row layout id has a matching radio id. The constructor resolves all
 * eleven views by id and stops with IllegalStateException at the first missing or mistyped one.
 * unbind nulls the same eleven fields and throws if the binding was already cleared.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.ixririo.shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherTermsActivity_ViewBinding implements Unbinder {
  private VoucherTermsActivity target;

  public VoucherTermsActivity_ViewBinding(VoucherTermsActivity target, View source) {
    this.target = target;

    // Toolbar is the androidx appcompat class, so a framework android.widget.Toolbar under
    // menu_toolbar would fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.menu_toolbar, "field 'toolbar'", Toolbar.class);
    // The row fields are bound as LinearLayout, not TextView. The views with these ids must be
    // LinearLayout or a subclass.
    target.nowLayout = Utils.findRequiredViewAsType(source, R.id.now_layout, "field 'nowLayout'", LinearLayout.class);
    target.fifteenMinLayout = Utils.findRequiredViewAsType(source, R.id.fifteenmin_layout, "field 'fifteenMinLayout'", LinearLayout.class);
    // The halfHour fields are looked up by the thirtymin ids; field and id names differ, so
    // renaming either side means editing this line and its radio counterpart.
    target.halfHourLayout = Utils.findRequiredViewAsType(source, R.id.thirtymin_layout, "field 'halfHourLayout'", LinearLayout.class);
    target.fortyFiveMinLayout = Utils.findRequiredViewAsType(source, R.id.fortyfivemin_layout, "field 'fortyFiveMinLayout'", LinearLayout.class);
    target.oneHourLayout = Utils.findRequiredViewAsType(source, R.id.one_hour_layout, "field 'oneHourLayout'", LinearLayout.class);
    // The five radio buttons are bound separately and nothing here groups them. Any exclusive
    // selection must come from the layout or the activity.
    target.nowRadio = Utils.findRequiredViewAsType(source, R.id.now_radio, "field 'nowRadio'", RadioButton.class);
    target.fifteenMinRadio = Utils.findRequiredViewAsType(source, R.id.fifteenmin_radio, "field 'fifteenMinRadio'", RadioButton.class);
    target.halfHourRadio = Utils.findRequiredViewAsType(source, R.id.thirtymin_radio, "field 'halfHourRadio'", RadioButton.class);
    target.fortyFiveMinRadio = Utils.findRequiredViewAsType(source, R.id.fortyfivemin_radio, "field 'fortyFiveMinRadio'", RadioButton.class);
    target.oneHourRadio = Utils.findRequiredViewAsType(source, R.id.one_hour_radio, "field 'oneHourRadio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    VoucherTermsActivity target = this.target;
    // Nulling this.target before clearing the fields means a second unbind throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment is independent, so the clearing order has no effect; every field set in the
    // constructor must appear here.
    target.toolbar = null;
    target.nowLayout = null;
    target.fifteenMinLayout = null;
    target.halfHourLayout = null;
    target.fortyFiveMinLayout = null;
    target.oneHourLayout = null;
    target.nowRadio = null;
    target.fifteenMinRadio = null;
    target.halfHourRadio = null;
    target.fortyFiveMinRadio = null;
    target.oneHourRadio = null;
  }
}
