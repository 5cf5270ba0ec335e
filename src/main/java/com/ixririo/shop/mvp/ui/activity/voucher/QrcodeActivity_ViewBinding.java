package com.ixririo.shop.mvp.ui.activity.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixririo.shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Required lookups of three views. A layout lacking any of these ids makes the constructor throw.
 */
public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  public QrcodeActivity_ViewBinding(QrcodeActivity target, View source) {
    this.target = target;

    target.tv_voucher_title = Utils.findRequiredViewAsType(source, R.id.tv_voucher_title, "field 'tv_voucher_title'", TextView.class);
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    target.tv_outlet_list = Utils.findRequiredViewAsType(source, R.id.tv_outlet_list, "field 'tv_outlet_list'", TextView.class);
  }

  @Override
  public void unbind() {
    QrcodeActivity target = this.target;
    // A second call throws here rather than failing on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_voucher_title = null;
    target.img_qrcode = null;
    target.tv_outlet_list = null;
  }
}
