package com.brirara.android;

import android.app.Activity;
import android.util.Log;

/**
 * Follows the challenge screen's lifecycle: shows its layout once it is created and logs each
 * later step, under the screen's class name.
 */
final class ActivityLifecycleObserver {
    private static final String TAG = ActivityLifecycleObserver.class.getSimpleName();

    private ChallengeView view;

    ActivityLifecycleObserver(ChallengeView view) {
        this.view = view;
    }

    void onCreate(Activity activity) {
        Log.d(TAG, activity.getClass().getSimpleName() + " created");
        view.showChallengeLayout();
    }

    void onRestart() {
        log("restarted");
    }

    void onResume() {
        log("resumed");
    }

    void onPause() {
        log("paused");
    }

    void onStop() {
        log("stopped");
    }

    /**
     * The screen is let go; later steps are no longer logged.
     */
    void onDestroy() {
        log("destroyed");
        view = null;
    }

    private void log(String step) {
        if (view != null) {
            Log.d(TAG, view.getClass().getSimpleName() + " " + step);
        }
    }
}
