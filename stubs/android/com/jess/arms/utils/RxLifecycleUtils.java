package com.jess.arms.utils;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import app.lifecycle.ActivityLifecycleProvider;
import app.lifecycle.FragmentLifecycleProvider;

/**
 * Stand-in for MVPArms (not served by any registry): ends a stream when the screen behind a view
 * is destroyed, through the lifecycle subjects that app.lifecycle's dispatchers feed.
 */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof ActivityLifecycleProvider) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleProvider) view).lifecycleSubject());
        }
        if (view instanceof FragmentLifecycleProvider) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleProvider) view).lifecycleSubject());
        }
        throw new IllegalArgumentException("view isn't a lifecycle provider");
    }
}
