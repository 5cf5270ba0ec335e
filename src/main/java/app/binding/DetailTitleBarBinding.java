/*
 * Wraps an already inflated Toolbar and its title and content sub-layouts in typed fields. There
 * is no inflate method, so the caller supplies the Toolbar view and calls bind. bind casts the
 * root first, then looks up four required children, and throws naming the first one that is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class DetailTitleBarBinding {
    private final Toolbar rootView;

    /**
     * Same object as rootView, kept as a separate field typed Toolbar.
     */
    public final Toolbar toolbar;

    public final RelativeLayout titleLayout;

    public final TextView titleText;

    public final RelativeLayout contentLayout;

    public final TextView contentText;

    private DetailTitleBarBinding(Toolbar rootView, Toolbar toolbar, RelativeLayout titleLayout, TextView titleText,
            RelativeLayout contentLayout, TextView contentText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
    }

    public Toolbar getRootView() {
        return rootView;
    }

    public static DetailTitleBarBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a Toolbar throws
            // ClassCastException before any id is checked.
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

            // contentLayout and contentText come from toolbar_content_layout and subtitle_text,
            // while titleLayout and titleText use the same ids as ToolbarBinding.
            id = R.id.toolbar_content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            return new DetailTitleBarBinding((Toolbar) rootView, toolbar, titleLayout, titleText, contentLayout,
                    contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
