/*
 * Gives typed access to the views of the login_form layout: a submit button, title and register
 * texts, an image, and the phone and password fields. The two inflate methods build the tree and
 * pass it to bind. bind looks up six required ids and returns a binding only when all of them
 * exist; otherwise it throws a NullPointerException naming the first missing id. The root is
 * expected to be an AutoLinearLayout, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zhy.autolayout.AutoLinearLayout;

public final class LoginFormBinding {
    private final AutoLinearLayout rootView;

    public final Button submitButton;

    public final TextView titleText;

    public final TextView registerText;

    /**
     * iconImage is bound from front_image, an id that RegisterFormBinding binds as frontImage in
     * its own layout.
     */
    public final ImageView iconImage;

    /**
     * phoneEdit and passwordEdit are only held here; the binding reads and checks no text.
     */
    public final EditText phoneEdit;

    public final EditText passwordEdit;

    private LoginFormBinding(AutoLinearLayout rootView, Button submitButton, TextView titleText, TextView registerText,
            ImageView iconImage, EditText phoneEdit, EditText passwordEdit) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.registerText = registerText;
        this.iconImage = iconImage;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
    }

    public AutoLinearLayout getRoot() {
        return rootView;
    }

    public static LoginFormBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root is inflated detached, and its layout_ attributes get no
        // parent params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the new root rather than parent.
        // Attaching, when requested, happens through addView below.
        View root = inflater.inflate(R.layout.login_form, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginFormBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // submitButton is bound from login_button.
            id = R.id.login_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // titleText comes from form_title_text, not from the title_text id used by the toolbar
            // bindings.
            id = R.id.form_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // registerText is typed TextView (register_text). A Button under that id would still
            // match, since Button extends TextView.
            id = R.id.register_text;
            TextView registerText = ViewBindings.findChildViewById(rootView, id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.front_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.phone_edit;
            // A view with this id that is not an EditText throws ClassCastException at this
            // assignment, before the null check runs.
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            return new LoginFormBinding((AutoLinearLayout) rootView, submitButton, titleText, registerText, iconImage,
                    phoneEdit, passwordEdit);
        }
        // Reached only through a break, with id left at the first missing id in the lookup order
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
