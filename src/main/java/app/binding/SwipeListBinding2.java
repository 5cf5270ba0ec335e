/*
 * Turns a swipe_list2 layout into typed references to a list, a header held as a nested
 * ToolbarBinding and a swipe-to-refresh container. bind looks these up in that order, throws
 * naming the first one that is absent, and otherwise wraps the LinearLayout root. The inflate
 * overloads create the layout detached and route it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding2 {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final ToolbarBinding header;

  public final SwipeRefreshLayout swipeRefresh;

  private SwipeListBinding2(LinearLayout rootView, RecyclerView recyclerView, ToolbarBinding header,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
    this.swipeRefresh = swipeRefresh;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SwipeListBinding2 bind(View rootView) {
    // Id of the view being looked up; named in the error if it is missing.
    int id;
    // Breaking out leaves id on the failed lookup and skips the return, so the throw below names
    // that view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }
      // This runs before swipeRefresh is looked up, so a failure inside ToolbarBinding.bind
      // surfaces before a missing swipeRefresh would be reported.
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new SwipeListBinding2((LinearLayout) rootView, recyclerView, headerBinding,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SwipeListBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwipeListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater only takes layout params from parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.swipe_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
