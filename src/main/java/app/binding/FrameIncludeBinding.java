/*
 * Binds a LinearLayout-rooted layout that holds a frame container and a header, using the same
 * inflate-then-bind path as the other bindings here. inflate creates and optionally attaches the
 * tree. bind finds both ids, wraps the header in a ToolbarBinding, and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import com.ixririo.shop.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for a layout with a frame container and one included view.
 */
public final class FrameIncludeBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ToolbarBinding includedBinding;

    private FrameIncludeBinding(
        @NonNull LinearLayout root,
        @NonNull FrameLayout frameContainer,
        @NonNull ToolbarBinding includedBinding
    ) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.includedBinding = includedBinding;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameIncludeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FrameIncludeBinding inflate(
        @NonNull LayoutInflater layoutInflater,
        ViewGroup parent,
        boolean isParent
    ) {
        // attachToRoot stays false; when isParent is true, the non-null parent receives the view
        // through addView instead.
        final View view = layoutInflater.inflate(R.layout.activity_dbs_pay, parent, false);
        if (isParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameIncludeBinding bind(@NonNull View view) {
        // Checked first, so a layout missing both ids reports frame_container rather than header.
        final FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container);
        if (frameContainer == null) {
            final String name = view.getResources().getResourceName(R.id.frame_container);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final View includedView = ViewBindings.findChildViewById(view, R.id.header);
        if (includedView == null) {
            final String name = view.getResources().getResourceName(R.id.header);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        final ToolbarBinding includedBinding = ToolbarBinding.bind(includedView);
        // The root cast assumes a LinearLayout root. Any other root type throws
        // ClassCastException, but only after both lookups have passed.
        return new FrameIncludeBinding((LinearLayout) view, frameContainer, includedBinding);
    }
}
