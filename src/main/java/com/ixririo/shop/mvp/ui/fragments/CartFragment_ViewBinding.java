/*
 * Looks up each required view in the inflated source layout, casts it and stores it in a field of
 * the given CartFragment, and routes taps on the checkout button to the fragment's onClick. The
 * constructor must run on the UI thread once the layout exists. A single call to unbind then nulls
 * every bound field and removes the click listener, so the fragment stops holding those views.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the bindings as cleared, which unbind checks so
   * that it rejects a second call.
   */
  private CartFragment target;

  private View clickView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field when the id is missing from
    // source or the view has another type, so a layout mismatch fails here at bind time rather
    // than as a later null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleView'", TextView.class);
    target.emptyShopButton = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'emptyShopButton'", TextView.class);
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'bottomBarLayout'", RelativeLayout.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'editButton'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.selectAllCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectAllCheckBox'", CheckBox.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'totalText'", TextView.class);
    // One lookup serves as both the checkoutButton field and the click target. It is kept in clickView
    // so the listener can be removed on unbind.
    View view = Utils.findRequiredView(source, R.id.checkout_button, "field 'checkoutButton' and method 'onClick'");
    target.checkoutButton = Utils.castView(view, R.id.checkout_button, "field 'checkoutButton'", Button.class);
    clickView = view;
    // The debouncing listener ignores further clicks until the main thread handles its next
    // message, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still reach the
    // fragment.
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.emptyShopButton = null;
    target.bottomBarLayout = null;
    target.editButton = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.selectAllCheckBox = null;
    target.totalText = null;
    target.checkoutButton = null;
    target.emptyLayout = null;

    // Removing the listener drops the button's reference to the anonymous class, which itself
    // holds the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
