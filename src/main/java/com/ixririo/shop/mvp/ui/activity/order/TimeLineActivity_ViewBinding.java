/*
 * Connects three TimeLineActivity fields to views under a root view and clears them again. The
 * constructor looks each view up by id, and unbind nulls the stored activity and then the three
 * fields, so a second unbind throws.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimeLineActivity_ViewBinding implements Unbinder {
  private TimeLineActivity target;

  public TimeLineActivity_ViewBinding(TimeLineActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, 2131297311, "field 'toolbarLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, 2131297314, "field 'titleView'", TextView.class);
    // findRequiredViewAsType throws IllegalStateException if no view with this id exists under
    // source, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297097, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.titleView = null;
    target.recyclerView = null;
  }
}
