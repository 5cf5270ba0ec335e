package com.brirara.android;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The WebView of the HTML challenge screen. A one-time code read from an SMS is put into the
 * page's code field (the one-time-code field, or else the first text, number, phone or password
 * field); the cardholder still submits it.
 */
public class ThreeDsSdkWebView extends WebView {

    public ThreeDsSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null code leaves the page as it is.
     */
    void setSmsCode(String code) {
        if (code == null) {
            return;
        }
        evaluateJavascript("(function(code){var field=document.querySelector('input[autocomplete=one-time-code]')"
                + "||document.querySelector('input[type=text],input[type=number],input[type=tel],input[type=password]');"
                + "if(field){field.value=code;}})(" + JSONObject.quote(code) + ");", null);
    }
}
