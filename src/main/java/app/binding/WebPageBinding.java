package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.web_page: the title bar include and the page.
 */
public final class WebPageBinding {
    private final LinearLayout rootView;

    public final StateInclude stateInclude;

    public final WebView webView;

    private WebPageBinding(LinearLayout rootView, StateInclude stateInclude, WebView webView) {
        this.rootView = rootView;
        this.stateInclude = stateInclude;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebPageBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.state_include;
            View stateIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (stateIncludeView == null) {
                break missingId;
            }
            StateInclude stateInclude = StateInclude.bind(stateIncludeView);

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebPageBinding((LinearLayout) rootView, stateInclude, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
