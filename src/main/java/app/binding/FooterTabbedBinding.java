/*
 * Exposes the footer_tabbed layout as a nested title bar binding, a list, a swipe-to-refresh
 * container and a tab strip. bind finds each required child under the root in a fixed order and
 * throws, naming the first id that is absent. Only when all four are found does it wrap the root,
 * which must be a LinearLayout. The inflate overloads inflate without attaching, add the root to
 * parent when asked, then call bind.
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

public final class FooterTabbedBinding {
  private final LinearLayout rootView;

  public final TitleBarBinding2 titleBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TabLayout tabLayout;

  private FooterTabbedBinding(LinearLayout rootView, TitleBarBinding2 titleBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run titleBar, recyclerView, swipeRefresh, tabLayout. The first one missing ends the
   * search and is named in the error.
   */
  public static FooterTabbedBinding bind(View rootView) {
    // Id of the view being looked up; named in the error if it is missing.
    int id;
    // Breaking out skips the return, so control reaches the throw with id still naming the failed
    // lookup.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The titleBar field exposes this nested binding, not the raw view.
      TitleBarBinding2 footerBinding = TitleBarBinding2.bind(titleBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // If only tabLayout is absent, the three earlier lookups succeed and the message names
      // <package>:id/tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      return new FooterTabbedBinding((LinearLayout) rootView, footerBinding, recyclerView,
          swipeRefresh, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FooterTabbedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FooterTabbedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; the attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
