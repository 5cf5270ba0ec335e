package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binding for R.layout.agreement_dialog. All four views are required and are non-null after bind.
 */
public final class AgreementDialogBinding {
    private final AutoLinearLayout rootView;

    public final CheckBox checkBox;

    public final Button leftButton;

    public final Button rightButton;

    public final TextView messageText;

    private AgreementDialogBinding(AutoLinearLayout rootView, CheckBox checkBox, Button leftButton, Button rightButton,
            TextView messageText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageText = messageText;
    }

    public AutoLinearLayout getRootView() {
        return rootView;
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AgreementDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView does the attaching instead of inflate, so bind always gets the layout root.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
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
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.left_button;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.right_button;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // messageText comes from tip_text, the same id RegisterFormBinding binds as tipText.
            id = R.id.tip_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not an AutoLinearLayout, even after every
            // child was found.
            return new AgreementDialogBinding((AutoLinearLayout) rootView, checkBox, leftButton, rightButton,
                    messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
