package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds MemberShipActivity's toolbar and WebView. Construction throws if any id is missing or
 * holds another view type.
 */
public class MemberShipActivity_ViewBinding implements Unbinder {
  private MemberShipActivity target;

  public MemberShipActivity_ViewBinding(MemberShipActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webview_membership = Utils.findRequiredViewAsType(source, R.id.webview_membership, "field 'webview_membership'", WebView.class);
  }

  @Override
  public void unbind() {
    MemberShipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    // Only the field is cleared. The WebView itself is neither stopped nor destroyed here.
    target.webview_membership = null;
  }
}
