/*
 * Binds a layout with four radio buttons, a toolbar and its title header, a content container, a
 * title text and three rows. inflate builds the view tree from its layout resource and passes the
 * root to bind. bind resolves eleven children by id in order and throws NullPointerException for
 * the first one that is absent, so each public field of a returned binding is non-null.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

/**
 * RadioButton
 */
public final class RadioGroupBinding {
    /**
     * Private and exposed through getRoot. It is cast from the view passed to bind, so the layout
     * root must be a LinearLayout.
     */
    private final LinearLayout root;

    public final RadioButton radioOne;

    public final RadioButton radioTwo;

    public final RadioButton radioThree;

    public final RadioButton radioFour;

    public final Toolbar toolbar;

    public final RelativeLayout header;

    public final LinearLayout contentRoot;

    public final TextView title;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    /**
     * Five LinearLayout parameters (root, contentRoot and three rows) and four RadioButton
     * parameters share types. bind's argument order is the only thing tying each view to its
     * field.
     */
    private RadioGroupBinding(LinearLayout root, RadioButton radioOne, RadioButton radioTwo,
                              RadioButton radioThree, RadioButton radioFour, Toolbar toolbar,
                              RelativeLayout header, LinearLayout contentRoot, TextView title,
                              LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree) {
        this.root = root;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.toolbar = toolbar;
        this.header = header;
        this.contentRoot = contentRoot;
        this.title = title;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView only when attachToParent is true. With a null
     * parent that case throws NullPointerException.
     */
    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadioGroupBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of this block to the throw below, and id still holds the id
        // that failed.
        missingId:
        {
            // Example: if radio_one is absent, the block breaks on this first lookup and none of
            // the other ten views are searched. The message names radio_one.
            id = R.id.radio_one;
            RadioButton radio_one = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio_one == null) {
                break missingId;
            }

            id = R.id.radio_two;
            RadioButton radio_two = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio_two == null) {
                break missingId;
            }

            id = R.id.radio_three;
            RadioButton radio_three = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio_three == null) {
                break missingId;
            }

            id = R.id.radio_four;
            RadioButton radio_four = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio_four == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The header is searched from rootView like every other view, not from inside the
            // toolbar found just above.
            id = R.id.toolbar_title_layout;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.content_root;
            LinearLayout content_root = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content_root == null) {
                break missingId;
            }

            // The view with id label_one is stored in the title field.
            id = R.id.label_one;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.row_one;
            LinearLayout row_one = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_one == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout row_two = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_two == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout row_three = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row_three == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root cast fails with
            // ClassCastException if the layout root is not a LinearLayout.
            return new RadioGroupBinding((LinearLayout) rootView, radio_one, radio_two, radio_three,
                    radio_four, toolbar, header, content_root, title, row_one, row_two, row_three
            );
        }
        // getResourceName expands the failing id to its package:type/entry name. It throws
        // Resources.NotFoundException if the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
