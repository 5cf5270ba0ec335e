/*
 * Binds a layout holding a text field, a recycler list and an included bar, the last read through
 * ToolbarHeaderBinding. Either inflate overload creates the tree and calls bind. bind finds
 * content_edit, recycler_view and toolbar in that order and throws NullPointerException naming the
 * first one missing; otherwise it returns a binding with all three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_publish_comment: the title bar include (read through
 * ToolbarHeaderBinding), the text field and the image list.
 */
public final class SearchListBinding {
    private final LinearLayout rootView;

    /**
     * Created by ToolbarHeaderBinding.bind from the toolbar view; the include's inner views are
     * checked there.
     */
    public final ToolbarHeaderBinding toolbar;

    public final EditText contentEdit;

    public final RecyclerView recyclerView;

    private SearchListBinding(LinearLayout rootView, ToolbarHeaderBinding toolbar,
            EditText contentEdit, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentEdit = contentEdit;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it.
     */
    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.activity_publish_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchListBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.content_edit;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The include is bound last, after both other lookups succeeded, so an error from the
            // nested bind leaves no partly built binding behind.
            ToolbarHeaderBinding toolbar = ToolbarHeaderBinding.bind(toolbarView);

            return new SearchListBinding((LinearLayout) rootView, toolbar, contentEdit,
                    recyclerView);
        }
        // id names the failed lookup, e.g. R.id.recycler_view when that view is absent, even if
        // toolbar is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
