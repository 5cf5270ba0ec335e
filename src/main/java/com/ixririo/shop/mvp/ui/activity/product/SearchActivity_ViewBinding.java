/*
 * Binds SearchActivity's search text field and sends clicks on a second view to the activity's
 * onViewClicked. unbind clears the field and detaches that click listener.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so that unbind can remove the listener from the same view.
   */
  private View searchClickView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // This id is derived from the click view's id, so changing that one constant moves both
    // lookups together.
    target.etSearch = Utils.findRequiredViewAsType(source, 2131297414 - 837, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, 2131297414, "method 'onViewClicked'");
    searchClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    // Detaching the listener matters because it captures target; otherwise the view would keep the
    // activity reachable.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
