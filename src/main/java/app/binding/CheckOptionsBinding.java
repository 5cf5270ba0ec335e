/*
 * Binds a layout holding four checkboxes, six option rows with six labels, an action button and an
 * included header wrapped as a StateInclude. inflate builds the tree from its layout resource and
 * passes the root to bind. bind resolves eighteen children one after another and gives up at the
 * first missing id. On success every public field is non-null and fixed for the life of the
 * binding. On failure a NullPointerException names the missing view and no binding exists.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * 复选框
 */
public final class CheckOptionsBinding {
    /**
     * Private and reached through getRoot. bind casts the view it is given to this type, so that
     * view must be a LinearLayout.
     */
    private final LinearLayout root;

    public final CheckBox checkBoxOne;

    public final Button actionButton;

    public final CheckBox checkBoxTwo;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final LinearLayout rowFive;

    public final LinearLayout rowSix;

    public final CheckBox checkBoxThree;

    public final StateInclude titleBar;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final CheckBox checkBoxFour;

    /**
     * Nineteen parameters, many sharing a type (four CheckBox, six LinearLayout rows and six
     * TextView), so the compiler does not check their order. bind's argument list must stay
     * aligned with this parameter list, or views land in the wrong fields.
     */
    private CheckOptionsBinding(LinearLayout root, CheckBox checkBoxOne, Button actionButton,
                                CheckBox checkBoxTwo, LinearLayout rowOne, LinearLayout rowTwo,
                                LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive,
                                LinearLayout rowSix, CheckBox checkBoxThree,
                                StateInclude titleBar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, CheckBox checkBoxFour) {
        this.root = root;
        this.checkBoxOne = checkBoxOne;
        this.actionButton = actionButton;
        this.checkBoxTwo = checkBoxTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.checkBoxThree = checkBoxThree;
        this.titleBar = titleBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.checkBoxFour = checkBoxFour;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CheckOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; addView does so only when attachToParent is
     * true. A null parent in that case throws NullPointerException.
     */
    public static CheckOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order. The first null result ends the labeled block with id still set
     * to that lookup's id.
     */
    public static CheckOptionsBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Several ids differ in wording from the fields they fill: agree_check becomes
            // checkBoxOne, btnPay becomes actionButton, phone_item becomes rowOne and
            // pickup_time_text becomes labelFive.
            id = R.id.agree_check;
            CheckBox check_box_one = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (check_box_one == null) {
                break missingId;
            }

            id = R.id.btnPay;
            Button action_button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (action_button == null) {
                break missingId;
            }

            id = R.id.check_box_two;
            CheckBox check_box_two = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (check_box_two == null) {
                break missingId;
            }

            id = R.id.phone_item;
            LinearLayout row_one = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_one == null) {
                break missingId;
            }

            id = R.id.option_row_two;
            LinearLayout row_two = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_two == null) {
                break missingId;
            }

            id = R.id.option_row_three;
            LinearLayout row_three = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_three == null) {
                break missingId;
            }

            id = R.id.option_row_four;
            LinearLayout row_four = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_four == null) {
                break missingId;
            }

            id = R.id.option_row_five;
            LinearLayout row_five = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_five == null) {
                break missingId;
            }

            id = R.id.option_row_six;
            LinearLayout row_six = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_six == null) {
                break missingId;
            }

            id = R.id.check_box_three;
            CheckBox check_box_three = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (check_box_three == null) {
                break missingId;
            }

            // The header is found as a plain View and wrapped by StateInclude.bind. The result is
            // passed on as the titleBar argument.
            id = R.id.header;
            View includedRowView = ViewBindings.findChildViewById(rootView, id);
            if (includedRowView == null) {
                break missingId;
            }
            StateInclude included_row = StateInclude.bind(includedRowView);

            // Example: if every view before this one exists but title1_first is absent, the block
            // breaks with id equal to R.id.title1_first. The exception message carries that id's
            // resource name, and later views such as check_box_four are never looked up.
            id = R.id.title1_first;
            TextView label_one = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label_one == null) {
                break missingId;
            }

            id = R.id.title1_second;
            TextView label_two = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label_two == null) {
                break missingId;
            }

            id = R.id.option_label_three;
            TextView label_three = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label_three == null) {
                break missingId;
            }

            id = R.id.option_label_four;
            TextView label_four = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label_four == null) {
                break missingId;
            }

            id = R.id.pickup_time_text;
            TextView label_five = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label_five == null) {
                break missingId;
            }

            id = R.id.option_label_six;
            TextView label_six = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label_six == null) {
                break missingId;
            }

            id = R.id.check_box_four;
            CheckBox check_box_four = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (check_box_four == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. check_box_four goes last to match
            // the constructor's final parameter.
            return new CheckOptionsBinding((LinearLayout) rootView, check_box_one, action_button,
                    check_box_two, row_one, row_two, row_three, row_four, row_five, row_six, check_box_three, included_row, label_one, label_two, label_three, label_four, label_five, label_six, check_box_four
            );
        }
        // getResourceName gives the full package:type/entry form of the failing id. If the id
        // cannot be resolved, it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
