/*
 * Drives ordering and paying in the app under Robolectric against the test server from ServerTest,
 * and checks both what the screens show and the server's own data. Each test starts from the
 * member signed in before it and places the milk tea through order. That helper returns the intent
 * the app fired for the chosen payment screen, which open then builds. GrabPay pages are fetched
 * over HTTP, and their script's result is handed to the WebView's JS bridge by hand. Screens
 * started for a result get their result back through receiveResult. Money checks read the server's
 * wallet, orders and top-ups directly.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import static com.ixririo.shop.ScreenDriver.callBridge;
import static com.ixririo.shop.ScreenDriver.started;
import static com.ixririo.shop.ScreenDriver.text;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.milkTea;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.orderScreen;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCell;
import com.ixririo.shop.mvp.mastercard.CollectCardInfoNewActivity;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.activity.product.Shopper;
import com.ixririo.shop.mvp.ui.activity.set.RechargeRecordActivity;
import com.ixririo.shop.mvp.ui.adapter.ElectronicSignCellAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import shopserver.ShopData;

/**
 * Paying for an order placed in the app (CreateOrderActivity, a Classic Milk Tea at $4.80 from the
 * cart) by a member signed in before, with $50.00 in the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest extends ServerTest {
    /**
     * The member signed in before each test; balance checks look up its wallet on the server by
     * this value.
     */
    private ShopData.Member member;

    /**
     * Runs before every test: signs the member in on the server, then launches the app through
     * AppHost with a callback that does nothing for each screen.
     */
    @Before
    public void signedInAtBugisJunction() throws Exception {
        member = Shopper.signedInAtBugisJunction(server);
        AppHost.launchAndFollow(screen -> { });
    }

    /**
     * The milk tea ordered from the cart's checkout, paid by the payment picker's row (0: the
     * wallet, as the order screen starts): the payment screen the app then asks for.
     */
    private static Intent order(int paymentRow, Class<? extends Activity> paymentScreen) throws InterruptedException {
        // Uses the cart price 4.8f, which is the price behind every $4.80 assertion below.
        return order(paymentRow, paymentScreen, 4.8f);
    }

    private static Intent order(int paymentRow, Class<? extends Activity> paymentScreen, float price) throws InterruptedException {
        CreateOrderActivity screen = orderScreen(milkTea(11, price));
        // Row 0 skips the picker because the order screen starts on the wallet; any other value is
        // a view id in PaymentActivity, such as R.id.row_one.
        if (paymentRow != 0) {
            screen.findViewById(R.id.order_confirm_pay).performClick();
            // The confirm-pay click starts PaymentActivity for a result. Its request intent builds
            // the picker so the picker sees the same extras, and receiveResult hands the picker's
            // code and data back to the order screen as the system would.
            ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
            PaymentActivity picker = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
            picker.findViewById(paymentRow).performClick();
            shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // placeOrder submits the order to the server; started then gives the intent the app
        // launched for paymentScreen.
        placeOrder(screen);
        return started(paymentScreen);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class comes from the intent's component, so the caller picks T by
        // assignment. If T and the intent's target differ, that shows only as a ClassCastException
        // where the result is assigned.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private ShopData.Order theOrder() {
        // Asserts that exactly one order exists before returning it, so a duplicate or missing
        // order fails here rather than reading the wrong one.
        assertEquals(1, server.data().orders.size());
        return server.data().orders.get(0);
    }

    @Test
    public void walletPaysTheOrder() throws Exception {
        // Waits for the wallet screen to load the balance before its pay button is tapped.
        WalletActivity wallet = open(order(0, WalletActivity.class));
        ScreenDriver.await(() -> text(wallet, R.id.subtitle_view).startsWith("Balance"));

        wallet.findViewById(R.id.action_button).performClick();

        Intent result = started(PaymentResultActivity.class);
        assertEquals("$4.80", result.getStringExtra("order_amount"));
        // Paid means status 2, and the wallet drops from 50.00 by 4.80 to 45.20.
        assertEquals(2, theOrder().transaction_status);
        assertEquals(45.2f, server.data().wallet(member).balance, 0.001f);
        assertTrue(wallet.isFinishing());
    }

    /** The GrabPay page the screen loads, as the WebView fetches it (it starts the page first). */
    private static String grabPayPage(GrabpayActivity grab) throws IOException {
        WebView web = grab.findViewById(R.id.web_view);
        // Robolectric's WebView loads nothing, so the page-started callback is fired by hand with
        // the last loaded URL. The same URL is then fetched with OkHttp to get the page.
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // Requesting the URL is what makes the server run the charge. Callers see the order's
        // status change as soon as this returns, before any bridge call.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /** What the page's script hands the app's JS bridge (android_view.payment_result). */
    private static String paymentResult(String html) {
        // Captures the double-quoted argument of the first android_view.payment_result call; an
        // argument holding a quote would not match. When no call is found, the HTML is the failure
        // message.
        Matcher call = Pattern.compile("android_view\\.payment_result\\(\"([^\"]*)\"\\);").matcher(html);
        assertTrue(html, call.find());
        return call.group(1);
    }

    @Test
    public void grabPayPagePaysTheOrder() throws Exception {
        // grabPayApproves makes the server's GrabPay charge succeed; tests that leave it unset get
        // the decline page.
        server.data().grabPayApproves = true;
        GrabpayActivity grab = open(order(R.id.row_one, GrabpayActivity.class));
        // The page URL carries the member, the order number and the amount in cents: 4.80 becomes
        // 480.
        assertEquals(server.url() + "/api/v1/payments/grab_token_charge_pay/?member_id=7&order_no=" + theOrder().order_no
                + "&amount=480", shadowOf((WebView) grab.findViewById(R.id.web_view)).getLastLoadedUrl());

        String page = grabPayPage(grab);
        assertEquals(2, theOrder().transaction_status);
        assertEquals(12, theOrder().payment_modes);
        // The page's script never runs, so its payment_result argument goes to the bridge
        // directly, which leads the app to the result screen.
        callBridge(grab.findViewById(R.id.web_view), "payment_result", paymentResult(page));

        Intent result = started(PaymentResultActivity.class);
        assertEquals("$4.80", result.getStringExtra("order_amount"));
        assertEquals("GrabPay", result.getStringExtra("payment_method"));
        assertTrue(grab.isFinishing());
    }

    @Test
    public void grabPayPageChargesTheOrderToTheCent() throws Exception {
        server.data().grabPayApproves = true;
        // The server's product price is set to 3.69 while the order is placed at 4.99, a float
        // that does not hold 4.99 exactly. The page fetch must still leave the order at status 2.
        server.data().products.get(0).price = 3.69f;
        GrabpayActivity grab = open(order(R.id.row_one, GrabpayActivity.class, 4.99f));

        grabPayPage(grab);

        assertEquals(2, theOrder().transaction_status);
    }

    @Test
    public void grabPayDecliningLeavesTheOrderUnpaid() throws Exception {
        // Approval is left unset, so the page carries the decline text. Passing its result to the
        // bridge leaves the order at 0 and the GrabPay screen open, with an alert showing that
        // text.
        GrabpayActivity grab = open(order(R.id.row_one, GrabpayActivity.class));

        String page = grabPayPage(grab);
        assertTrue(page.contains("GrabPay declined the charge"));
        callBridge(grab.findViewById(R.id.web_view), "payment_result", paymentResult(page));

        assertEquals(0, theOrder().transaction_status);
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failure.isShowing());
        assertEquals("GrabPay declined the charge", ((TextView) failure.findViewById(android.R.id.message)).getText().toString());
        assertFalse(grab.isFinishing());
    }

    /** The wallet screen of a wallet order, once it shows the balance. */
    private WalletActivity walletScreen() throws Exception {
        WalletActivity wallet = open(order(0, WalletActivity.class));
        ScreenDriver.await(() -> text(wallet, R.id.subtitle_view).startsWith("Balance"));
        return wallet;
    }

    @Test
    public void walletShortOfTheOrderIsRefusedOnTheScreen() throws Exception {
        // The order intent is taken while the wallet holds 50.00. The debit of 48 then leaves 2.00
        // before the wallet screen opens, so the screen loads the short balance and refuses the
        // 4.80 itself.
        Intent paying = order(0, WalletActivity.class);
        server.data().debit(member, 1, 48f);
        WalletActivity wallet = open(paying);
        ScreenDriver.await(() -> text(wallet, R.id.subtitle_view).equals("Balance: $2.00"));

        wallet.findViewById(R.id.action_button).performClick();

        assertTrue(AppHost.visibleTexts(wallet).contains("balance is not enough"));
        assertEquals(0, theOrder().transaction_status);
    }

    @Test
    public void serverRefusesAWalletGoneShort() throws Exception {
        // Here the screen has loaded 50.00 before the debit, so its own check passes and the
        // refusal must come from the server. The balance stays 2.00 and the screen stays open.
        WalletActivity wallet = walletScreen();
        server.data().debit(member, 1, 48f);

        wallet.findViewById(R.id.action_button).performClick();

        ScreenDriver.await(() -> AppHost.visibleTexts(wallet).contains("Wallet Pay error"));
        assertEquals(0, theOrder().transaction_status);
        assertEquals(2f, server.data().wallet(member).balance, 0.001f);
        assertFalse(wallet.isFinishing());
    }

    @Test
    public void paymentResultShowsThePaymentItsStampAndTheWalletRecords() throws Exception {
        walletScreen().findViewById(R.id.action_button).performClick();
        PaymentResultActivity result = open(started(PaymentResultActivity.class));
        // Waits for the refresh to end, since the texts and the sign card arrive from the server.
        ScreenDriver.await(() -> !result.refreshLayout.isRefreshing());

        assertTrue(AppHost.visibleTexts(result).containsAll(List.of("Pay Successfully", "$4.80", "Demo Wallet")));
        // The first sign card's first item points at this order's id; its second item has
        // transaction 0.
        ElectronicSignCell card = ((ElectronicSignCellAdapter) result.signRecyclerView.getAdapter()).getData().get(0);
        assertEquals(theOrder().id, card.getSigned_item().get(0).getTransaction());
        assertEquals(0, card.getSigned_item().get(1).getTransaction());
        // sub_read_text opens the wallet records, which list this payment as - $4.80 beside a Top
        // up line of + $50.00.
        result.findViewById(R.id.sub_read_text).performClick();
        RechargeRecordActivity records = open(started(RechargeRecordActivity.class));
        ScreenDriver.await(() -> AppHost.visibleTexts(records).contains("Wallet payment"));
        assertTrue(AppHost.visibleTexts(records).containsAll(List.of("- $4.80", "Top up", "+ $50.00")));
    }

    @Test
    public void boundGrabPayPaysTheOrder() throws Exception {
        // With GrabPay bound, its row opens a confirm screen showing the GrabPay balance instead
        // of the page. After paying, 25 - 4.80 leaves 20.20 on that balance.
        ShopData.Wallet wallet = bindGrabPay(25f);
        server.data().grabPayApproves = true;
        OrderManageListActivity confirm = open(order(R.id.row_one, OrderManageListActivity.class));
        assertTrue(AppHost.visibleTexts(confirm).contains("GrabPay balance: $25.0"));

        confirm.findViewById(R.id.confirm_button).performClick();

        Intent result = started(PaymentResultActivity.class);
        assertEquals("$4.80", result.getStringExtra("order_amount"));
        assertEquals("GrabPay", result.getStringExtra("payment_method"));
        assertEquals(2, theOrder().transaction_status);
        assertEquals(20.2f, wallet.grab_balance, 0.001f);
    }

    @Test
    public void boundGrabPayIsTriedAgainAfterADecline() throws Exception {
        bindGrabPay(25f);
        OrderManageListActivity confirm = open(order(R.id.row_one, OrderManageListActivity.class));
        confirm.findViewById(R.id.confirm_button).performClick();
        // The await checks each link (dialog present, showing, with a message view) because the
        // decline dialog appears after the request returns.
        ScreenDriver.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "GrabPay declined the charge".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));

        // Approving and tapping again on the same confirm screen pays the same order; theOrder
        // still finds only one order.
        server.data().grabPayApproves = true;
        confirm.findViewById(R.id.confirm_button).performClick();

        started(PaymentResultActivity.class);
        assertEquals(2, theOrder().transaction_status);
    }

    @Test
    public void boundGrabPayIsUnbound() throws Exception {
        ShopData.Wallet wallet = bindGrabPay(25f);
        OrderManageListActivity confirm = open(order(R.id.row_one, OrderManageListActivity.class));

        confirm.findViewById(R.id.footer_text).performClick();

        // Waits for the server to clear the token, then idles the main looper so the success
        // dialog posted afterwards is up before its text is read.
        ScreenDriver.await(() -> wallet.grab_token == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unbind GrabPay successfully!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(wallet.grab_token);
        // The app's cached grab_expire is cleared as well, and the order is left unpaid.
        assertNull(BaseApp.getInstance().getCache("grab_expire"));
        assertEquals(0, theOrder().transaction_status);
    }

    /** A GrabPay account holding balance bound to the member's wallet (GrabPay's part: tests only). */
    private ShopData.Wallet bindGrabPay(float balance) {
        // Writes the binding into the server's wallet record and returns that same object, so
        // tests read the server's later changes to grab_balance or grab_token from it.
        ShopData.Wallet wallet = server.data().wallet(member);
        wallet.grab_token = "grab-7";
        // Expiry is one hour ahead (3600_000 ms), so the binding does not lapse during a test.
        wallet.grab_expire = System.currentTimeMillis() + 3600_000;
        wallet.grab_balance = balance;
        return wallet;
    }

    @Test
    public void dbsScreenTakesTheOrderWhichStaysUnpaid() throws Exception {
        Intent order = order(0, WalletActivity.class);

        // DbsActivity is opened with the wallet order's extras, retargeted by setClass. It shows
        // its title and the order stays at status 0.
        DbsActivity dbs = open(new Intent(order).setClass(RuntimeEnvironment.getApplication(), DbsActivity.class));

        assertTrue(AppHost.visibleTexts(dbs).contains("Dbs Payment"));
        assertEquals(0, theOrder().transaction_status);
    }

    /** The top-up screen as the order screen opens it when its wallet balance is tapped, loaded. */
    private static TopupNewActivity topUpScreen() throws Exception {
        CreateOrderActivity screen = orderScreen(milkTea(11, 4.8f));
        // Tapping the wallet balance on the order screen opens the top-up screen. The await waits
        // for both the balance and the $20 option's cash-back label to load.
        screen.findViewById(R.id.member_info_text).performClick();
        TopupNewActivity topup = open(started(TopupNewActivity.class));
        ScreenDriver.await(() -> text(topup, R.id.wallet_balance).equals("$50.00") && text(topup, R.id.tv_topup_20).contains("cash back"));
        return topup;
    }

    /** $20 chosen and paid by GrabPay's page, whose script hands its outcome back; the page asked for. */
    private static ShadowActivity.IntentForResult topUpTwentyByGrabPay(TopupNewActivity topup) throws Exception {
        // Picking $20 and paying starts GrabpayActivity for a result. The fetched page's result
        // goes through the bridge, the GrabPay screen finishes, and its code and data are fed back
        // to the top-up screen. The request is returned so callers can read its topup_no.
        topup.findViewById(R.id.tv_topup_20).performClick();
        topup.findViewById(R.id.btn_pay).performClick();
        ShadowActivity.IntentForResult request = shadowOf(topup).getNextStartedActivityForResult();
        GrabpayActivity grab = open(request.intent);
        callBridge(grab.findViewById(R.id.web_view), "payment_result", paymentResult(grabPayPage(grab)));
        assertTrue(grab.isFinishing());
        shadowOf(topup).receiveResult(request.intent, shadowOf(grab).getResultCode(), shadowOf(grab).getResultIntent());
        return request;
    }

    @Test
    public void grabPayTopsTheWalletUp() throws Exception {
        server.data().grabPayApproves = true;
        TopupNewActivity topup = topUpScreen();
        // Option labels carry their cash back: $20 earns $1.00 and $50 earns $5.00.
        assertTrue(AppHost.visibleTexts(topup).containsAll(List.of("$10", "$20\n+$1.00 cash back", "$50\n+$5.00 cash back")));

        ShadowActivity.IntentForResult request = topUpTwentyByGrabPay(topup);

        assertTrue(request.intent.getStringExtra("topup_no").startsWith("T7_"));
        assertEquals("Top-up of $20.00 successful", started(MessageActivity.class).getStringExtra("message_content"));
        // 50.00 plus the $20 top-up and its $1.00 cash back gives 71.00.
        ScreenDriver.await(() -> text(topup, R.id.wallet_balance).equals("$71.00"));
        // The server's top-up record carries the number sent in the GrabPay request.
        assertEquals(request.intent.getStringExtra("topup_no"), server.data().topups.get(0).topup_no);
    }

    @Test
    public void topUpGrabPayDeclinesIsCancelled() throws Exception {
        TopupNewActivity topup = topUpScreen();

        topUpTwentyByGrabPay(topup);

        assertEquals("Top-up cancelled: GrabPay declined the charge",
                started(MessageActivity.class).getStringExtra("message_content"));
        // After the decline the balance is exactly 50 and no top-up record exists.
        assertEquals(50f, server.data().wallet(member).balance, 0f);
        assertTrue(server.data().topups.isEmpty());
    }

    @Test
    public void cardTopsTheWalletUp() throws Exception {
        server.data().gatewayApproves = true;
        TopupNewActivity topup = topUpScreen();
        topup.findViewById(R.id.tv_topup_20).performClick();
        // ll_wirecard picks card payment, so pay opens the card form with PAYMENT_TYPE TOPUP
        // instead of GrabPay.
        topup.findViewById(R.id.ll_wirecard).performClick();

        topup.findViewById(R.id.btn_pay).performClick();
        Intent asked = started(CollectCardInfoNewActivity.class);
        assertEquals("TOPUP", asked.getStringExtra("PAYMENT_TYPE"));
        CollectCardInfoNewActivity card = open(asked);
        ((EditText) card.findViewById(R.id.card_number)).setText("5123450000000008");
        ((EditText) card.findViewById(R.id.second_input)).setText("12/39");
        ((EditText) card.findViewById(R.id.search_field)).setText("100");
        card.findViewById(R.id.submit_button).performClick();
        // CardPaymentJobsTest's helper completes the 3-D Secure step. With gatewayApproves set the
        // top-up lands: 50 + 20 + 1.00 cash back = 71.
        CardPaymentJobsTest.threeDSecure(card);

        assertEquals("Payment Successful", started(MessageActivity.class).getStringExtra("message_content"));
        assertEquals(71f, server.data().wallet(member).balance, 0.001f);
        // The card form's ORDER_ID is the top-up number the server stored.
        assertEquals(asked.getStringExtra("ORDER_ID"), server.data().topups.get(0).topup_no);
    }

    @Test
    public void earlierTopUpScreenPaysWithTheBoundGrabPay() throws Exception {
        bindGrabPay(30f);
        server.data().grabPayApproves = true;
        // The older TopupActivity takes member_id from its intent and shows the bound GrabPay
        // balance.
        TopupActivity topup = open(new Intent(RuntimeEnvironment.getApplication(), TopupActivity.class).putExtra("member_id", 7));
        ScreenDriver.await(() -> text(topup, R.id.grab_balance).equals("Balance $30.00"));
        topup.findViewById(R.id.tv_topup_10).performClick();

        topup.findViewById(R.id.btn_pay).performClick();
        ShadowActivity.IntentForResult request = shadowOf(topup).getNextStartedActivityForResult();
        // Pay starts the GrabPay confirm screen for a result. The test waits for that screen to
        // finish after its charge before passing its result back.
        OrderManageListActivity confirm = open(request.intent);
        confirm.findViewById(R.id.confirm_button).performClick();
        ScreenDriver.await(confirm::isFinishing);
        shadowOf(topup).receiveResult(request.intent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());

        // $10 moves from GrabPay to the wallet: 50 becomes 60 and 30 becomes 20, with no cash back
        // on the $10 option.
        ScreenDriver.await(() -> text(topup, R.id.wallet_balance).equals("$60.00"));
        assertEquals(20f, server.data().wallet(member).grab_balance, 0.001f);
    }
}
