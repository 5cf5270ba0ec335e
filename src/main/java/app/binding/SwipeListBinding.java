/*
 * Binds a pull-to-refresh list layout: a SwipeRefreshLayout, a RecyclerView, two rows, five text
 * views and an included header wrapped as a StateInclude. inflate builds the tree and passes the
 * root to bind. bind checks ten ids in order and stops at the first absent one with a
 * NullPointerException, so each field of a returned binding is non-null. The refresh layout and
 * the list are each found from the root, not one inside the other.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * 下拉刷新
 */
public final class SwipeListBinding {
    private final LinearLayout root;

    public final LinearLayout headerRow;

    public final LinearLayout footerRow;

    public final RecyclerView list;

    public final StateInclude titleBar;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * Three LinearLayout parameters (root and two rows) and five TextView parameters share types,
     * so only the argument order in bind keeps each view in its proper field.
     */
    private SwipeListBinding(LinearLayout root, LinearLayout headerRow, LinearLayout footerRow,
                             RecyclerView list, StateInclude titleBar,
                             SwipeRefreshLayout refreshLayout, TextView firstText,
                             TextView secondText, TextView thirdText, TextView fourthText,
                             TextView fifthText) {
        this.root = root;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.list = list;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SwipeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach the view; addView does so only when attachToParent is true, and
     * a null parent then throws NullPointerException.
     */
    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeListBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The view with id phone_item becomes headerRow.
            id = R.id.phone_item;
            LinearLayout header_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header_row == null) {
                break missingId;
            }

            id = R.id.footer_row;
            LinearLayout footer_row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer_row == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The header View is passed to StateInclude.bind and the result is stored as titleBar.
            id = R.id.header;
            View includedRowView = ViewBindings.findChildViewById(rootView, id);
            if (includedRowView == null) {
                break missingId;
            }
            StateInclude included_row = StateInclude.bind(includedRowView);

            id = R.id.swipeRefresh;
            SwipeRefreshLayout refresh_layout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh_layout == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView first_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (first_text == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView second_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (second_text == null) {
                break missingId;
            }

            // Example: if first_text and second_text are found but sub_read_text is absent, id is
            // R.id.sub_read_text at the break and the message names it. fourth_text and sign_text
            // are then never looked up.
            id = R.id.sub_read_text;
            TextView third_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (third_text == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourth_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourth_text == null) {
                break missingId;
            }

            // The view with id sign_text becomes fifthText.
            id = R.id.sign_text;
            TextView fifth_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifth_text == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. A root that is not a LinearLayout fails
            // the cast here.
            return new SwipeListBinding((LinearLayout) rootView, header_row, footer_row, list,
                    included_row, refresh_layout, first_text, second_text, third_text, fourth_text,
                    fifth_text
            );
        }
        // getResourceName gives the package:type/entry name of the missing id, or throws
        // Resources.NotFoundException if the id has none.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
