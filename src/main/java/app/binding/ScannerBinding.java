/*
 * Binds the scanner layout, which holds a nested toolbar under title_bar and a ZBarView from the
 * imported QR code library. bind finds title_bar and wraps it with ToolbarBinding.bind, then finds
 * zbar_view. It throws with the resource name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

public final class ScannerBinding {
    private final LinearLayout rootView;

    public final ToolbarBinding titleBar;

    /**
     * Only held here; starting or stopping the scanner is up to whoever owns this binding.
     */
    public final ZBarView zbarView;

    private ScannerBinding(LinearLayout rootView, ToolbarBinding titleBar, ZBarView zbarView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.zbarView = zbarView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so the new root is returned rather than parent.
        View root = inflater.inflate(R.layout.scanner, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScannerBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.title_bar;
            // The nested toolbar here sits under title_bar, not under the toolbar id that the
            // other layouts use, so ToolbarBinding.bind depends only on the view it is given.
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // A missing child of the titleBar is reported by ToolbarBinding.bind, with that child's
            // id.
            ToolbarBinding titleBar = ToolbarBinding.bind(toolbarBinding);

            id = R.id.zbar_view;
            ZBarView zbarView = ViewBindings.findChildViewById(rootView, id);
            if (zbarView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed.
            return new ScannerBinding((LinearLayout) rootView, titleBar, zbarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
