/*
 * Binds the toolbar layout, title and list of VoucherDiscountActivity to views under a root view,
 * and nulls them in unbind, which can succeed only once per binding.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherDiscountActivity_ViewBinding implements Unbinder {
  private VoucherDiscountActivity target;

  public VoucherDiscountActivity_ViewBinding(VoucherDiscountActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, 2131297311, "field 'toolbarLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, 2131297314, "field 'titleView'", TextView.class);
    // The list's id differs from the one TimeLineActivity_ViewBinding uses for its recyclerView,
    // while the two toolbar ids above are shared with it.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297094, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.titleView = null;
    target.recyclerView = null;
  }
}
