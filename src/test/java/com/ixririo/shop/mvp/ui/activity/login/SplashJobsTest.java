/*
 * Launches the app from its first activity and follows it with AppHost, recording each started
 * activity in started. Meanwhile server.data() is set to answer the update check, the stored
 * sign-in and the opening ads in different ways. Results are read from the order of started
 * screens, the dialog left showing, the "UserInfo" preferences and BaseApp's cache. One test calls
 * the UserApi service directly to cover token renewal without any screen. The last test stops the
 * server and restarts it on the same port to cover the retry when there is no network.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRetBean;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;

import app.api.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData;

/**
 * The splash jobs from the app's start against the stand-in server: the update check, the stored
 * sign-in check and the opening ads.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest extends ServerTest {
    /**
     * A new list for each test instance; every test reads it from index 0.
     */
    private final List<Activity> started = new ArrayList<>();

    private static SharedPreferences userInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    /**
     * Only builds the member. Tests that need the server to know it add it to members themselves.
     */
    private static ShopData.Member member(int id, String mobileNo, String randCode, int wallet) {
        ShopData.Member member = new ShopData.Member();
        member.id = id;
        member.mobile_no = mobileNo;
        member.rand_code = randCode;
        member.wallet = wallet;
        return member;
    }

    @Test
    public void freshInstallShowsTheServersAdsThenTheSignInChoice() throws Exception {
        Activity front = AppHost.launchAndFollow(started::add);

        assertTrue(started.get(0) instanceof WelcomeActivity);
        @SuppressWarnings("unchecked")
        List<AdvertisingBean> ads = (List<AdvertisingBean>) started.get(0).getIntent().getSerializableExtra("adv");
        assertEquals(server.data().openAdvertisements.size(), ads.size());
        assertEquals(server.data().openAdvertisements.get(0).title, ads.get(0).getTitle());
        assertTrue(front instanceof LoginSelectActivity);
    }

    @Test
    public void storedSignInGetsANewTokenAndGoesOnToTheOutletMap() throws Exception {
        ShopData.Member member = member(7, "91234567", "r4nd", 3);
        server.data().members.add(member);
        // These four values form the stored sign-in. commit writes them synchronously, so they are
        // present when the app launches.
        userInfo().edit().putString("Username", "91234567").putString("rand_code", "r4nd")
                .putString("member_id", "7").putString("wallet_id", "3").commit();

        AppHost.launchAndFollow(started::add);

        // A new token must be saved to preferences and cached, and the welcome screen must come
        // before the map.
        String token = userInfo().getString("access_token", "");
        assertSame(member, server.data().memberForToken(token));
        assertEquals(token, BaseApp.getInstance().getCache("access_token"));
        assertTrue(started.get(0) instanceof WelcomeActivity);
        assertTrue(started.get(1) instanceof MapActivity);
    }

    @Test
    public void expiredTokenIsRenewedOnceThroughTheSameEndpoint() throws Exception {
        ShopData.Member member = member(7, "91234567", "r4nd", 3);
        server.data().members.add(member);
        BaseApp app = BaseApp.getInstance();
        // The cache is seeded directly with an expired token, without preferences or any screen.
        app.putCache("Username", "91234567");
        app.putCache("rand_code", "r4nd");
        app.putCache("access_token", "expired");

        // blockingFirst waits on this thread for the service call, including any renewal it
        // triggers.
        MemberRetBean profile = app.getAppComponent().d().getService(UserApi.class)
                .getProfile("91234567").blockingFirst();

        // One result plus a new cached token that maps to the member show that the token was
        // renewed and the original request was still answered.
        assertEquals(1, profile.getResults().size());
        assertSame(member, server.data().memberForToken((String) app.getCache("access_token")));
    }

    @Test
    public void forcedUpdateKeepsItsDialogAndGoesNowhereElse() throws Exception {
        server.data().update.versionCode = "2";
        server.data().update.versionName = "2.0";
        // mustUpdate "true" with a higher versionCode gives the forced dialog, whose title carries
        // versionName.
        server.data().update.mustUpdate = "true";

        Activity splash = AppHost.launchAndFollow(started::add);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Find new version 2.0", Shadows.shadowOf(dialog).getTitle().toString());
        // Back must not dismiss the forced dialog, and its negative button finishes the splash
        // without starting anything.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.follow(splash, 500, 200, started::add);
        assertTrue(splash.isFinishing());
        assertTrue(started.isEmpty());
    }

    @Test
    public void optionalUpdateCancelledGoesOnToTheAdsAndTheSignInChoice() throws Exception {
        // Only versionCode is raised and mustUpdate is left as is, so the test expects an update
        // dialog that can be cancelled.
        server.data().update.versionCode = "2";
        ActivityController<? extends Activity> splash = AppHost.launch();
        AppHost.follow(splash.get(), 1500, 200, started::add);

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // If cancelling finished the splash, its controller is driven through pause, stop and
        // destroy before the rest of the flow is followed.
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        Activity front = AppHost.follow(splash.get(), 1500, 200, started::add);

        assertTrue(started.get(0) instanceof WelcomeActivity);
        assertTrue(front instanceof LoginSelectActivity);
    }

    @Test
    public void updateAnswerThatIsNotJsonShowsTheAdsOnceThenTheSignInChoice() throws Exception {
        server.data().updateText = "<html>Bad gateway</html>";

        Activity front = AppHost.launchAndFollow(started::add);

        // Exactly two screens, welcome and then the sign-in choice, show that the welcome screen
        // was not started twice.
        assertEquals(2, started.size());
        assertTrue(started.get(0) instanceof WelcomeActivity);
        assertTrue(front instanceof LoginSelectActivity);
    }

    @Test
    public void newerVersionAnswerWithoutServerUpdateGoesOnWithoutACrash() throws Exception {
        // The raw answer reports a newer version and has no server_update field.
        server.data().updateText = "{\"downloadUrl\": \"/android/shop.apk\", \"versionCode\": \"2\","
                + " \"versionDes\": \"New\", \"versionName\": \"2.0\", \"mustUpdate\": \"false\"}";
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        // The main thread's handler is swapped to collect crashes and restored in finally, so
        // later tests keep the usual handler even if an assert fails.
        Thread.UncaughtExceptionHandler host = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Activity front = AppHost.launchAndFollow(started::add);
            assertTrue(front instanceof LoginSelectActivity);
        } finally {
            main.setUncaughtExceptionHandler(host);
        }
        // Comparing with an empty list puts any collected crash into the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void systemUpdateBlocksTheApp() throws Exception {
        // server_update "true" must show a message dialog while the splash neither moves on nor
        // finishes.
        server.data().update.server_update = "true";

        Activity splash = AppHost.launchAndFollow(started::add);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("System update (20:00-23:00)"));
        assertTrue(started.isEmpty());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withoutNetworkItRetriesUntilTheServerAnswers() throws Exception {
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        server.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the server stopped and no active network, the splash is expected to show the
        // connection error dialog and stay.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity splash = AppHost.launch().get();
        AppHost.follow(splash, 500, 200, started::add);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Net connection error!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(started.isEmpty());

        // The server is restarted on the same port so the address the app already uses still
        // answers. A connected Wi-Fi network and a connectivity broadcast then let the splash
        // retry and reach the welcome screen.
        server = shopserver.ShopServer.start(port);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.follow(splash, 1500, 200, started::add);

        assertTrue(started.get(0) instanceof WelcomeActivity);
    }
}
