package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds the toolbar and a WebView. After unbind, the activity keeps no reference to the WebView
 * through this field.
 */
public class GrabpayActivity_ViewBinding implements Unbinder {
  private GrabpayActivity activity;

  public GrabpayActivity_ViewBinding(GrabpayActivity activity, View view) {
    this.activity = activity;

    activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.webview_grabpay = Utils.findRequiredViewAsType(view, R.id.webview_grabpay, "field 'webview_grabpay'", WebView.class);
  }

  @Override
  public void unbind() {
    GrabpayActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbarBack = null;
    activity.toolbarTitle = null;
    activity.webview_grabpay = null;
  }
}
