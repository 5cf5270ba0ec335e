package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds nine required views, including the result list and the SwipeRefreshLayout around it.
 */
public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity activity;

  public PaymentResultActivity_ViewBinding(PaymentResultActivity activity, View view) {
    this.activity = activity;

    activity.resultLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_title_layout, "field 'resultLayout'", RelativeLayout.class);
    activity.titleText = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleText'", TextView.class);
    activity.amountText = Utils.findRequiredViewAsType(view, R.id.first_text, "field 'amountText'", TextView.class);
    activity.methodText = Utils.findRequiredViewAsType(view, R.id.second_text, "field 'methodText'", TextView.class);
    activity.dateText = Utils.findRequiredViewAsType(view, R.id.fourth_text, "field 'dateText'", TextView.class);
    activity.signRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'signRecyclerView'", RecyclerView.class);
    // This id, like recyclerView above, is camel-case while the others use underscores. Ids are
    // matched exactly, so the layout must declare swipeRefresh with this spelling.
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    activity.rechargeButton = Utils.findRequiredViewAsType(view, R.id.sub_read_text, "field 'rechargeButton'", TextView.class);
    activity.finishButton = Utils.findRequiredViewAsType(view, R.id.sign_text, "field 'finishButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbind is single-use, and afterwards every field below is null.
    PaymentResultActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.resultLayout = null;
    activity.titleText = null;
    activity.amountText = null;
    activity.methodText = null;
    activity.dateText = null;
    activity.signRecyclerView = null;
    activity.refreshLayout = null;
    activity.rechargeButton = null;
    activity.finishButton = null;
  }
}
