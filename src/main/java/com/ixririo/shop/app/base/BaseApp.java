/*
 * Application subclass that forwards its lifecycle callbacks to an AppDelegate and exposes
 * process-wide statics plus a key-value cache. attachBaseContext runs first: it records the base
 * Context and creates the delegate. onCreate then publishes the instance, so getInstance returns
 * null until onCreate has run. Any code holding the instance shares the cache, such as the
 * interceptor that stores tokens under string keys.
 */
package com.ixririo.shop.app.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;


import java.util.HashMap;
import java.util.Map;

import lifecycle.AppDelegate;

public class BaseApp extends Application implements AppComponentProvider {
    private static BaseApp instance;
    private AppDelegate appDelegate;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Raw map with arbitrary keys; getCache returns null for an absent key, and clearCache drops
     * every entry.
     */
    private Map cache = new HashMap();

    public static BaseApp getInstance() {
        Log.v("app", "getInstance instance " + instance);
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public void putCache(Object key, Object value) {
        cache.put(key, value);
    }

    public Object getCache(Object key) {
        return cache.get(key);
    }

    public void clearCache() {
        cache.clear();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = base;
        // The null check keeps an existing delegate if attachBaseContext is reached again.
        if (appDelegate == null)
            this.appDelegate = new AppDelegate(base);
        this.appDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (appDelegate != null)
            this.appDelegate.onCreate2(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (appDelegate != null)
            this.appDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        // Fails fast if attachBaseContext has not yet created the delegate.
        Preconditions.checkNotNull(appDelegate, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.d(appDelegate instanceof AppComponentProvider, "%s must be implements %s", AppDelegate.class.getName(), AppComponentProvider.class.getName());
        return appDelegate.getAppComponent();
    }
}
