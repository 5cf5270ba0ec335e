package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarBinding;
import com.ixririo.shop.R;

/**
 * Binding for R.layout.activity_member_ship: the title bar include and the page.
 */
public final class MemberShipBinding {
    private final LinearLayout rootView;

    public final ToolbarBinding titleBar;

    public final WebView webView;

    private MemberShipBinding(LinearLayout rootView, ToolbarBinding titleBar, WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MemberShipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MemberShipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.activity_member_ship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberShipBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new MemberShipBinding((LinearLayout) rootView, titleBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
