/*
 * WebView client for the HTML challenge on API 21 and later that watches for the fixed challenge
 * URL prefix. A matching request stops the page load and passes the URL, in its original case, to
 * handleRedirect. Other GET requests go through interceptResponse. Navigation away from the
 * current page is always cancelled.
 */
package com.brirara.android;

import android.annotation.TargetApi;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

final class ChallengeWebViewClient3 extends ChallengeWebViewClient2 {
    private static final String TAG = "q";

    ChallengeWebViewClient3(ThreeDsHtmlFragment fragment) {
        super(fragment);
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {
        // Lower-casing makes the prefix check case-insensitive. handleRedirect receives the URL
        // with its original case.
        String rawUrl = request.getUrl().toString();
        String url = rawUrl.toLowerCase();
        // WebView calls shouldInterceptRequest off the UI thread, so stopLoading has to be posted
        // to the activity's UI thread.
        if (url.startsWith("https://emv3ds/challenge")) {
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.stopLoading();
                }
            });
            handleRedirect(rawUrl);
            return interceptResponse(url);

        }
        // Requests that are not GET return null, which lets the WebView load them itself.
        if ("GET".equalsIgnoreCase(request.getMethod())) {
            return interceptResponse(url);
        }
        return null;

    }

    @Override
    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.toLowerCase().startsWith("https://emv3ds/challenge")
                ) {
            handleRedirect(url);
        } else {
            Log.d(TAG, "*************SKIPPED LOADING URL****************");
            Log.d(TAG, url);
        }
        // Returning true cancels the WebView's own navigation in both branches. Non-challenge URLs
        // are only logged.
        return true;
    }
}
