/*
 * Binds the filter_menu layout: five radio buttons, a toolbar with its header layout and title,
 * and five linear layouts, each exposed as a final field. inflate creates the tree, and bind fills
 * the fields by looking up thirteen required ids in a fixed order. bind stops at the first id that
 * is absent and throws with its resource name. Field names do not follow the ids, so the lookups
 * in bind are the reference for which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class FilterMenuBinding {
    private final LinearLayout rootView;

    /**
     * radioAll through radioSales map, in order, to fifteenmin_radio, thirtymin_radio, now_radio,
     * one_hour_radio and fortyfivemin_radio.
     */
    public final RadioButton radioAll;

    public final RadioButton radioNew;

    public final RadioButton radioHot;

    public final RadioButton radioPrice;

    public final RadioButton radioSales;

    public final Toolbar toolbar;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    /**
     * layoutOne through layoutFive map, in order, to thirtymin_layout, fortyfivemin_layout,
     * now_layout, one_hour_layout and fifteenmin_layout. This order differs from the radio fields:
     * the layout sharing an id prefix with radioAll is layoutFive.
     */
    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final LinearLayout layoutThree;

    public final LinearLayout layoutFour;

    public final LinearLayout layoutFive;

    private FilterMenuBinding(LinearLayout rootView, RadioButton radioAll, RadioButton radioNew, RadioButton radioHot,
            RadioButton radioPrice, RadioButton radioSales, Toolbar toolbar, RelativeLayout headerLayout,
            TextView titleText, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree,
            LinearLayout layoutFour, LinearLayout layoutFive) {
        this.rootView = rootView;
        this.radioAll = radioAll;
        this.radioNew = radioNew;
        this.radioHot = radioHot;
        this.radioPrice = radioPrice;
        this.radioSales = radioSales;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static FilterMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns the new root rather than parent.
        // parent only supplies layout params, and addView below does the attach.
        View root = inflater.inflate(R.layout.filter_menu, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterMenuBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Radio buttons are looked up first, then the toolbar group, then the layouts. When
            // several ids are missing, only the first in this order appears in the exception: with
            // both now_radio and now_layout absent, the message names now_radio.
            id = R.id.fifteenmin_radio;
            RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
            if (radioAll == null) {
                break missingId;
            }

            id = R.id.thirtymin_radio;
            RadioButton radioNew = ViewBindings.findChildViewById(rootView, id);
            if (radioNew == null) {
                break missingId;
            }

            id = R.id.now_radio;
            RadioButton radioHot = ViewBindings.findChildViewById(rootView, id);
            if (radioHot == null) {
                break missingId;
            }

            id = R.id.one_hour_radio;
            RadioButton radioPrice = ViewBindings.findChildViewById(rootView, id);
            if (radioPrice == null) {
                break missingId;
            }

            id = R.id.fortyfivemin_radio;
            RadioButton radioSales = ViewBindings.findChildViewById(rootView, id);
            if (radioSales == null) {
                break missingId;
            }

            id = R.id.menu_toolbar;
            // The toolbar is found as a descendant by menu_toolbar, unlike the title bar bindings,
            // which take the Toolbar itself as their root.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title_layout;
            // Typed RelativeLayout, as in the toolbar bindings that look up the same
            // toolbar_title_layout id.
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.menu_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.thirtymin_layout;
            LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.fortyfivemin_layout;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.now_layout;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.one_hour_layout;
            LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.fifteenmin_layout;
            LinearLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFive == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes last, so a wrong root type shows up as
            // ClassCastException only after every child lookup has passed.
            return new FilterMenuBinding((LinearLayout) rootView, radioAll, radioNew, radioHot, radioPrice, radioSales,
                    toolbar, headerLayout, titleText, layoutOne, layoutTwo, layoutThree, layoutFour, layoutFive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
