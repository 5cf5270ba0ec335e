/*
 * Looks up the child views of an inflated layout resource by id and keeps them in final fields, so
 * callers reach each widget without searching the tree again. The inflate overloads create the
 * view tree and pass it to bind. bind checks each required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It then wraps the header subtree in a
 * ToolbarBinding and hands everything to the private constructor. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for checkable item layout.
 */
public final class CheckableItemBinding {
    /**
     * Top of the inflated tree. It is kept private and reached only through getRoot, unlike the
     * public child fields.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final TextView titleText;

    /**
     * Nested binding built from the view with id header, so that subtree's own widgets are reached
     * through this object rather than through fields of this class.
     */
    @NonNull
    public final ToolbarBinding includedBinding;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Three separate widgets share one declaration, and each is set from its own id in bind. Field
     * names here do not match their ids, so trace a field to its view through bind rather than by
     * its name.
     */
    @NonNull
    public final TextView statusText, subtitleText, valueText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so bind is the only caller, and every argument has already passed its null check
     * there. The body does plain assignments with no further checks.
     */
    private CheckableItemBinding(
        @NonNull LinearLayout root,
        @NonNull TextView titleText,
        @NonNull CheckBox checkBox,
        @NonNull LinearLayout containerLayout,
        @NonNull Button actionButton,
        @NonNull ProgressBar progressBar,
        @NonNull LinearLayout leftLayout,
        @NonNull LinearLayout rightLayout,
        @NonNull ImageView iconImage,
        @NonNull TextView subtitleText,
        @NonNull ToolbarBinding includedBinding,
        @NonNull TextView statusText,
        @NonNull CheckBox secondCheckBox,
        @NonNull ImageView arrowImage,
        @NonNull TextView valueText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.includedBinding = includedBinding;
        this.statusText = statusText;
        this.secondCheckBox = secondCheckBox;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
    }

    /**
     * Returns the view that was passed to bind. With inflate, that is the freshly inflated root,
     * which is attached to a parent only when isParent was true.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the inflater cannot build parent-specific layout params for the root;
     * they are left to whatever container later adds it.
     */
    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When isParent is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static CheckableItemBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean isParent
    ) {
        // attachToRoot stays false even when a parent is given: the parent only lets the inflater
        // build layout params of the right type, and attaching is done only by the explicit
        // addView below.
        final View view = layoutInflater.inflate(R.layout.activity_wecard, parent, false);
        if (isParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be this layout's root and a LinearLayout; otherwise the final cast throws
     * ClassCastException after all lookups succeed. Example: if the layout lacks btnPay, the first
     * three lookups pass and the fourth throws NullPointerException with text like Missing
     * required view with ID: package:id/btnPay.
     */
    @NonNull
    public static CheckableItemBinding bind(@NonNull View view) {
        // The cast runs before the null test. Casting null does not throw, so a missing view still
        // reaches the check, while a view of another widget class throws ClassCastException here.
        final TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.card_label_text);
        if (titleText == null) {
            // The resource name is looked up only on failure, so the message can say which id was
            // absent.
            final String name = view.getResources().getResourceName(R.id.card_label_text);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.new_card_check);
        if (checkBox == null) {
            final String name = view.getResources().getResourceName(R.id.new_card_check);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.saved_card_layout);
        if (containerLayout == null) {
            final String name = view.getResources().getResourceName(R.id.saved_card_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.btnPay);
        if (actionButton == null) {
            final String name = view.getResources().getResourceName(R.id.btnPay);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar == null) {
            final String name = view.getResources().getResourceName(R.id.progress_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.saved_card_option);
        if (leftLayout == null) {
            final String name = view.getResources().getResourceName(R.id.saved_card_option);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.new_card_option);
        if (rightLayout == null) {
            final String name = view.getResources().getResourceName(R.id.new_card_option);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.mastercard_icon);
        if (iconImage == null) {
            final String name = view.getResources().getResourceName(R.id.mastercard_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.amount_text);
        if (subtitleText == null) {
            final String name = view.getResources().getResourceName(R.id.amount_text);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Kept as a plain View rather than a cast widget, because it is only handed on to
        // ToolbarBinding.bind.
        final View includedView = ViewBindings.findChildViewById(view, R.id.header);
        if (includedView == null) {
            final String name = view.getResources().getResourceName(R.id.header);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // There is no try block, so any exception from binding the header propagates and fails
        // this whole bind.
        final ToolbarBinding includedBinding = ToolbarBinding.bind(includedView);
        final TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.saved_card_number_text);
        if (statusText == null) {
            final String name = view.getResources().getResourceName(R.id.saved_card_number_text);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final CheckBox secondCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.use_saved_check);
        if (secondCheckBox == null) {
            final String name = view.getResources().getResourceName(R.id.use_saved_check);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, R.id.visa_icon);
        if (arrowImage == null) {
            final String name = view.getResources().getResourceName(R.id.visa_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.card_info_text);
        if (valueText == null) {
            final String name = view.getResources().getResourceName(R.id.card_info_text);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // Arguments are positional and follow the constructor's parameter list, not field order.
        // There are four TextViews, two CheckBoxes, two ImageViews and four LinearLayouts, so
        // swapping two of the same type would compile and silently bind the wrong widget.
        return new CheckableItemBinding(
            (LinearLayout) view,
            titleText,
            checkBox,
            containerLayout,
            actionButton,
            progressBar,
            leftLayout,
            rightLayout,
            iconImage,
            subtitleText,
            includedBinding,
            statusText,
            secondCheckBox,
            arrowImage,
            valueText
        );
    }
}
