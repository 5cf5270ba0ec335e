package com.ixririo.shop.mvp.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixririo.shop.R;

/**
 * Binds three views into the activity. Each lookup fails construction if its id is missing from
 * the layout or its view has another type.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity activity;

  public WelcomeActivity_ViewBinding(WelcomeActivity activity, View view) {
    this.activity = activity;

    activity.countdownText = Utils.findRequiredViewAsType(view, R.id.caption_view, "field 'countdownText'", TextView.class);
    activity.skipLayout = Utils.findRequiredViewAsType(view, R.id.banner_content_layout, "field 'skipLayout'", LinearLayout.class);
    activity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity activity = this.activity;
    // A second unbind throws, because the first call already cleared the stored activity.
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.countdownText = null;
    activity.skipLayout = null;
    activity.banner = null;
  }
}
