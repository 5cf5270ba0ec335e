package com.brirara.android;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Records when the cardholder touches the challenge content (not the toolbar) while the screen is
 * in the foreground: "d" for a finger down and "u" for up, each with the milliseconds since the
 * screen was last resumed. collectTimings hands the record on as behavioural metrics.
 */
final class TimeoutWatcher {
    private final ViewGroup contentView;
    private final boolean enabled;
    private final List<String> timings = new ArrayList<>();
    private boolean resumed;
    private long resumedAt;

    /**
     * With enabled false nothing is recorded.
     */
    TimeoutWatcher(Context context, ViewGroup contentView, boolean enabled) {
        this.contentView = contentView;
        this.enabled = enabled;
    }

    void onTouchEvent(MotionEvent event) {
        if (!enabled || !resumed || !isOnContent(event)) {
            return;
        }
        long offset = SystemClock.uptimeMillis() - resumedAt;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            timings.add("d" + offset);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            timings.add("u" + offset);
        }
    }

    void onResume() {
        resumed = true;
        resumedAt = SystemClock.uptimeMillis();
    }

    void onPause() {
        resumed = false;
    }

    /**
     * The key, a colon and the recorded timings joined with commas, for example
     * "timings-v1:d120,u180".
     */
    String collectTimings(String key) {
        return key + ":" + TextUtils.join(",", timings);
    }

    private boolean isOnContent(MotionEvent event) {
        int[] origin = new int[2];
        contentView.getLocationOnScreen(origin);
        float x = event.getRawX() - origin[0];
        float y = event.getRawY() - origin[1];
        return x >= 0 && y >= 0 && x <= contentView.getWidth() && y <= contentView.getHeight();
    }
}
