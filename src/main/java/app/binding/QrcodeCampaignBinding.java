/*
 * Binds a layout with a title bar of back and close images, a banner area and a WebView, so screen
 * code gets each view as a typed field. inflate creates the tree and passes its root to bind. bind
 * finds the five views by id and throws NullPointerException naming the first absent one, so only
 * a complete binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_qrcode_campaign: a title bar with back and close buttons, a banner
 * area and the page. The screen reads the root through getRootView.
 */
public final class QrcodeCampaignBinding {
    /**
     * The view passed to bind, cast there to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView backButton;

    public final TextView titleView;

    public final ImageView closeButton;

    public final RelativeLayout bannerLayout;

    /**
     * The WebView is only referenced here; no page loading or settings are configured in this
     * class.
     */
    public final WebView webView;

    private QrcodeCampaignBinding(LinearLayout rootView, ImageView backButton, TextView titleView,
            ImageView closeButton, RelativeLayout bannerLayout, WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.bannerLayout = bannerLayout;
        this.webView = webView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static QrcodeCampaignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws in addView; the one-argument form
     * passes null and false.
     */
    public static QrcodeCampaignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; attaching is done with addView.
        View root = inflater.inflate(R.layout.activity_qrcode_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QrcodeCampaignBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups go back_button, banner_layout, close_button, title_view, web_view. A break at
        // any null skips the constructor, so no binding with a null field can exist.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.banner_layout;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new QrcodeCampaignBinding((LinearLayout) rootView, backButton, titleView,
                    closeButton, bannerLayout, webView);
        }
        // For example, with close_button present but title_view absent, id was last set to
        // R.id.title_view, and getResourceName supplies its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
