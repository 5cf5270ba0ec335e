package com.ixririo.shop.app;

import android.app.Application;
import android.content.Context;

import com.ixririo.shop.app.config.applyOptions.interceptor.AuthInterceptor;
import com.jess.arms.di.module.m_2;

import java.util.List;

import app.di2.ConfigModule;
import lifecycle.AppLifecycleListener;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's ConfigModule, named in the manifest: the shop server the app talks to, the token on
 * each request (AuthInterceptor) and Retrofit's RxJava2 and Gson adapters.
 */
public final class GlobalConfiguration implements ConfigModule {
    public static final String TOKEN_PREFIX = "Token ";

    /** The one server setting: a system property, else the stand-in server on this machine. */
    public static final String SERVER_URL_PROPERTY = "shop.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8000";

    public static String serverUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
    }

    @Override
    public void applyOptions(Context context, m_2.b_2 builder) {
        builder.baseurl(serverUrl())
                .addInterceptor(new AuthInterceptor())
                .retrofitConfiguration((appContext, retrofitBuilder) -> retrofitBuilder
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycleListener> lifecycles) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }
}
