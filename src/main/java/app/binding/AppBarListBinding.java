/*
 * Wraps one inflated layout and exposes its app bar, toolbar, header, avatar, info texts, action
 * button and product list as typed final fields. inflate builds the view tree from its layout
 * resource and hands the root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one it cannot find. Once bind returns, every public field is non-null. If
 * any lookup fails, no binding is created and a NullPointerException naming the missing id is
 * thrown instead. The root stays private and is reached only through getRoot.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * 列表
 */
public final class AppBarListBinding {
    /**
     * Root of the layout. bind casts the view it is given to CoordinatorLayout, so a layout with
     * any other root type fails with ClassCastException.
     */
    private final CoordinatorLayout root;

    public final AppBarLayout appBarLayout;

    public final Button actionButton;

    public final ImageView avatarImage;

    public final LinearLayout infoLayout;

    public final RecyclerView productList;

    public final Toolbar toolbar;

    public final RelativeLayout headerLayout;

    public final TextView subtitleText;

    public final TextView usernameText;

    public final TextView nameText;

    public final TextView phoneText;

    public final TextView roleText;

    /**
     * Private, so instances come only from bind after every view has been checked for null. Five
     * parameters share the TextView type, so the compiler cannot catch a swapped argument. bind
     * passes first_text, second_text, third_text, fourth_text and fifth_text into subtitleText,
     * usernameText, nameText, phoneText and roleText, in that order.
     */
    private AppBarListBinding(CoordinatorLayout root, AppBarLayout appBarLayout, Button actionButton,
                              ImageView avatarImage, LinearLayout infoLayout, RecyclerView productList,
                              Toolbar toolbar, RelativeLayout headerLayout, TextView subtitleText,
                              TextView usernameText, TextView nameText, TextView phoneText,
                              TextView roleText) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.productList = productList;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.usernameText = usernameText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.roleText = roleText;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere.
     */
    public static AppBarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView runs only when attachToParent is
     * true, so the tree is added at most once. Passing parent still lets the inflater build
     * LayoutParams suited to it. A null parent with attachToParent true throws
     * NullPointerException at addView.
     */
    public static AppBarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppBarListBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Labeled block: each failed lookup breaks out of it, skipping the constructor and falling
        // through to the throw. Only a complete set of views reaches the return.
        missingId:
        {
            id = R.id.app_bar;
            com.google.android.material.appbar.AppBarLayout app_bar =
                    (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (app_bar == null) {
                break missingId;
            }

            id = R.id.app_bar_button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.app_bar_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.app_bar_container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Example: if app_bar through app_bar_container are all found but this lookup returns
            // null, id is still R.id.recyclerView at the break. The exception message then ends
            // with that id's resource name, and the later views are never searched.
            id = R.id.recyclerView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.app_bar_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title_layout;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.app_bar_first_text;
            TextView first_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (first_text == null) {
                break missingId;
            }

            id = R.id.app_bar_second_text;
            TextView second_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (second_text == null) {
                break missingId;
            }

            id = R.id.profile_name_text;
            TextView third_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (third_text == null) {
                break missingId;
            }

            id = R.id.mobile_text;
            TextView fourth_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourth_text == null) {
                break missingId;
            }

            id = R.id.app_bar_fifth_text;
            TextView fifth_text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifth_text == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The argument order must match the
            // constructor's parameter order.
            return new AppBarListBinding((CoordinatorLayout) rootView, app_bar, button, image, container, list,
                    toolbar, header, first_text, second_text, third_text, fourth_text, fifth_text
            );
        }
        // getResourceName turns the numeric id into its full package:type/entry name. It throws
        // Resources.NotFoundException instead if the id has no name in rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
