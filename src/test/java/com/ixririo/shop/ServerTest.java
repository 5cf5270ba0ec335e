package com.ixririo.shop;

import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Shadows;

import java.io.IOException;
import java.time.Duration;

import shopserver.ShopServer;

/**
 * Starts the stand-in shop server in-process on a free port and points the app's one server
 * setting at it; each test begins with the server's seed data.
 */
public abstract class ServerTest {
    private static final long QUIET_MILLIS = 200;
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ShopServer.start(0);
        System.setProperty(GlobalConfiguration.SERVER_URL_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(GlobalConfiguration.SERVER_URL_PROPERTY);
    }

    @Before
    public void resetServer() throws IOException {
        server.reset();
    }

    /** Each test is a fresh process: the screens that a test's app kept in static lists go. */
    @Before
    public void freshProcess() {
        MainActivity.instances.clear();
        CartFragment.instances.clear();
    }

    /**
     * Answers still on their way when a test ends belong to it: they arrive and run here, not on
     * the next test's looper (where the screens that asked for them no longer have their app).
     */
    @After
    public void settle() throws InterruptedException {
        awaitServerQuiet();
    }

    /**
     * Runs the main looper (the clock moving with real time) until the server has answered every
     * request and had no new one for QUIET_MILLIS: the screens have had all they asked for.
     */
    protected static void awaitServerQuiet() throws InterruptedException {
        long seen = -1;
        long quietSince = 0;
        for (int i = 0; i < 1000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppHost.STEP_MILLIS));
            long answered = server.answered();
            if (answered != seen || server.inFlight() > 0) {
                seen = answered;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MILLIS) {
                return;
            }
            Thread.sleep(AppHost.STEP_MILLIS);
        }
    }
}
