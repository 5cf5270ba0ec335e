package com.ixririo.shop.app.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixririo.shop.R;
import com.ixririo.shop.AppHost;
import com.ixririo.shop.mvp.presenter.SplashPresenter;
import com.ixririo.shop.mvp.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: Android creates BaseApp from the manifest, BaseApp builds the app component
 * through AppDelegate and the manifest's ConfigModule, and the LAUNCHER activity gets its own
 * component and presenter through the activity callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherIsSplashShownThroughItsComponent() throws Exception {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent().d());

        Activity front = AppHost.launch().get();

        assertTrue(front instanceof SplashActivity);
        SplashActivity splash = (SplashActivity) front;
        assertTrue(splash.presenter instanceof SplashPresenter);
        assertNotNull(splash.findViewById(R.id.loading_layout));
        assertNotNull(splash.findViewById(R.id.loading_text));
        assertSame(splash, app.getAppComponent().c().getTopActivity());
        assertNotNull(splash.getCache().get("ACTIVITY_DELEGATE"));
    }
}
