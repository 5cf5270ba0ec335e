/*
 * Binds the main_tabs layout to a BottomBar and a FrameLayout under a LinearLayout root. inflate
 * builds the tree, and bind requires both ids, bottom_bar first and then content_container. bind
 * throws with the resource name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBar;

public final class MainTabsBinding {
    private final LinearLayout rootView;

    /**
     * Typed as the imported BottomBar; a view under bottom_bar of any other type throws
     * ClassCastException in bind.
     */
    public final BottomBar bottomBar;

    public final FrameLayout contentContainer;

    private MainTabsBinding(LinearLayout rootView, BottomBar bottomBar, FrameLayout contentContainer) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.contentContainer = contentContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so the new root is returned rather than parent.
        View root = inflater.inflate(R.layout.main_tabs, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainTabsBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.bottom_bar;
            BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // The root cast happens here, after both lookups, so a root that is not a LinearLayout
            // throws ClassCastException only once both children were found.
            return new MainTabsBinding((LinearLayout) rootView, bottomBar, contentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
