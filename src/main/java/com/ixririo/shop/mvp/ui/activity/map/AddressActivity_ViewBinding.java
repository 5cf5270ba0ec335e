package com.ixririo.shop.mvp.ui.activity.map;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds ten views, and every one is required. A layout missing any of these ids fails binding
 * rather than leaving a null field.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity activity;

  public AddressActivity_ViewBinding(AddressActivity activity, View view) {
    this.activity = activity;

    activity.titleView = Utils.findRequiredViewAsType(view, R.id.subtitle_text, "field 'titleView'", TextView.class);
    activity.addressView = Utils.findRequiredViewAsType(view, R.id.title1_first, "field 'addressView'", TextView.class);
    activity.subtitleView = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'subtitleView'", TextView.class);
    activity.addressLayout = Utils.findRequiredViewAsType(view, R.id.phone_item, "field 'addressLayout'", LinearLayout.class);
    // The Edit suffix does not decide the type. These four must be EditText, or a subclass, in the
    // layout, or the typed lookup fails.
    activity.houseNumberEdit = Utils.findRequiredViewAsType(view, R.id.value2_item2, "field 'houseNumberEdit'", EditText.class);
    activity.companyEdit = Utils.findRequiredViewAsType(view, R.id.value1_third, "field 'companyEdit'", EditText.class);
    activity.commentEdit = Utils.findRequiredViewAsType(view, R.id.value1_first, "field 'commentEdit'", EditText.class);
    activity.submitButton = Utils.findRequiredViewAsType(view, R.id.btn_item1, "field 'submitButton'", Button.class);
    activity.searchEdit = Utils.findRequiredViewAsType(view, R.id.value2_item32, "field 'searchEdit'", EditText.class);
    activity.searchButton = Utils.findRequiredViewAsType(view, R.id.btn_first, "field 'searchButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddressActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call throw instead of nulling the fields a second
    // time.
    this.activity = null;
    activity.titleView = null;
    activity.addressView = null;
    activity.subtitleView = null;
    activity.addressLayout = null;
    activity.houseNumberEdit = null;
    activity.companyEdit = null;
    activity.commentEdit = null;
    activity.submitButton = null;
    activity.searchEdit = null;
    activity.searchButton = null;
  }
}
