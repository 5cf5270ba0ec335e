package app.di2;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.module.m_2;

import java.util.List;

import lifecycle.AppLifecycleListener;

/**
 * A part of the app's set-up, named in the manifest (meta-data with the value "ConfigModule"):
 * it sets the global options and adds its own lifecycle listeners.
 */
public interface ConfigModule {
    void applyOptions(Context context, m_2.b_2 builder);

    void injectAppLifecycle(Context context, List<AppLifecycleListener> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}
