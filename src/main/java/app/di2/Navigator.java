package app.di2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the screens that are open, in the order they came; lifecycle.ActivityLifecycle keeps it up
 * to date. A screen closes the others through it (sign-out) or all of them (exit).
 */
public class Navigator {
    private final List<Activity> activities = new ArrayList<>();

    public synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void finishAllExcept(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(keep)) {
                activity.finish();
            }
        }
    }

    public void exitApp() {
        finishAllExcept(null);
    }
}
