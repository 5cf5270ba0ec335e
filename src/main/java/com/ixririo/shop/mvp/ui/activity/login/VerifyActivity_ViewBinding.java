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
    activity.containerLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_title_layout, "field 'containerLayout'", RelativeLayout.class);
    activity.titleView = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleView'", TextView.class);
    target = Utils.findRequiredView(view, R.id.button_resend, "method 'onClick'");
    this.clickableView = target;
    // The listener captures the constructor argument, not the field. Clearing the field in unbind
    // does not release the activity; removing the listener does.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity activity = this.activity;
    // A second unbind throws, because the first one nulled the stored activity.
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.containerLayout = null;
    activity.titleView = null;

    this.clickableView.setOnClickListener(null);
    this.clickableView = null;
  }
}
