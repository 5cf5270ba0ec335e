package com.ixririo.shop;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (README, "Start the app"): not part of the plain test run.
 * It prints the screen it reached and that screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Activity front = AppHost.follow(AppHost.launch().get(), Long.getLong("launch.quietMillis", 3000));
        System.out.println("Reached " + front.getClass().getName());
        for (String text : AppHost.visibleTexts(front)) {
            System.out.println("  " + text);
        }
    }
}
