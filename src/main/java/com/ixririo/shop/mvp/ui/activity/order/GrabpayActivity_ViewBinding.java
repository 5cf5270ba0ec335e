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

    activity.rootLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_title_layout, "field 'rootLayout'", RelativeLayout.class);
    activity.titleView = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleView'", TextView.class);
    activity.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GrabpayActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.rootLayout = null;
    activity.titleView = null;
    activity.webView = null;
  }
}
