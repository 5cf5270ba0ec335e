package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the included title bar (R.layout.include_toolbar), whose root is a Toolbar, found by the
 * other bindings under their include id. There is no inflate method here.
 */
public final class StateInclude {
    private final Toolbar rootView;

    public final Toolbar toolbar;

    public final RelativeLayout titleLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    private StateInclude(Toolbar rootView, Toolbar toolbar, RelativeLayout titleLayout,
            TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public Toolbar getRoot() {
        return rootView;
    }

    public static StateInclude bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root is cast, not looked up: toolbar is the same object as rootView.
            Toolbar toolbar = (Toolbar) rootView;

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

            id = R.id.toolbar_title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new StateInclude((Toolbar) rootView, toolbar, titleLayout, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
