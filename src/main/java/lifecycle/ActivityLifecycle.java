/*
 * Each lifecycle callback looks up the host's delegate afresh through delegateOf rather than
 * holding it here, so a delegate lives in its host's cache from create (or attach) until destroy
 * (or detach), when it is removed. Activities and fragments that are not hosts are ignored, except
 * that the Navigator adds and removes every activity.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.di2.Navigator;

/**
 * AppDelegate's first activity callback: it keeps the Navigator's list of open screens, and gives
 * each screen that is an ActivityHost an ActivityDelegateImpl (and each FragmentHost under it a
 * FragmentDelegateImpl), kept in the host's cache, that follows the host's lifecycle.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * These keys link creation to lookup. Each host cache holds one delegate under its key, so any
     * change here must match both put and get.
     */
    static final String ACTIVITY_DELEGATE = "ACTIVITY_DELEGATE";
    static final String FRAGMENT_DELEGATE = "FRAGMENT_DELEGATE";

    private final Navigator navigator;
    /**
     * A single instance serves every activity's fragment manager. It keeps no state of its own and
     * reads each fragment's delegate from that fragment's cache.
     */
    private final FragmentLifecycle fragmentLifecycle = new FragmentLifecycle();

    public ActivityLifecycle(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every activity, host or not, and is paired with navigator.remove in
        // onActivityDestroyed.
        navigator.add(activity);
        if (activity instanceof ActivityHost) {
            ActivityHost host = (ActivityHost) activity;
            ActivityDelegate delegate = new ActivityDelegateImpl(activity);
            // The delegate is stored before its onCreate, so later callbacks that find it through
            // delegateOf reach this same instance.
            host.getCache().put(ACTIVITY_DELEGATE, delegate);
            delegate.onCreate(savedInstanceState);
            // The true flag makes the callbacks cover fragments in child fragment managers too. A
            // host that is not a FragmentActivity gets no fragment callbacks, even when
            // useFragment is true.
            if (host.useFragment() && activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // delegateOf returns null for non-hosts and for hosts whose delegate has been removed, so
        // these forwarding callbacks do nothing for them.
        ActivityDelegate delegate = delegateOf(activity);
        if (delegate != null) delegate.onStart();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityDelegate delegate = delegateOf(activity);
        if (delegate != null) delegate.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityDelegate delegate = delegateOf(activity);
        if (delegate != null) delegate.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityDelegate delegate = delegateOf(activity);
        if (delegate != null) delegate.onStop();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityDelegate delegate = delegateOf(activity);
        if (delegate != null) delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The Navigator drops the activity before the delegate is torn down, and does so even when
        // the activity is not a host.
        navigator.remove(activity);
        ActivityDelegate delegate = delegateOf(activity);
        if (delegate != null) {
            // The cache entry is removed only after onDestroy has run, so the delegate is still
            // reachable during its own teardown.
            delegate.onDestroy();
            ((ActivityHost) activity).getCache().remove(ACTIVITY_DELEGATE);
        }
    }

    /**
     * The cast assumes only an ActivityDelegate is ever stored under ACTIVITY_DELEGATE. Any other
     * value there would throw ClassCastException.
     */
    private static ActivityDelegate delegateOf(Activity activity) {
        return activity instanceof ActivityHost
                ? (ActivityDelegate) ((ActivityHost) activity).getCache().get(ACTIVITY_DELEGATE) : null;
    }

    /**
     * Gives each fragment that is a FragmentHost a FragmentDelegateImpl when it attaches.
     */
    static class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            if (f instanceof FragmentHost) {
                // Each attach creates a new delegate. A fragment detached and attached again gets
                // a fresh instance, since onFragmentDetached removed the old one.
                FragmentDelegate delegate = new FragmentDelegateImpl(fm, f);
                ((FragmentHost) f).getCache().put(FRAGMENT_DELEGATE, delegate);
                delegate.onAttach(context);
            }
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onCreate(savedInstanceState);
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onViewCreated(v, savedInstanceState);
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onStart();
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onResume();
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onPause();
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onStop();
        }

        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onSaveInstanceState(outState);
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onDestroyView();
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) delegate.onDestroy();
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            FragmentDelegate delegate = delegateOf(f);
            if (delegate != null) {
                // As with activities, the entry is removed after onDetach, so onDetach can still
                // reach its own cache entry.
                delegate.onDetach();
                ((FragmentHost) f).getCache().remove(FRAGMENT_DELEGATE);
            }
        }

        /**
         * The cast assumes only a FragmentDelegate is ever stored under FRAGMENT_DELEGATE.
         * Non-host fragments yield null and are skipped.
         */
        private static FragmentDelegate delegateOf(Fragment fragment) {
            return fragment instanceof FragmentHost
                    ? (FragmentDelegate) ((FragmentHost) fragment).getCache().get(FRAGMENT_DELEGATE) : null;
        }
    }
}
