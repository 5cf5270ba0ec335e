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

    target.qrcode_close = Utils.findRequiredViewAsType(source, R.id.qrcode_close, "field 'qrcode_close'", ImageView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_campaign_name = Utils.findRequiredViewAsType(source, R.id.tv_campaign_name, "field 'tv_campaign_name'", TextView.class);
    // This field is named toolbar_back, not toolbarBack as in the other bindings. Field names must
    // match per class.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
    target.webview_qrcode = Utils.findRequiredViewAsType(source, R.id.webview_qrcode, "field 'webview_qrcode'", WebView.class);
  }

  @Override
  public void unbind() {
    QrcodeCampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's webview_qrcode is null and this binding no longer references the
    // WebView.
    target.qrcode_close = null;
    target.img_close = null;
    target.tv_campaign_name = null;
    target.toolbar_back = null;
    target.webview_qrcode = null;
  }
}
