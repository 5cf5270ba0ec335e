package com.ixririo.shop;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (README, "Start the app"): not part of the plain test run.
 * It prints each screen it starts, the screen it reached and that screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Activity splash = AppHost.launch().get();
        System.out.println("Started " + splash.getClass().getName());
        Activity front = AppHost.follow(splash, Long.getLong("launch.quietMillis", 3000), AppHost.STEP_MILLIS,
                started -> System.out.println("Started " + started.getClass().getName()));
        System.out.println("Reached " + front.getClass().getName());
        for (String text : AppHost.visibleTexts(front)) {
            System.out.println("  " + text);
        }
    }
}
