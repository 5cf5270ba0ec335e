/*
 * Binds three views of a QrcodeActivity, two text views and an image, by id in the constructor and
 * nulls them in unbind, which throws if called a second time.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixririo.shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  public QrcodeActivity_ViewBinding(QrcodeActivity target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'nameText'", TextView.class);
    // qrImage is requested as ImageView, so the view with id icon_view must be an ImageView or a
    // subclass, or the constructor throws.
    target.qrImage = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'qrImage'", ImageView.class);
    target.outletsText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'outletsText'", TextView.class);
  }

  @Override
  public void unbind() {
    QrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.qrImage = null;
    target.outletsText = null;
  }
}
