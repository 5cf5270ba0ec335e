/*
 * Routes WebView traffic for challenge flows. URLs beginning with the challenge prefix stop the
 * page load and go to handleRedirect and interceptResponse. Inline data: pages and images load
 * normally, and every other request goes through interceptResponse. shouldOverrideUrlLoading
 * returns true on both branches, so the WebView never navigates by itself; URLs that are not
 * challenge URLs are only logged.
 */
package com.brirara.android;

import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * App's WebView client which overrides url loading for challenge flows
 **/
class ChallengeWebViewClient extends ChallengeWebViewClient2 {
    private static final String TAG = ChallengeWebViewClient2.class.getSimpleName();

    ChallengeWebViewClient(ThreeDsHtmlFragment fragment) {
        super(fragment);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView webView, final String url) {
        // The URL is lowercased only for the prefix tests, so matching ignores case; the untouched
        // url is what gets passed on.
        final String currentUrl = url.toLowerCase();
        if (currentUrl.startsWith("https://emv3ds/challenge")) {
            // shouldInterceptRequest runs off the UI thread, so stopLoading is posted to the
            // activity's UI thread.
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.stopLoading();
                }
            });
            handleRedirect(url);
            return interceptResponse(url);
        } else if (currentUrl.startsWith("data:text/html") || currentUrl.startsWith("data:image/")) {
            // Returning null lets the WebView load data: URLs itself.
            return null;
        }
        return interceptResponse(url);

    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (url.toLowerCase().startsWith("https://emv3ds/challenge")) {
            handleRedirect(url);
        } else {
            Log.d(TAG, "*************SKIPPED LOADING URL****************");
            Log.d(TAG, url);
        }
        return true;
    }

}
