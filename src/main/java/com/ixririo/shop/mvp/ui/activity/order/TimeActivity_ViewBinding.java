package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds five option rows and five radio buttons whose ids share suffixes. Any link between a row
 * and its button is made by the activity.
 */
public class TimeActivity_ViewBinding implements Unbinder {
  private TimeActivity activity;

  public TimeActivity_ViewBinding(TimeActivity activity, View view) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Despite the tv_ prefix, the rows must be LinearLayouts; a TextView here fails the typed
    // lookup.
    activity.tv_now = Utils.findRequiredViewAsType(view, R.id.tv_now, "field 'tv_now'", LinearLayout.class);
    activity.tv_fifteen = Utils.findRequiredViewAsType(view, R.id.tv_fifteen, "field 'tv_fifteen'", LinearLayout.class);
    activity.tv_thirty = Utils.findRequiredViewAsType(view, R.id.tv_thirty, "field 'tv_thirty'", LinearLayout.class);
    activity.tv_forty = Utils.findRequiredViewAsType(view, R.id.tv_forty, "field 'tv_forty'", LinearLayout.class);
    activity.tv_OneHour = Utils.findRequiredViewAsType(view, R.id.tv_OneHour, "field 'tv_OneHour'", LinearLayout.class);
    // The radio buttons are looked up separately from the rows, so each id must exist on its own.
    // Ids are case-sensitive, so rb_OneHour must match the layout exactly.
    activity.rb_now = Utils.findRequiredViewAsType(view, R.id.rb_now, "field 'rb_now'", RadioButton.class);
    activity.rb_fifteen = Utils.findRequiredViewAsType(view, R.id.rb_fifteen, "field 'rb_fifteen'", RadioButton.class);
    activity.rb_thirty = Utils.findRequiredViewAsType(view, R.id.rb_thirty, "field 'rb_thirty'", RadioButton.class);
    activity.rb_forty = Utils.findRequiredViewAsType(view, R.id.rb_forty, "field 'rb_forty'", RadioButton.class);
    activity.rb_OneHour = Utils.findRequiredViewAsType(view, R.id.rb_OneHour, "field 'rb_OneHour'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call nulled the stored activity.
    TimeActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbar = null;
    activity.tv_now = null;
    activity.tv_fifteen = null;
    activity.tv_thirty = null;
    activity.tv_forty = null;
    activity.tv_OneHour = null;
    activity.rb_now = null;
    activity.rb_fifteen = null;
    activity.rb_thirty = null;
    activity.rb_forty = null;
    activity.rb_OneHour = null;
  }
}
