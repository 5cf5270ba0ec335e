/*
 * Collects the views of the tabbed_list layout into typed fields: a title bar read through
 * ToolbarHeaderBinding, a TabLayout, a SwipeRefreshLayout with its RecyclerView, and a bottom
 * layout with a button. inflate creates the tree and passes its root to bind. bind resolves every
 * id once and returns only when all six are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.tabbed_list: the title bar include (read through ToolbarHeaderBinding), tabs,
 * the pull-to-refresh list and the bottom bar with its confirm button.
 */
public final class TabbedListBinding {
    private final LinearLayout rootView;

    /**
     * Bound from the view under title_bar. That view must be a Toolbar and must contain all seven
     * child ids that ToolbarHeaderBinding.bind checks, or binding fails inside that method.
     */
    public final ToolbarHeaderBinding titleBar;

    public final TabLayout tabLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final RelativeLayout bottomLayout;

    public final Button confirmButton;

    /**
     * Only bind calls this, after checking each argument for null.
     */
    private TabbedListBinding(LinearLayout rootView, ToolbarHeaderBinding titleBar,
            TabLayout tabLayout, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
            RelativeLayout bottomLayout, Button confirmButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabbedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    public static TabbedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.tabbed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, as the cast at construction shows. That cast runs only
     * after every lookup has succeeded.
     */
    public static TabbedListBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Ids are checked in alphabetical order, so with bottom_layout and tab_layout both
            // absent the message names bottom_layout.
            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // title_bar is checked last, so its nested bind runs only after the five plain views
            // have been found.
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarHeaderBinding titleBar = ToolbarHeaderBinding.bind(titleBarView);

            return new TabbedListBinding((LinearLayout) rootView, titleBar, tabLayout,
                    refreshLayout, recyclerView, bottomLayout, confirmButton);
        }
        // Reached only through a break, with id then holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
