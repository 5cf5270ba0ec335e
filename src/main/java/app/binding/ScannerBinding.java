package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/**
 * Binding for R.layout.scanner: a toolbar and the scanner view, both required.
 */
public final class ScannerBinding {
    private final LinearLayout rootView;

    public final ToolbarBinding toolbar;

    public final ZBarView scannerView;

    private ScannerBinding(LinearLayout rootView, ToolbarBinding toolbar, ZBarView scannerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scannerView = scannerView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by addView, so bind receives the layout root.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScannerBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // A missing child of the toolbar is reported by ToolbarBinding.bind, with that child's
            // id.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarBinding);

            id = R.id.scanner_view;
            ZBarView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            return new ScannerBinding((LinearLayout) rootView, toolbar, scannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
