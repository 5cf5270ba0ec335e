/*
 * Renders the HTML passed under EXTRA_HTML in a WebView and watches each navigation the page asks
 * for. onCreate routes every overridable load to handleUrl, which lets ordinary URLs load and
 * turns the redirect URL into this screen's result.
 */
package com.ixririo.shop.mvp.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the 3-D Secure page started by Gateway.start3DSecureActivity. The page ends by going to
 * gatewaysdk://3dsecure?acsResult=JSON, which closes this screen with RESULT_OK and that JSON;
 * leaving it with Back closes it with RESULT_CANCELED.
 */
public class Gateway3DSecureActivity extends AppCompatActivity {

    public static final String EXTRA_HTML = "com.ixririo.shop.mvp.card.EXTRA_HTML";

    public static final String EXTRA_ACS_RESULT = "com.ixririo.shop.mvp.card.EXTRA_ACS_RESULT";

    static final String REDIRECT_URL = "gatewaysdk://3dsecure";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("3-D Secure");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // True makes the WebView skip the load because handleUrl has already ended the
                // screen; false lets it load normally.
                return handleUrl(request.getUrl());
            }
        });
        setContentView(webView);
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra(EXTRA_HTML), "text/html", "UTF-8", null);
    }

    boolean handleUrl(Uri uri) {
        if (!uri.toString().startsWith(REDIRECT_URL)) {
            return false;
        }
        Intent data = new Intent();
        // getQueryParameter decodes the value and returns null when acsResult is absent, so the
        // caller can get RESULT_OK with a null extra.
        data.putExtra(EXTRA_ACS_RESULT, uri.getQueryParameter("acsResult"));
        // The result is set before finish() so that it is the one delivered back.
        setResult(RESULT_OK, data);
        finish();
        return true;
    }
}
