package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds five option rows and five radio buttons whose ids share prefixes. Any link between a row
 * and its button is made by the activity.
 */
public class TimeActivity_ViewBinding implements Unbinder {
  private TimeActivity activity;

  public TimeActivity_ViewBinding(TimeActivity activity, View view) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The rows must be LinearLayouts; a TextView here fails the typed lookup.
    activity.nowLayout = Utils.findRequiredViewAsType(view, R.id.now_layout, "field 'nowLayout'", LinearLayout.class);
    activity.fifteenMinLayout = Utils.findRequiredViewAsType(view, R.id.fifteenmin_layout, "field 'fifteenMinLayout'", LinearLayout.class);
    activity.thirtyMinLayout = Utils.findRequiredViewAsType(view, R.id.thirtymin_layout, "field 'thirtyMinLayout'", LinearLayout.class);
    activity.fortyFiveMinLayout = Utils.findRequiredViewAsType(view, R.id.fortyfivemin_layout, "field 'fortyFiveMinLayout'", LinearLayout.class);
    activity.oneHourLayout = Utils.findRequiredViewAsType(view, R.id.one_hour_layout, "field 'oneHourLayout'", LinearLayout.class);
    // The radio buttons are looked up separately from the rows, so each id must exist on its own.
    // Ids are case-sensitive, so one_hour_radio must match the layout exactly.
    activity.nowRadio = Utils.findRequiredViewAsType(view, R.id.now_radio, "field 'nowRadio'", RadioButton.class);
    activity.fifteenMinRadio = Utils.findRequiredViewAsType(view, R.id.fifteenmin_radio, "field 'fifteenMinRadio'", RadioButton.class);
    activity.thirtyMinRadio = Utils.findRequiredViewAsType(view, R.id.thirtymin_radio, "field 'thirtyMinRadio'", RadioButton.class);
    activity.fortyFiveMinRadio = Utils.findRequiredViewAsType(view, R.id.fortyfivemin_radio, "field 'fortyFiveMinRadio'", RadioButton.class);
    activity.oneHourRadio = Utils.findRequiredViewAsType(view, R.id.one_hour_radio, "field 'oneHourRadio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call nulled the stored activity.
    TimeActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.toolbar = null;
    activity.nowLayout = null;
    activity.fifteenMinLayout = null;
    activity.thirtyMinLayout = null;
    activity.fortyFiveMinLayout = null;
    activity.oneHourLayout = null;
    activity.nowRadio = null;
    activity.fifteenMinRadio = null;
    activity.thirtyMinRadio = null;
    activity.fortyFiveMinRadio = null;
    activity.oneHourRadio = null;
  }
}
