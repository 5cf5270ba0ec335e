package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds only the toolbar views. Unbind nulls them, and a second call throws.
 */
public class DbsActivity_ViewBinding implements Unbinder {
  private DbsActivity activity;

  public DbsActivity_ViewBinding(DbsActivity activity, View view) {
    this.activity = activity;

    activity.rootLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_title_layout, "field 'rootLayout'", RelativeLayout.class);
    activity.titleView = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    DbsActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.rootLayout = null;
    activity.titleView = null;
  }
}
