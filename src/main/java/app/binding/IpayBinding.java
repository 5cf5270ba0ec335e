/*
 * Gives typed access to the fifteen views and one toolbar include of a layout with amount and
 * promo code fields, a terms switch and a pay button, so screen code reads fields instead of
 * searching the tree. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up every id in alphabetical order and delegates the include to ToolbarBinding.bind. It either
 * returns a binding with every field set or throws NullPointerException naming the first id it
 * could not find. Instances are created only through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.ipay, the pay-at-outlet screen. Every field is non-null once bind returns.
 */
public final class IpayBinding {
    /**
     * Distinct from rootContainer: this is the view bind was given, while rootContainer is a
     * LinearLayout found by id beneath it.
     */
    private final LinearLayout rootView;

    /**
     * Created by ToolbarBinding.bind from the toolbar_include view, which checks the include's own
     * children.
     */
    public final ToolbarBinding toolbarInclude;

    public final LinearLayout rootContainer;

    public final ImageView iconImage;

    public final TextView brandText;

    public final TextView branchText;

    public final ImageView topupIcon;

    public final TextView balanceText;

    /**
     * amountEdit and promoCodeEdit are the two editable fields; this binding only holds them, and
     * no code here reads or validates their text.
     */
    public final EditText amountEdit;

    public final TextView amountText;

    public final EditText promoCodeEdit;

    public final LinearLayout discountLayout;

    public final TextView discountText;

    public final LinearLayout adLayout;

    public final LinearLayout termsLayout;

    /**
     * The generic lookup casts on assignment, so a view of another class under terms_switch throws
     * ClassCastException rather than the missing-view exception.
     */
    public final Switch termsSwitch;

    public final Button payButton;

    private IpayBinding(LinearLayout rootView, ToolbarBinding toolbarInclude,
            LinearLayout rootContainer, ImageView iconImage, TextView brandText,
            TextView branchText, ImageView topupIcon, TextView balanceText, EditText amountEdit,
            TextView amountText, EditText promoCodeEdit, LinearLayout discountLayout,
            TextView discountText, LinearLayout adLayout, LinearLayout termsLayout,
            Switch termsSwitch, Button payButton) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.rootContainer = rootContainer;
        this.iconImage = iconImage;
        this.brandText = brandText;
        this.branchText = branchText;
        this.topupIcon = topupIcon;
        this.balanceText = balanceText;
        this.amountEdit = amountEdit;
        this.amountText = amountText;
        this.promoCodeEdit = promoCodeEdit;
        this.discountLayout = discountLayout;
        this.discountText = discountText;
        this.adLayout = adLayout;
        this.termsLayout = termsLayout;
        this.termsSwitch = termsSwitch;
        this.payButton = payButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IpayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build the root's layout params from it even without
     * attaching; attachToParent true with a null parent fails in addView.
     */
    public static IpayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.ipay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IpayBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The sixteen lookups run in alphabetical id order, not in field or constructor order. The
        // block is left at the first null, so a layout missing both discount_text and pay_button
        // reports only discount_text.
        missingId: {
            id = R.id.ad_layout;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.amount_edit;
            EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
            if (amountEdit == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.branch_text;
            TextView branchText = ViewBindings.findChildViewById(rootView, id);
            if (branchText == null) {
                break missingId;
            }

            id = R.id.brand_text;
            TextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = R.id.discount_layout;
            LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.pay_button;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.promo_code_edit;
            EditText promoCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeEdit == null) {
                break missingId;
            }

            id = R.id.root_container;
            LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.terms_layout;
            LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
            if (termsLayout == null) {
                break missingId;
            }

            id = R.id.terms_switch;
            Switch termsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (termsSwitch == null) {
                break missingId;
            }

            id = R.id.toolbar_include;
            View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            // Called only after fourteen lookups and toolbar_include have succeeded. topup_icon is
            // still checked afterwards, so a failure there discards this nested binding.
            ToolbarBinding toolbarInclude = ToolbarBinding.bind(toolbarIncludeView);

            id = R.id.topup_icon;
            ImageView topupIcon = ViewBindings.findChildViewById(rootView, id);
            if (topupIcon == null) {
                break missingId;
            }

            // Constructor argument order differs from lookup order; the local names keep each view
            // matched to its field.
            return new IpayBinding((LinearLayout) rootView, toolbarInclude, rootContainer,
                    iconImage, brandText, branchText, topupIcon, balanceText, amountEdit,
                    amountText, promoCodeEdit, discountLayout, discountText, adLayout, termsLayout,
                    termsSwitch, payButton);
        }
        // id is the last id assigned, the one whose lookup returned null, e.g. R.id.topup_icon if
        // only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
