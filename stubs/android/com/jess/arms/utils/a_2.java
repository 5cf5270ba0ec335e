package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixririo.shop.app.base.AppComponentProvider;
import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for MVPArms' app helpers (not served by any registry), under the short names the app
 * calls: a() exits the app, b(text) tells an empty text, c(context) finds the AppComponent, d(text)
 * shows a message on the screen in front.
 */
public final class a_2 {
    private static Application application;

    private a_2() {
    }

    /** Set by the AppComponent's builder, so that the helpers without a Context find the app. */
    public static void attach(Application app) {
        application = app;
    }

    public static void a() {
        c(application).c().exitApp();
    }

    public static boolean b(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static AppComponent c(Context context) {
        Context app = context.getApplicationContext();
        Preconditions.d(app instanceof AppComponentProvider, "%s must implement %s",
                app.getClass().getName(), AppComponentProvider.class.getName());
        return ((AppComponentProvider) app).getAppComponent();
    }

    public static void d(String message) {
        Activity top = c(application).c().getTopActivity();
        Toast.makeText(top != null ? top : application, message, Toast.LENGTH_SHORT).show();
    }
}
