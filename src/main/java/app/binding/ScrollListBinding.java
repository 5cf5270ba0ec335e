/*
 * Binds a layout with a submit button, a NestedScrollView, a RecyclerView, a text view and an
 * included header wrapped as a ToolbarBinding. inflate builds the view tree from its layout
 * resource and passes the root to bind. bind resolves these five children by id in order and
 * throws NullPointerException for the first missing one, so a returned binding has every field
 * set.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * 列表
 */
public final class ScrollListBinding {
    private final LinearLayout root;

    public final Button button;

    public final NestedScrollView scrollView;

    public final RecyclerView list;

    public final ToolbarBinding includedRow;

    public final TextView textView;

    private ScrollListBinding(LinearLayout root, Button button, NestedScrollView scrollView,
                              RecyclerView list, ToolbarBinding includedRow, TextView textView) {
        this.root = root;
        this.button = button;
        this.scrollView = scrollView;
        this.list = list;
        this.includedRow = includedRow;
        this.textView = textView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ScrollListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root only when attachToParent is true.
        // With a null parent, that case throws at addView.
        View root = inflater.inflate(R.layout.activity_create_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollListBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The view with id order_submit_button becomes button. This lookup order also fixes
            // which id the exception reports when several views are absent.
            id = R.id.order_submit_button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scroll_view = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll_view == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.header;
            // The included row is kept as a View and bound by ToolbarBinding.bind.
            View includedRowView = ViewBindings.findChildViewById(rootView, id);
            if (includedRowView == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs before label_four is looked up, so it is called even when
            // that later lookup fails.
            ToolbarBinding included_row = ToolbarBinding.bind(includedRowView);

            // The view with id label_four is stored in textView.
            id = R.id.label_four;
            TextView text_view = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text_view == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type fails with
            // ClassCastException after all children were found.
            return new ScrollListBinding((LinearLayout) rootView, button, scroll_view, list, included_row, text_view);
        }
        // The message ends with the full resource name of the id that failed, as returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
