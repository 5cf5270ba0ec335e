/*
 * Binds the single RecyclerView of a TermsConditionsActivity in the constructor and nulls it in
 * unbind, which may run only once.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TermsConditionsActivity_ViewBinding implements Unbinder {
  private TermsConditionsActivity target;

  public TermsConditionsActivity_ViewBinding(TermsConditionsActivity target, View source) {
    this.target = target;

    // The androidx RecyclerView class is required; a view with this id of any other type makes the
    // lookup throw IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TermsConditionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
