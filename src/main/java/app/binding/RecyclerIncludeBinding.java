/*
 * Binds a layout made of a RecyclerView and an included header row, with the header wrapped as a
 * StateInclude. inflate creates the tree and delegates to bind. bind resolves the list first, then
 * the header, and throws NullPointerException naming whichever id is missing first.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * 列表
 */
public final class RecyclerIncludeBinding {
    private final LinearLayout root;

    public final RecyclerView list;

    public final StateInclude includedRow;

    private RecyclerIncludeBinding(LinearLayout root, RecyclerView list, StateInclude includedRow) {
        this.root = root;
        this.list = list;
        this.includedRow = includedRow;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecyclerIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view itself; addView runs only when attachToParent is
        // true, and a null parent then throws.
        View root = inflater.inflate(R.layout.recycler_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerIncludeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The header is fetched as a plain View and its own children are handled by
            // StateInclude.bind. This binding stores the StateInclude result, not the header view.
            id = R.id.header;
            View includedRowView = ViewBindings.findChildViewById(rootView, id);
            if (includedRowView == null) {
                break missingId;
            }
            StateInclude included_row = StateInclude.bind(includedRowView);

            // The root must be a LinearLayout; any other type fails the cast here.
            return new RecyclerIncludeBinding((LinearLayout) rootView, list, included_row);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
