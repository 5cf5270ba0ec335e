package com.brirara;

import android.app.Activity;

import com.brirara.android.ChallengeActivity;

/**
 * The activity that shows the challenge screens once the first CRes has arrived.
 */
public final class ChallengeScreens {
    public static final Class<? extends Activity> challengeActivityClass = ChallengeActivity.class;

    private ChallengeScreens() {
    }
}
