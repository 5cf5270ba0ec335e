/*
 * Binds the register_form layout, a form with a check box, a send button, five edit texts, two
 * images, two texts and a nested toolbar. inflate creates the tree, and bind fills every field by
 * looking up twelve required ids in one fixed order. The toolbar subtree is bound through
 * ToolbarBinding.bind. The first absent id stops binding with a NullPointerException that names
 * it, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.register_form. Field names do not always match ids: sendButton is
 * register_text, labelText is button_resend, emailEdit is phone_edit and remarkEdit is code_edit.
 * Edits to the layout must follow the ids, not the field names.
 */
public final class RegisterFormBinding {
    private final LinearLayout rootView;

    /**
     * agreeCheck uses agree_check, the same id AgreementDialogBinding binds as a CheckBox in its
     * own layout.
     */
    public final CheckBox agreeCheck;

    public final Button sendButton;

    public final EditText nameEdit;

    public final EditText idEdit;

    public final ImageView frontImage;

    public final ImageView backImage;

    public final EditText addressEdit;

    public final EditText emailEdit;

    public final EditText remarkEdit;

    /**
     * labelText is typed TextView, so the view under button_resend may also be a Button.
     */
    public final TextView labelText;

    /**
     * Nested binding for the toolbar subtree, holding that toolbar's own title and subtitle views.
     */
    public final ToolbarBinding toolbar;

    public final TextView tipText;

    private RegisterFormBinding(LinearLayout rootView, CheckBox agreeCheck, Button sendButton, EditText nameEdit,
            EditText idEdit, ImageView frontImage, ImageView backImage, EditText addressEdit, EditText emailEdit,
            EditText remarkEdit, TextView labelText, ToolbarBinding toolbar, TextView tipText) {
        this.rootView = rootView;
        this.agreeCheck = agreeCheck;
        this.sendButton = sendButton;
        this.nameEdit = nameEdit;
        this.idEdit = idEdit;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.addressEdit = addressEdit;
        this.emailEdit = emailEdit;
        this.remarkEdit = remarkEdit;
        this.labelText = labelText;
        this.toolbar = toolbar;
        this.tipText = tipText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RegisterFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so the new root is returned rather than parent;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.register_form, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterFormBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.agree_check;
            CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }

            id = R.id.register_text;
            // register_text must be a Button here, while LoginFormBinding accepts any TextView
            // under the same id; each binding checks the types in its own layout only.
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.name_edit;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.id_edit;
            EditText idEdit = ViewBindings.findChildViewById(rootView, id);
            if (idEdit == null) {
                break missingId;
            }

            id = R.id.front_image;
            // frontImage and backImage are only held; the binding sets no image content.
            ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
            if (frontImage == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.address_edit;
            EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.phone_edit;
            EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.code_edit;
            EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
            if (remarkEdit == null) {
                break missingId;
            }

            id = R.id.button_resend;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View. ToolbarBinding.bind does the Toolbar cast and its own
            // child checks, and any exception it throws propagates out of this bind.
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarBinding);

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only after all twelve lookups succeed.
            return new RegisterFormBinding((LinearLayout) rootView, agreeCheck, sendButton, nameEdit, idEdit, frontImage,
                    backImage, addressEdit, emailEdit, remarkEdit, labelText, toolbar, tipText);
        }
        // Reached only through a break, so id is the first missing id in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
