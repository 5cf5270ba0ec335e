package me.jessyan.rxerrorhandler.core;

import android.util.Log;

/**
 * Stand-in for RxErrorHandler (not served by any registry): where the errors of the app's requests
 * end up when a subscriber does not handle them itself. They are logged.
 */
public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    public void handleError(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
    }
}
