package com.ixririo.shop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The host's part that Android plays on a device: starts the manifest's LAUNCHER activity, runs
 * the main looper, and starts each activity that the one in front asks for.
 */
public final class AppHost {
    public static final long STEP_MILLIS = 20;

    private AppHost() {
    }

    /** The manifest's MAIN/LAUNCHER activity, created, started and resumed. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        return start(Class.forName(name).asSubclass(Activity.class), main);
    }

    /**
     * Runs the main looper until the activity in front asks for no other one for quietMillis (real
     * time); each activity it starts on the way is handed to onStart. The looper's clock moves
     * clockStep for each real STEP_MILLIS, so timers fire as on a device (clockStep STEP_MILLIS) or
     * sooner.
     */
    public static Activity follow(Activity front, long quietMillis, long clockStep, Consumer<Activity> onStart)
            throws Exception {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStep));
            Intent next = Shadows.shadowOf(front).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).get();
                onStart.accept(front);
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(STEP_MILLIS);
            }
        }
        return front;
    }

    /** The app launched and followed (follow) until it rests, as a user who waits sees it; the screen in front. */
    public static Activity launchAndFollow(Consumer<Activity> onStart) throws Exception {
        return follow(launch().get(), 1500, 200, onStart);
    }

    private static ActivityController<? extends Activity> start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The texts the screen shows: every shown TextView's non-empty text, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
