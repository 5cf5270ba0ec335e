/*
 * Binds a form layout: a bar include, a message, one editable field and a submit button, all
 * required. Either inflate overload builds the tree and calls bind. bind finds the views by id in
 * alphabetical order, hands the include's view to StateInclude.bind and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_input_form: the title bar include, a message, one input field and
 * the submit button.
 */
public final class InputFormBinding {
    private final LinearLayout rootView;

    /**
     * Filled by StateInclude.bind from the state_include view; that type's inner views are checked
     * by its own bind.
     */
    public final StateInclude stateInclude;

    public final TextView messageText;

    public final EditText inputField;

    public final Button submitButton;

    private InputFormBinding(LinearLayout rootView, StateInclude stateInclude, TextView messageText,
            EditText inputField, Button submitButton) {
        this.rootView = rootView;
        this.stateInclude = stateInclude;
        this.messageText = messageText;
        this.inputField = inputField;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InputFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent makes addView throw NullPointerException.
     */
    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.activity_input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputFormBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.input_field;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.state_include;
            View stateIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (stateIncludeView == null) {
                break missingId;
            }
            // The nested bind happens before submit_button is looked up, so a missing
            // submit_button is reported only after the include has bound successfully.
            StateInclude stateInclude = StateInclude.bind(stateIncludeView);

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // All four lookups succeeded here; rootView must be a LinearLayout or this cast throws
            // ClassCastException.
            return new InputFormBinding((LinearLayout) rootView, stateInclude, messageText,
                    inputField, submitButton);
        }
        // For example, if message_text is absent, id was last set to R.id.message_text and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
