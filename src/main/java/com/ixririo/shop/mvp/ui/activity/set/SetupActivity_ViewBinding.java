/*
 * Binds four setting rows, plus the toolbar title layout and its subtitle, into SetupActivity, and
 * clears all six on unbind. This binder attaches no listeners to the rows.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  public SetupActivity_ViewBinding(SetupActivity target, View source) {
    this.target = target;

    // Rows are matched by numbered ids: about is row_1, credit card row_2, logout row_3 and
    // promotion row_4. The assignments are not in id order, so editing the layout means keeping
    // each id on the row its field expects.
    target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.row_1, "field 'aboutLayout'", LinearLayout.class);
    target.logoutLayout = Utils.findRequiredViewAsType(source, R.id.row_3, "field 'logoutLayout'", LinearLayout.class);
    target.promotionLayout = Utils.findRequiredViewAsType(source, R.id.row_4, "field 'promotionLayout'", LinearLayout.class);
    target.creditCardLayout = Utils.findRequiredViewAsType(source, R.id.row_2, "field 'creditCardLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutLayout = null;
    target.logoutLayout = null;
    target.promotionLayout = null;
    target.creditCardLayout = null;
    target.titleLayout = null;
    target.titleText = null;
  }
}
