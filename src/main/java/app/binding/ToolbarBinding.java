/*
 * Binds a Toolbar to its title layout, title text and subtitle text. It is the nested binding that
 * ProfileHeaderBinding, RefreshListBinding2, RegisterFormBinding and ScannerBinding use for their
 * toolbar subtrees. bind receives the Toolbar view itself, casts it, then requires the three
 * children in order. It throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    private final Toolbar rootView;

    /**
     * Same object as rootView, kept as a separate field typed Toolbar.
     */
    public final Toolbar toolbar;

    public final RelativeLayout titleLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    private ToolbarBinding(Toolbar rootView, Toolbar toolbar, RelativeLayout titleLayout, TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public Toolbar getRootView() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any lookup, so a parent binding that passes a view which is not
            // a Toolbar gets ClassCastException here, not the missing-view message.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbar_title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ToolbarBinding((Toolbar) rootView, toolbar, titleLayout, titleText, subtitleText);
        }
        // The name is resolved from this root's resources, so a missing child is reported under
        // its own id even when a parent binding started the call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
