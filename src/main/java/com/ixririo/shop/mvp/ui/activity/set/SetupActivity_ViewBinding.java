package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds SetupActivity's menu rows and toolbar. This binder sets no click listeners on any of the
 * rows.
 */
public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  public SetupActivity_ViewBinding(SetupActivity target, View source) {
    this.target = target;

    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.ll_log_out = Utils.findRequiredViewAsType(source, R.id.ll_log_out, "field 'll_log_out'", LinearLayout.class);
    target.ll_promotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'll_promotion'", LinearLayout.class);
    target.ll_card_manage = Utils.findRequiredViewAsType(source, R.id.ll_card_manage, "field 'll_card_manage'", LinearLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind() every one of these fields is null, so the activity must not touch these views
    // once it has unbound.
    target.ll_about = null;
    target.ll_log_out = null;
    target.ll_promotion = null;
    target.ll_card_manage = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
  }
}
