/*
 * Binds the membership screen's toolbar layout, subtitle text and WebView into MemberShipActivity,
 * and nulls them on unbind. Any missing or mistyped id throws during construction.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class MemberShipActivity_ViewBinding implements Unbinder {
  private MemberShipActivity target;

  public MemberShipActivity_ViewBinding(MemberShipActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleBar'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
    // Only the reference is dropped on unbind; the WebView itself is not destroyed here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MemberShipActivity target = this.target;
    // Throws on a second call, since the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleText = null;
    target.webView = null;
  }
}
