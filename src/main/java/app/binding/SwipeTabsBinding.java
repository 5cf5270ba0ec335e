/*
 * Binds R.layout.fragment_order_list, holding a RecyclerView, a ToolbarBinding for the header, a
 * SwipeRefreshLayout and a Material TabLayout. Unlike the other bindings here, it offers only the
 * three-argument inflate. That method inflates, optionally attaches, and passes the root to bind.
 * bind throws NullPointerException naming the first missing id or builds the instance.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class SwipeTabsBinding {
  public final RecyclerView recyclerView;

  public final ToolbarBinding header;

  /**
   * Bound to id swipeRefresh.
   */
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bound to id tabLayout.
   */
  public final TabLayout tabs;

  private final LinearLayout rootView;

  private SwipeTabsBinding(LinearLayout rootView, RecyclerView recyclerView,
      ToolbarBinding header, SwipeRefreshLayout swipeRefresh,
      TabLayout tabs) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; a caller without a container passes null and false.
   */
  public static SwipeTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root rather than parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up four children in the order below; rootView must be a LinearLayout, checked by the
   * final cast only after all four are found.
   */
  public static SwipeTabsBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // An exception from ToolbarBinding.bind propagates and skips the swipeRefresh and tabLayout
      // lookups.
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new SwipeTabsBinding((LinearLayout) rootView, recyclerView, headerBinding,
          swipeRefresh, tabs);
    }
    // id still names the failed lookup, so a missing tabLayout produces a message ending in
    // id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
