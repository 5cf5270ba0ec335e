/*
 * Wraps the inflated selectable_list layout in one object with typed references to its title bar,
 * list, refresh container and checkout controls, so callers read fields instead of calling
 * findViewById. inflate builds the view tree and hands its root to bind. bind looks up each
 * required id once, in a fixed order, and either returns a fully filled binding or throws a
 * NullPointerException naming the first id it could not find. The nested title bar is bound by
 * StateInclude.bind from the view found under state_include.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.selectable_list, the cart page: the title bar include, the empty-cart block,
 * the list and the checkout bar. actionButton is the view with id checkout_button, which the screen
 * compares click ids against.
 */
public final class SelectableListBinding {
    /**
     * Kept private and exposed through getRoot, typed as the LinearLayout that bind casts the root
     * to.
     */
    private final LinearLayout rootView;

    /**
     * Built by StateInclude.bind from the included view, so it exists only if that include's own
     * three children were all found as well.
     */
    public final StateInclude stateInclude;

    public final LinearLayout headerLayout;

    public final TextView nameText;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final RelativeLayout contentContainer;

    public final CheckBox selectCheckBox;

    public final TextView footerText;

    public final Button actionButton;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     * rootView and headerLayout are both LinearLayouts, and nameText and footerText are both
     * TextViews; swapping either pair in bind's call would compile but wire the wrong views.
     */
    private SelectableListBinding(LinearLayout rootView, StateInclude stateInclude,
            LinearLayout headerLayout, TextView nameText, SwipeRefreshLayout refreshLayout,
            RecyclerView recyclerView, RelativeLayout contentContainer, CheckBox selectCheckBox,
            TextView footerText, Button actionButton) {
        this.rootView = rootView;
        this.stateInclude = stateInclude;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
        this.selectCheckBox = selectCheckBox;
        this.footerText = footerText;
        this.actionButton = actionButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectableListBinding inflate(LayoutInflater inflater) {
        // A null parent means LayoutInflater drops the root's layout_ attributes, because there is
        // no parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    public static SelectableListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.selectable_list, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it with no
        // check. The one-argument overload passes false, so its null parent is never used.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's LinearLayout root. The cast happens only at construction,
     * after every lookup has succeeded, so a wrong root type fails with ClassCastException rather
     * than the missing-view message.
     */
    public static SelectableListBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the view that
        // was absent. The return at the end of the block means the code after it runs only on
        // failure.
        missingId: {
            // Lookups run in alphabetical order of id name, so when several views are missing the
            // exception names the first in that order. For example, with both checkout_button and
            // recycler_view absent, checkout_button is reported.
            id = R.id.checkout_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.content_container;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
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

            id = R.id.select_check_box;
            CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckBox == null) {
                break missingId;
            }

            // The include is resolved last. StateInclude.bind then checks its own children, so an
            // include that is present but lacks title_text throws from there, naming title_text.
            id = R.id.state_include;
            View stateIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (stateIncludeView == null) {
                break missingId;
            }
            StateInclude stateInclude = StateInclude.bind(stateIncludeView);

            return new SelectableListBinding((LinearLayout) rootView, stateInclude, headerLayout,
                    nameText, refreshLayout, recyclerView, contentContainer, selectCheckBox,
                    footerText, actionButton);
        }
        // getResourceName gives the full package:type/entry form, so the message ends with an
        // entry such as id/footer_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
