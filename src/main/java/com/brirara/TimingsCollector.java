package com.brirara;

/**
 * Names the format of the behavioural timings record sent in the usdk.behavioral-bio message
 * extension; the record starts with this key.
 */
public final class TimingsCollector {
    private TimingsCollector() {
    }

    public static String getKey() {
        return "timings-v1";
    }
}
