/*
 * Drives the app's push-message paths against the in-process shop server that ServerTest starts
 * and reseeds before each test. Helpers add a member to the server's data, store a member id in
 * the UserInfo preferences, and hand intents to the messaging service the way startService would.
 * The await helper then pumps the main looper until a condition over the server's data or the
 * service holds. Token tests watch the member's device_token field on the server, message tests
 * read the activity the service started from the application's shadow and query WorkManager by
 * MyWorker's class-name tag, and the last test calls the API directly for an unknown member.
 */
package com.ixririo.shop.mvp.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixririo.shop.AppHost;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;

import app.api.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import retrofit2.HttpException;
import shopserver.ShopData;

/**
 * Push messages: the device token reaches the server for the signed-in member (from the messaging
 * service and from MainActivity), and a message handed to the messaging service runs MyWorker and
 * opens MessageActivity with its title and content.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest extends ServerTest {
    /**
     * The Robolectric application of the running test; being an instance field, it is read again
     * for each test, so it is always the application built for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * What Android gives the app and Robolectric does not: the main process's name (the package's)
     * and the manifest's InitializationProvider running WorkManager's initializer. A new instance
     * for this test's application, as WorkManager's statics outlive a test.
     */
    private void startWorkManager() {
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        Configuration configuration = new Configuration.Builder().build();
        // setDelegate replaces WorkManager's static instance, so WorkManager.getInstance(app)
        // later in the test returns this one, built for this test's application, rather than one
        // left behind by an earlier test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    /**
     * The preferences file the tests write member_id into and read device_token back from, so it
     * must be the same name and mode the app uses.
     */
    private static SharedPreferences userInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    /**
     * Adds the member to the server's live data and returns that same object, so a test can watch
     * its fields change as the server handles requests; for id 7 the mobile number is "9123456" +
     * 7 = "91234567".
     */
    private ShopData.Member member(int id) {
        ShopData.Member member = new ShopData.Member();
        member.id = id;
        member.mobile_no = "9123456" + id;
        member.rand_code = "r4nd";
        server.data().members.add(member);
        return member;
    }

    /** Hands the intent to the messaging service as Android would (startService). */
    private ServiceController<MyFirebaseMessagingService> deliver(Intent intent) {
        // Setting the class makes the intent explicit; startCommand(0, 1) passes flags 0 and start
        // id 1, and the tests later check the service through isStoppedBySelf.
        intent.setClass(app, MyFirebaseMessagingService.class);
        return Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // Each pass runs the main looper's due tasks, then sleeps one step so HTTP calls on other
        // threads can reach the server and post back; fail throws, so a condition that never holds
        // ends the test once 15000 ms are past.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(AppHost.STEP_MILLIS);
        }
    }

    private static String instanceToken() {
        // The token MainActivity is expected to save and send, read from the instance id task's
        // result; a() is used as it stands.
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().a();
    }

    @Test
    public void newTokenReachesTheServerForTheStoredMember() throws Exception {
        ShopData.Member member = member(7);
        // The member id goes into UserInfo as the string "7", and the server knows member 7 only
        // because member(7) added it just before.
        userInfo().edit().putString("member_id", "7").commit();

        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-7"));

        // Passes once the server has stored "tok-7" on member 7, which shows the new-token intent
        // led to an HTTP call for the stored member.
        await(() -> "tok-7".equals(member.device_token));
    }

    @Test
    public void messageRunsTheWorkerAndOpensMessageActivityWithItsText() throws Exception {
        // WorkManager has to be in place before the message is delivered, as the test later
        // expects one MyWorker run recorded in it.
        startWorkManager();
        // Title and body go in the gcm.notification keys of the delivered intent, and the test
        // expects them back as texts on MessageActivity.
        ServiceController<MyFirebaseMessagingService> service = deliver(new Intent()
                .putExtra("from", "/topics/weather")
                .putExtra("gcm.notification.title", "Order Confirmed")
                .putExtra("gcm.notification.body", "Your milk tea is ready")
                .putExtra("order_id", "12"));

        await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
        Intent shown = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), shown.getComponent().getClassName());
        // The started intent is replayed into a real MessageActivity so the test checks what the
        // screen shows, not only the extras.
        Activity message = Robolectric.buildActivity(MessageActivity.class, shown).setup().get();
        List<String> texts = AppHost.visibleTexts(message);
        assertTrue(texts.toString(), texts.contains("Order Confirmed"));
        assertTrue(texts.toString(), texts.contains("Your milk tea is ready"));
        // Work runs asynchronously, so the looper is pumped until exactly one job tagged with
        // MyWorker's class name has SUCCEEDED; an exception from the future becomes an
        // AssertionError, which ends the wait at once.
        await(() -> {
            try {
                List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker.class.getName()).get();
                return work.size() == 1 && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void mainActivitySavesAndSendsItsTokenAndSubscribesToTheTopic() throws Exception {
        ShopData.Member member = member(7);
        // outlet_id 1 and member_id 7 in BaseApp's cache set up a signed-in member at outlet 1
        // before MainActivity is built.
        BaseApp.getInstance().putCache("outlet_id", 1);
        BaseApp.getInstance().putCache("member_id", 7);
        // the stand-in's topics outlive a test (MapActivity subscribes to the same one)
        Field topics = FirebaseMessaging.class.getDeclaredField("topics");
        // Emptying the private topics set by reflection lets the contains("weather") check below
        // prove this activity subscribed.
        topics.setAccessible(true);
        ((Set<?>) topics.get(FirebaseMessaging.getInstance())).clear();

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();

        // Saving the token to UserInfo and the cache is checked right after setup, while the send
        // to the server finishes later, hence the await on the member's field.
        assertEquals(instanceToken(), userInfo().getString("device_token", null));
        assertEquals(instanceToken(), BaseApp.getInstance().getCache("device_token"));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("weather"));
        await(() -> instanceToken().equals(member.device_token));
    }

    @Test
    public void withoutAStoredMemberTheTokenIsNotSent() throws Exception {
        // Member 7 exists on the server, but no member_id is stored in UserInfo this time.
        ShopData.Member member = member(7);

        ServiceController<MyFirebaseMessagingService> service =
                deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-0"));

        await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
        // After the service stops, another 300 ms gives any late request time to reach the server
        // before the member's device_token is checked to still be empty.
        Thread.sleep(300);
        assertEquals("", member.device_token);
    }

    @Test
    public void cashBackMessageOpensMessageActivityAsPaymentSuccessful() throws Exception {
        // Only a title and a body mentioning cash back are sent; the test expects the shown title
        // to become "Payment successful" while the body is passed through as message_content.
        ServiceController<MyFirebaseMessagingService> service = deliver(new Intent()
                .putExtra("gcm.notification.title", "Top-up")
                .putExtra("gcm.notification.body", "You got 10% amount cash back"));

        await(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
        Intent shown = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Payment successful", shown.getStringExtra("message_title"));
        assertEquals("You got 10% amount cash back", shown.getStringExtra("message_content"));
    }

    @Test
    public void serverRefusesATokenForAnUnknownMember() {
        // UserApi is built from d() of the app component, as the app builds it, and used outside
        // any screen.
        UserApi api = BaseApp.getInstance().getAppComponent().d().getService(UserApi.class);
        try {
            // blockingFirst surfaces the server's error here as retrofit's HttpException; member
            // 99 was never added, so the expected code is 404.
            api.addDeviceToken(99, "tok-99", 0).blockingFirst();
            fail("accepted");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
