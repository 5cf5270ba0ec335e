/*
 * Static setters that write AppDelegate's two protected callback fields, which works because both
 * classes share a package. AppDelegate.onCreate2 registers whatever values these setters stored.
 */
package lifecycle;

import android.app.Application;

import javax.inject.Provider;

public final class CallbackInjector {

    private final Provider<Application.ActivityLifecycleCallbacks> activityCallbacksProvider;
    private final Provider<Application.ActivityLifecycleCallbacks> secondCallbacksProvider;

    public CallbackInjector(Provider<Application.ActivityLifecycleCallbacks> activityCallbacksProvider, Provider<Application.ActivityLifecycleCallbacks> secondCallbacksProvider) {
        this.activityCallbacksProvider = activityCallbacksProvider;
        this.secondCallbacksProvider = secondCallbacksProvider;
    }

    /**
     * Has effect on registration only if called before AppDelegate.onCreate2. A later call changes
     * only what onTerminate unregisters.
     */
    public static void setActivityCallbacks(AppDelegate instance, Application.ActivityLifecycleCallbacks activityCallbacks) {
        instance.activityCallbacks = activityCallbacks;
    }

    public static void setSecondActivityCallbacks(AppDelegate instance, Application.ActivityLifecycleCallbacks secondActivityCallbacks) {
        instance.secondActivityCallbacks = secondActivityCallbacks;
    }


}
