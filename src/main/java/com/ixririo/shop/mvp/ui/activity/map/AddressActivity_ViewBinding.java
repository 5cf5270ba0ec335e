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

    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    activity.toolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    activity.ll_address = Utils.findRequiredViewAsType(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    // The tv_ prefix does not decide the type. These four must be EditText, or a subclass, in the
    // layout, or the typed lookup fails.
    activity.tv_house_number = Utils.findRequiredViewAsType(view, R.id.tv_house_number, "field 'tv_house_number'", EditText.class);
    activity.tv_compony = Utils.findRequiredViewAsType(view, R.id.tv_compony, "field 'tv_compony'", EditText.class);
    activity.tv_comment = Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'tv_comment'", EditText.class);
    activity.btn_save = Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btn_save'", Button.class);
    activity.tv_zip_code = Utils.findRequiredViewAsType(view, R.id.tv_zip_code, "field 'tv_zip_code'", EditText.class);
    activity.btn_addr_search = Utils.findRequiredViewAsType(view, R.id.btn_addr_search, "field 'btn_addr_search'", Button.class);
  }

  @Override
  public void unbind() {
    AddressActivity activity = this.activity;
    if(activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call throw instead of nulling the fields a second
    // time.
    this.activity = null;
    activity.toolbarTitle = null;
    activity.tv_address = null;
    activity.toolbarRight = null;
    activity.ll_address = null;
    activity.tv_house_number = null;
    activity.tv_compony = null;
    activity.tv_comment = null;
    activity.btn_save = null;
    activity.tv_zip_code = null;
    activity.btn_addr_search = null;
  }
}
