package com.ixririo.shop.mvp.ui.activity.voucher;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixririo.shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QrcodeCampaignActivity_ViewBinding implements Unbinder {
  private QrcodeCampaignActivity target;

  public QrcodeCampaignActivity_ViewBinding(QrcodeCampaignActivity target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    // This field is named bannerLayout, as the activity names it. Field names must
    // match per class.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    QrcodeCampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's webView is null and this binding no longer references the
    // WebView.
    target.closeButton = null;
    target.backButton = null;
    target.titleView = null;
    target.bannerLayout = null;
    target.webView = null;
  }
}
