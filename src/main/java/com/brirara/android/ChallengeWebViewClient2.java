/*
 * Base WebView client for an HTML challenge. handleRedirect turns a redirect URL into a
 * ChallengeResult for the host fragment's listener, interceptResponse answers a request with an
 * empty HTML page, and resource loads are only logged. Being abstract, it is used through a
 * subclass.
 */
package com.brirara.android;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

abstract class ChallengeWebViewClient2 extends WebViewClient {

    private static final String logTag = "k";

    ThreeDsHtmlFragment host;

    ChallengeWebViewClient2(ThreeDsHtmlFragment host) {
        this.host = host;
    }

    void handleRedirect(String urlString) {
        final Uri uri = Uri.parse(urlString);
        // Posting to the UI thread lets this be called from any thread, such as the background
        // thread WebView uses for request interception.
        host.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The query string becomes the result info: a redirect ending in "?a=1&b=2" gives
                // "a=1&b=2", and a URL without a query gives "".
                host.listener.onResult(new BaseChallengeFragment.ChallengeResult()
                        .setInfo(uri.getQuery() != null ? uri.getQuery() : ""));
            }
        });
    }

    WebResourceResponse interceptResponse(String urlString) {
        // Skips the intercepted URL and answers with an empty page
        Log.d(logTag, "*************SKIPPED INTERCEPTED URL****************");
        Log.d(logTag, urlString);
        // Returned from shouldInterceptRequest, a non-null empty response keeps WebView from
        // fetching the URL itself.
        WebResourceResponse interceptedResp = new WebResourceResponse(
                "text/html",
                "utf-8",
                new ByteArrayInputStream(new byte[0]));
        return interceptedResp;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        // Does not call super, so resource loads are only logged.
        Log.d(logTag, "Skipped onLoadResource");
    }
}
