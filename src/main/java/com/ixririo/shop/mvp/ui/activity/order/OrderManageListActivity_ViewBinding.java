package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds five required views. Here submitButton must be a Button, whereas the commit button on the
 * order screens only needs to be a TextView.
 */
public class OrderManageListActivity_ViewBinding implements Unbinder {
  private OrderManageListActivity activity;

  public OrderManageListActivity_ViewBinding(OrderManageListActivity activity, View view) {
    this.activity = activity;

    activity.toolbarLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_title_layout, "field 'toolbarLayout'", RelativeLayout.class);
    activity.titleView = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleView'", TextView.class);
    activity.unbindTextView = Utils.findRequiredViewAsType(view, R.id.footer_text, "field 'unbindTextView'", TextView.class);
    activity.balanceTextView = Utils.findRequiredViewAsType(view, R.id.description_text, "field 'balanceTextView'", TextView.class);
    activity.submitButton = Utils.findRequiredViewAsType(view, R.id.confirm_button, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    OrderManageListActivity activity = this.activity;
    // Guards against a double unbind, since the first call nulls the stored activity.
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbarLayout = null;
    activity.titleView = null;
    activity.unbindTextView = null;
    activity.balanceTextView = null;
    activity.submitButton = null;
  }
}
