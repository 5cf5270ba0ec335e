/*
 * Turns Android activity lifecycle callbacks into ActivityEvent emissions on each activity's own
 * RxJava subject, and ignores activities that do not implement ActivityLifecycleProvider. It
 * receives nothing until it is registered with Application.registerActivityLifecycleCallbacks.
 * When such an activity is created and is also a FragmentActivity, it attaches the injected
 * FragmentLifecycleDispatcher to that activity's support FragmentManager, so fragment events reach
 * their subjects in the same way.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Lazy;

import io.reactivex.subjects.Subject;

/**
 * Description: Activity生命周期分发器
 */
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Kept package-private so the members injector can assign it. Its get() runs only on the first
     * FragmentActivity creation, and the DoubleCheck Lazy supplied by the factory then keeps
     * returning that same instance.
     */
    Lazy<FragmentLifecycleDispatcher> fragmentCallbacks;

    /**
     * The cast holds only because every caller checks instanceof ActivityLifecycleProvider first.
     * Any other activity passed here would throw ClassCastException.
     */
    private Subject<ActivityEvent> subjectFor(Activity activity) {
        return ((ActivityLifecycleProvider) activity).lifecycleSubject();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // CREATE is emitted before the fragment callbacks are registered. The true flag passed at
        // registration also covers child fragments nested inside this activity's fragments.
        if (activity instanceof ActivityLifecycleProvider) {
            subjectFor(activity).onNext(ActivityEvent.CREATE);
            // 监控FragmentManager
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity)
                        .getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentCallbacks.get(), true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            subjectFor(activity).onNext(ActivityEvent.START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            subjectFor(activity).onNext(ActivityEvent.RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            subjectFor(activity).onNext(ActivityEvent.PAUSE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            subjectFor(activity).onNext(ActivityEvent.STOP);
        }
    }

    /**
     * ActivityEvent has no value for saving state, so nothing is emitted here.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    /**
     * DESTROY is the last event emitted, and the subject is not completed here.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof ActivityLifecycleProvider) {
            subjectFor(activity).onNext(ActivityEvent.DESTROY);
        }
    }

}
