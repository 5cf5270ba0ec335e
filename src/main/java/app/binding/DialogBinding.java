/*
 * Holds typed references to the views of one inflated layout, found once by id so callers need not
 * look them up again. Both inflate overloads funnel into bind, which looks up each required view,
 * stops at the first one absent and throws naming its id. The include is handed to
 * ToolbarBinding.bind for its own views. The constructor is private, so bind is the only way to
 * get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_grab_pay: the title bar include, the balance and unbind texts and
 * the confirm button. Every field is non-null once bind returns.
 */
public final class DialogBinding {
    /**
     * The same object that bind received, cast there to LinearLayout; a root of another type makes
     * that cast throw ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Built from the include's view by ToolbarBinding.bind, so the include's inner views are
     * checked there, not in this class.
     */
    public final ToolbarBinding stateInclude;

    public final TextView descriptionText;

    public final TextView footerText;

    public final Button confirmButton;

    private DialogBinding(LinearLayout rootView, ToolbarBinding stateInclude,
            TextView descriptionText, TextView footerText, Button confirmButton) {
        this.rootView = rootView;
        this.stateInclude = stateInclude;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null or addView throws NullPointerException;
     * the one-argument overload passes null and false.
     */
    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.activity_grab_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block to the throw below, and the return is the
        // only normal exit. Lookups run in id order, not field order, so when several views are
        // absent only the first, such as confirm_button, is reported.
        missingId: {
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.state_include;
            View stateIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (stateIncludeView == null) {
                break missingId;
            }
            ToolbarBinding stateInclude = ToolbarBinding.bind(stateIncludeView);

            return new DialogBinding((LinearLayout) rootView, stateInclude, descriptionText,
                    footerText, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
