package com.jess.arms.di.component;

import com.jess.arms.integration.cache.Cache;

import app.di2.Navigator;
import app.di2.ServiceLocator;
import lifecycle.AppDelegate;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for MVPArms' application component (not served by any registry), under the short names
 * the app calls: a() the shared error handler, b(delegate) hands AppDelegate its activity
 * callbacks, c() the open screens, d() the Retrofit services, e() app-wide extras.
 */
public interface AppComponent {
    RxErrorHandler a();

    void b(AppDelegate appDelegate);

    Navigator c();

    ServiceLocator d();

    Cache<String, Object> e();
}
