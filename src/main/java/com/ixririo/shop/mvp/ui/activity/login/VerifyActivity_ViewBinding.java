package com.ixririo.shop.mvp.ui.activity.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds the toolbar views and the resend click handler. Unbind may run only once, and afterwards
 * the activity holds none of these views.
 */
public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity activity;

  private View clickableView;

  public VerifyActivity_ViewBinding(VerifyActivity activity, View view) {
    this.activity = activity;

    View target;
    activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target = Utils.findRequiredView(view, R.id.btn_resend, "method 'onViewClicked'");
    this.clickableView = target;
    // The listener captures the constructor argument, not the field. Clearing the field in unbind
    // does not release the activity; removing the listener does.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity activity = this.activity;
    // A second unbind throws, because the first one nulled the stored activity.
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbarBack = null;
    activity.toolbarTitle = null;

    this.clickableView.setOnClickListener(null);
    this.clickableView = null;
  }
}
