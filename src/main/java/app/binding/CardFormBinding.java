/*
 * Binds a card-entry form layout: an EditCard field, two text inputs, an included header row
 * wrapped as a StateInclude, and a submit button. inflate creates the view tree and passes the
 * root to bind. bind resolves each child by id in declaration order and throws
 * NullPointerException for the first one that is absent, so a binding it returns never holds a
 * null field.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixririo.shop.mvp.mastercard.widget.EditCard;

import androidx.viewbinding.ViewBindings;

/**
 * 信用卡
 */
public final class CardFormBinding {
    private final LinearLayout root;

    public final EditCard card;

    public final EditText firstInput;

    public final EditText secondInput;

    public final StateInclude includedRow;

    public final Button submitButton;

    private CardFormBinding(LinearLayout root, EditCard card,
                            EditText firstInput, EditText secondInput,
                            StateInclude includedRow, Button submitButton) {
        this.root = root;
        this.card = card;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.includedRow = includedRow;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CardFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, then calls addView only when asked, so the root is
        // added at most once. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.card_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run card, inputs, header, button. The first one that is absent decides which id the
     * exception reports, and later views are not searched.
     */
    public static CardFormBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.card_number;
            EditCard card = (EditCard) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // The view with id search_field becomes firstInput.
            id = R.id.search_field;
            EditText first_input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (first_input == null) {
                break missingId;
            }

            id = R.id.second_input;
            EditText second_input = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (second_input == null) {
                break missingId;
            }

            // The header is fetched as a plain View and then handed to StateInclude.bind. That
            // call happens only after the card and both inputs have been found.
            id = R.id.header;
            View includedRowView = ViewBindings.findChildViewById(rootView, id);
            if (includedRowView == null) {
                break missingId;
            }
            StateInclude included_row = StateInclude.bind(includedRowView);

            id = R.id.submit_button;
            Button submit_button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submit_button == null) {
                break missingId;
            }

            // Root is cast to LinearLayout, so a layout with another root type fails here with
            // ClassCastException even when every child was found.
            return new CardFormBinding((LinearLayout) rootView, card, first_input, second_input, included_row, submit_button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
