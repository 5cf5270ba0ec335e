/*
 * Binds the profile_header layout: two linear layouts, a nested toolbar and five text views. bind
 * looks up each required id in order and hands the toolbar subtree to ToolbarBinding.bind, so the
 * header holds a ToolbarBinding rather than the raw view. A missing id ends binding with a
 * NullPointerException naming it; a missing id inside the toolbar is named by ToolbarBinding
 * instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding {
    private final LinearLayout rootView;

    public final LinearLayout headerLayout;

    public final LinearLayout infoLayout;

    /**
     * Nested binding for the view under R.id.toolbar; its own fields give the title layout and
     * title views.
     */
    public final ToolbarBinding toolbar;

    public final TextView titleText;

    public final TextView nameText;

    public final TextView dateText;

    public final TextView countText;

    /**
     * statusText is bound from done_button and typed TextView, so a Button under that id still
     * matches.
     */
    public final TextView statusText;

    private ProfileHeaderBinding(LinearLayout rootView, LinearLayout headerLayout, LinearLayout infoLayout,
            ToolbarBinding toolbar, TextView titleText, TextView nameText, TextView dateText, TextView countText,
            TextView statusText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so the new root is returned rather than parent;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileHeaderBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because ToolbarBinding.bind does its own Toolbar cast; a
            // view here that is not a Toolbar throws ClassCastException in that call.
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // Called only after the null check, so ToolbarBinding.bind never receives null here.
            // It can still throw for its own missing children, and that exception propagates out
            // of this bind.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarBinding);

            id = R.id.profile_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.done_button;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight lookups have succeeded.
            return new ProfileHeaderBinding((LinearLayout) rootView, headerLayout, infoLayout, toolbar, titleText,
                    nameText, dateText, countText, statusText);
        }
        // getResourceName yields "package:id/entry", so a missing done_button reads "Missing
        // required view with ID: <package>:id/done_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
