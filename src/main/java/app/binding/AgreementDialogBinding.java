/*
 * Holds typed references to the views of the agreement_dialog layout, so callers reach the check
 * box, both buttons and the terms text without their own lookups. inflate builds the view tree and
 * hands it to bind. bind looks up each required id in turn and either returns a filled binding or
 * throws, naming the first id it could not find. The fields are final, so a binding keeps pointing
 * at the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zhy.autolayout.AutoLinearLayout;

public final class AgreementDialogBinding {
    private final AutoLinearLayout rootView;

    public final CheckBox agreeCheckBox;

    public final Button loginButton;

    public final Button registerButton;

    public final TextView termsText;

    private AgreementDialogBinding(AutoLinearLayout rootView, CheckBox agreeCheckBox, Button loginButton, Button registerButton,
            TextView termsText) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.termsText = termsText;
    }

    public AutoLinearLayout getRoot() {
        return rootView;
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent, and attachToParent
        // false keeps the addView branch from running on that null.
        return inflate(inflater, null, false);
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, since it would then return parent instead of the
        // new root. parent is still passed so the root's layout_ attributes become params for that
        // parent type, and the attach is done by addView below.
        View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AgreementDialogBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.agree_check;
            // findChildViewById is generic, so a view with this id that is not a CheckBox throws
            // ClassCastException at this assignment instead of reaching the missing-id message.
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.login_button;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.register_text;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            // termsText is the terms link; its id is the one the screen's click switch compares.
            id = R.id.terms_text;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            // The cast assumes the layout root is an AutoLinearLayout; any other root type throws
            // ClassCastException, but only after all four lookups succeed.
            return new AgreementDialogBinding((AutoLinearLayout) rootView, agreeCheckBox, loginButton, registerButton,
                    termsText);
        }
        // Reached only through a break, so id is the first id in lookup order that was missing,
        // and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
