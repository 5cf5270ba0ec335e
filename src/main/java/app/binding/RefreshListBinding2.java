/*
 * Binds the refresh_list layout: a RecyclerView, a nested toolbar bound through ToolbarBinding,
 * and a SwipeRefreshLayout, all under a LinearLayout root. bind checks recycler_view, then
 * toolbar, then refresh_layout, and throws naming the first one absent. The toolbar's own children
 * are checked inside ToolbarBinding.bind before refresh_layout is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding2 {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ToolbarBinding toolbar;

    /**
     * Found by id anywhere below the root, as is recyclerView; the binding does not check how the
     * two views are nested.
     */
    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding2(LinearLayout rootView, RecyclerView recyclerView, ToolbarBinding toolbar,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RefreshListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so the new root is returned rather than parent.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshListBinding2 bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // If a toolbar child is missing, the exception comes from ToolbarBinding.bind, and
            // refresh_layout is never checked.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarBinding);

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new RefreshListBinding2((LinearLayout) rootView, recyclerView, toolbar, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
