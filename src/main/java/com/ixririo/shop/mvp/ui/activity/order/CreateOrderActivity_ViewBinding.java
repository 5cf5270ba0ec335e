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

    activity.contentLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_title_layout, "field 'contentLayout'", RelativeLayout.class);
    activity.titleText = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleText'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.amountText = Utils.findRequiredViewAsType(view, R.id.label_four, "field 'amountText'", TextView.class);
    // deliveryFeeText is only checked as a TextView, so the layout may use a Button or any other
    // TextView subclass.
    activity.deliveryFeeText = Utils.findRequiredViewAsType(view, R.id.order_submit_button, "field 'deliveryFeeText'", TextView.class);
    // scrollView must be a NestedScrollView.
    activity.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CreateOrderActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.contentLayout = null;
    activity.titleText = null;
    activity.recyclerView = null;
    activity.amountText = null;
    activity.deliveryFeeText = null;
    activity.scrollView = null;
  }
}
