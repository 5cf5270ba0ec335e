package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * All six views are required. The activity fields stay set until unbind and are null afterwards.
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity activity;

  public CreateOrderActivity_ViewBinding(CreateOrderActivity activity, View view) {
    this.activity = activity;

    activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.recyclerList = Utils.findRequiredViewAsType(view, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    activity.tvProductPrice = Utils.findRequiredViewAsType(view, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    // btn_commit is only checked as a TextView, so the layout may use a Button or any other
    // TextView subclass.
    activity.btn_commit = Utils.findRequiredViewAsType(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    // ll_scroll must be a NestedScrollView, whatever its ll_ prefix suggests.
    activity.ll_scroll = Utils.findRequiredViewAsType(view, R.id.ll_scroll, "field 'll_scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CreateOrderActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbarBack = null;
    activity.toolbarTitle = null;
    activity.recyclerList = null;
    activity.tvProductPrice = null;
    activity.btn_commit = null;
    activity.ll_scroll = null;
  }
}
