package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a title bar whose root is a Toolbar (R.layout.include_toolbar_header), found by the other
 * bindings under their include id. There is no inflate method here. Its screens read the bar under
 * different names: the title layout with its two texts, the outer bar layout with its action text, and
 * the header layout with its title.
 */
public final class ToolbarHeaderBinding {
    private final Toolbar rootView;

    public final Toolbar toolbar;

    public final RelativeLayout toolbarLayout;

    public final RelativeLayout titleLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView actionText;

    public final RelativeLayout headerLayout;

    public final TextView titleView;

    private ToolbarHeaderBinding(Toolbar rootView, Toolbar toolbar, RelativeLayout toolbarLayout,
            RelativeLayout titleLayout, TextView titleText, TextView subtitleText,
            TextView actionText, RelativeLayout headerLayout, TextView titleView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
    }

    public Toolbar getRoot() {
        return rootView;
    }

    public static ToolbarHeaderBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root is cast, not looked up: toolbar is the same object as rootView.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new ToolbarHeaderBinding((Toolbar) rootView, toolbar, toolbarLayout, titleLayout,
                    titleText, subtitleText, actionText, headerLayout, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
