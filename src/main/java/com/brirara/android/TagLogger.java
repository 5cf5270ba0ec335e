package com.brirara.android;

import android.util.Log;

/**
 * android logger wrapper that tags messages with the simple name of a class
 */
final class TagLogger {

    private String tag;

    TagLogger(Class tagClass) {
        // The tag is fixed at construction from the class's simple name.
        this.tag = tagClass.getSimpleName();
    }

    void logDebug(String message) {
        Log.d(tag, message);
    }

    void logError(final String message, final Throwable e) {
        Log.e(tag, message, e);
    }
}
