/*
 * Binds the tabbed_refresh layout into references to a list, a nested ToolbarBinding header, a
 * swipe-to-refresh container and a tab strip. bind finds them in that order and throws naming the
 * first one that is absent; otherwise it wraps the root, which must be a LinearLayout. The sole
 * inflate takes an explicit parent and attach flag, inflates detached, attaches by hand when
 * asked, and binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabbedRefreshBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final ToolbarBinding header;

  public final SwipeRefreshLayout swipeRefresh;

  public final TabLayout tabLayout;

  private TabbedRefreshBinding(LinearLayout rootView, RecyclerView recyclerView,
      ToolbarBinding header, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.header = header;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabbedRefreshBinding bind(View rootView) {
    // Id of the view being looked up; named in the error if it is missing.
    int id;
    // A break skips the return, and id then names the lookup that failed: with swipeRefresh and
    // tabLayout both absent, the message names <package>:id/swipeRefresh.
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
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      // Constructor arguments are positional and follow the lookup order, with the header binding
      // in place of the raw header view.
      return new TabbedRefreshBinding((LinearLayout) rootView, recyclerView, headerBinding,
          swipeRefresh, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent works only with attachToParent false, since addView below is called on parent.
   */
  public static TabbedRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabbed_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
