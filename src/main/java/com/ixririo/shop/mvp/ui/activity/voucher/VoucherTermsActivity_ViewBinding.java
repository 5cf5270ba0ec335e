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

    // This is the androidx appcompat Toolbar, so the layout view must be that type, not
    // android.widget.Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The tv_ fields are bound as LinearLayout, not TextView. The views with these ids must be
    // LinearLayout or a subclass.
    target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", LinearLayout.class);
    target.tv_fifteen = Utils.findRequiredViewAsType(source, R.id.tv_fifteen, "field 'tv_fifteen'", LinearLayout.class);
    target.tv_thirty = Utils.findRequiredViewAsType(source, R.id.tv_thirty, "field 'tv_thirty'", LinearLayout.class);
    target.tv_forty = Utils.findRequiredViewAsType(source, R.id.tv_forty, "field 'tv_forty'", LinearLayout.class);
    target.tv_OneHour = Utils.findRequiredViewAsType(source, R.id.tv_OneHour, "field 'tv_OneHour'", LinearLayout.class);
    // The five rb_ buttons are bound separately and nothing here groups them. Any exclusive
    // selection must come from the layout or the activity.
    target.rb_now = Utils.findRequiredViewAsType(source, R.id.rb_now, "field 'rb_now'", RadioButton.class);
    target.rb_fifteen = Utils.findRequiredViewAsType(source, R.id.rb_fifteen, "field 'rb_fifteen'", RadioButton.class);
    target.rb_thirty = Utils.findRequiredViewAsType(source, R.id.rb_thirty, "field 'rb_thirty'", RadioButton.class);
    target.rb_forty = Utils.findRequiredViewAsType(source, R.id.rb_forty, "field 'rb_forty'", RadioButton.class);
    target.rb_OneHour = Utils.findRequiredViewAsType(source, R.id.rb_OneHour, "field 'rb_OneHour'", RadioButton.class);
  }

  @Override
  public void unbind() {
    VoucherTermsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_now = null;
    target.tv_fifteen = null;
    target.tv_thirty = null;
    target.tv_forty = null;
    target.tv_OneHour = null;
    target.rb_now = null;
    target.rb_fifteen = null;
    target.rb_thirty = null;
    target.rb_forty = null;
    target.rb_OneHour = null;
  }
}
