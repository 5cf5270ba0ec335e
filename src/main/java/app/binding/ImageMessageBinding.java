/*
 * Binds a layout with an included bar, an image and a message text. inflate creates the tree and
 * passes its root to bind, which finds each view by id and delegates the include's inner views to
 * DetailTitleBarBinding.bind. The first absent id stops the lookup and is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_invite_friend: the title bar include (read through
 * DetailTitleBarBinding), an image and a message text.
 */
public final class ImageMessageBinding {
    private final LinearLayout rootView;

    /**
     * Created by DetailTitleBarBinding.bind from the view with id footer_include; that call runs
     * before image_view and message_text are looked up.
     */
    public final DetailTitleBarBinding footerInclude;

    public final ImageView imageView;

    public final TextView messageText;

    private ImageMessageBinding(LinearLayout rootView, DetailTitleBarBinding footerInclude,
            ImageView imageView, TextView messageText) {
        this.rootView = rootView;
        this.footerInclude = footerInclude;
        this.imageView = imageView;
        this.messageText = messageText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageMessageBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.footer_include;
            View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (footerIncludeView == null) {
                break missingId;
            }
            // Runs as soon as the include is found, so an error from the nested bind surfaces
            // before the remaining two lookups. If image_view is then absent, this nested binding
            // is simply discarded.
            DetailTitleBarBinding footerInclude = DetailTitleBarBinding.bind(footerIncludeView);

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new ImageMessageBinding((LinearLayout) rootView, footerInclude, imageView,
                    messageText);
        }
        // id holds the last id tried, which is the missing one, e.g. R.id.message_text when only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
