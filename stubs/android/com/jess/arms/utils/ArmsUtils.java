package com.jess.arms.utils;

/**
 * Stand-in for MVPArms (not served by any registry): shows a short message on the screen in front.
 */
public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void snackbarText(String message) {
        a_2.d(message);
    }
}
