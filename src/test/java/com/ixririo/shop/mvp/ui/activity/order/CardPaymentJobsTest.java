package com.ixririo.shop.mvp.ui.activity.order;

import static com.ixririo.shop.ScreenDriver.started;
import static com.ixririo.shop.ScreenDriver.text;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.cart;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.fishBalls;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.orderScreen;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.mvp.ui.activity.product.Shopper;
import com.ixririo.shop.mvp.card.Gateway3DSecureActivity;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.Wallet;
import com.ixririo.shop.mvp.mastercard.CardTokenActivity;
import com.ixririo.shop.mvp.mastercard.CollectCardInfoActivity;
import com.ixririo.shop.mvp.mastercard.CollectCardInfoNewActivity;
import com.ixririo.shop.mvp.mastercard.MastercardMainActivity;
import com.ixririo.shop.mvp.mastercard.ProcessPaymentActivity;
import com.ixririo.shop.mvp.ui.activity.set.CreditCardActivity;
import com.ixririo.shop.mvp.ui.activity.set.SetupActivity;
import com.sylatix.gateway.android.sdk.GooglePayHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopData;

/**
 * Paying an order by card: the order placed in the app (CreateOrderActivity, card payment) by a
 * member signed in before at Bugis Junction, then the card screens against the shop's merchant
 * server and the payment gateway's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentJobsTest extends ServerTest {

    /**
     * Launching with a no-op listener runs the app's start once, so every test begins from the
     * signed-in state.
     */
    @Before
    public void signedInAtBugisJunction() throws Exception {
        Shopper.signedInAtBugisJunction(server);
        AppHost.launchAndFollow(screen -> { });
    }

    /** The order placed from the cart with card payment: the card screen the order screen opens. */
    private static WirecardActivity orderPaidByCard() throws Exception {
        // Two fish balls, which the first test expects to total $6.00.
        CreateOrderActivity order = orderScreen(fishBalls(2));
        order.findViewById(R.id.order_confirm_pay).performClick();
        // The pay button asks PaymentActivity for a result. The picker is built from that intent,
        // and its second row chooses card payment.
        ShadowActivity.IntentForResult request = shadowOf(order).getNextStartedActivityForResult();
        PaymentActivity picker = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
        picker.findViewById(R.id.row_two).performClick();
        // The picker's result code and intent are passed back to the order screen by hand, as the
        // system would.
        shadowOf(order).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        placeOrder(order);
        // Placing a card order starts WirecardActivity. It is built here from the intent the order
        // screen started.
        return Robolectric.buildActivity(WirecardActivity.class, started(WirecardActivity.class)).setup().get();
    }

    /** The next activity the screen asked a result of, of this class (others on the way are passed over). */
    private static ShadowActivity.IntentForResult startedForResult(Activity screen, Class<? extends Activity> asked) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        ScreenDriver.await(() -> {
            ShadowActivity.IntentForResult next;
            // Each call takes the request off the shadow's queue. Requests for other classes are
            // dropped here and cannot be found by a later call.
            while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                // Requires a non-negative request code, as a start for result has, and an explicit
                // component naming the wanted class.
                if (next.requestCode >= 0 && next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(asked.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The 3-D Secure page the screen asked for, as a browser shows it: its form posted to where it
     * names, and the page that answers followed to the gatewaysdk:// address it goes to; the page's
     * result handed back to the screen.
     */
    static void threeDSecure(Activity screen) throws Exception {
        ShadowActivity.IntentForResult request = startedForResult(screen, Gateway3DSecureActivity.class);
        Gateway3DSecureActivity page = Robolectric.buildActivity(Gateway3DSecureActivity.class, request.intent).setup().get();
        // The page's WebView is the only view it adds to the content frame.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The page loads its form with loadDataWithBaseURL, and the shadow keeps the HTML of the
        // last such load.
        String form = shadowOf(web).getLastLoadDataWithBaseURL().data;
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(form);
        assertTrue(action.find());
        StringBuilder fields = new StringBuilder();
        // Matches only a name attribute followed directly by a value attribute, in that order.
        Matcher input = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(form);
        while (input.find()) {
            // Each pair is URL-encoded and joined with "&". For example, a field "a" holding "1 2"
            // and an empty field "b" give a=1+2&b=.
            fields.append(fields.length() == 0 ? "" : "&").append(URLEncoder.encode(input.group(1), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(input.group(2), StandardCharsets.UTF_8));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(fields.toString().getBytes(StandardCharsets.UTF_8));
        // Blocks until the server answers the form post.
        String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher next = Pattern.compile("href=\"(gatewaysdk://[^\"]+)\"").matcher(answer);
        assertTrue(answer, next.find());
        Uri url = Uri.parse(next.group(1));
        // The client must return true, meaning it handles the link itself. The page sets its
        // result from the link.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }));
        // Passes the page's result back to the screen that started it, as the system would on
        // return.
        shadowOf(screen).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** Pay on the card screen, then the card screen the gateway session is opened on, filled in and sent. */
    private static CollectCardInfoNewActivity newCard(WirecardActivity wirecard, String number, String expiry, String cvv)
            throws Exception {
        // With no saved card, Pay opens CollectCardInfoNewActivity.
        wirecard.findViewById(R.id.btnPay).performClick();
        CollectCardInfoNewActivity card = Robolectric.buildActivity(CollectCardInfoNewActivity.class,
                started(CollectCardInfoNewActivity.class)).setup().get();
        ((EditText) card.findViewById(R.id.card_number)).setText(number);
        ((EditText) card.findViewById(R.id.second_input)).setText(expiry);
        ((EditText) card.findViewById(R.id.search_field)).setText(cvv);
        // The submit button checks the fields before anything is sent. expiredCardIsNotSent relies
        // on that.
        card.findViewById(R.id.submit_button).performClick();
        return card;
    }

    /** A card saved for member 7 as the card screen saves one after paying with it. */
    private static void savedCard(String number, String masked) {
        // Expiry is stored as separate two-digit month "12" and year "39". savedCards prints it as
        // "12/39".
        ContentValues row = new ContentValues();
        row.put("member_id", 7);
        row.put("expire_year", "39");
        row.put("expire_month", "12");
        row.put("card_number", number);
        row.put("card_masked_number", masked);
        cart().insert("NEWCARDINFO", null, row);
    }

    private static List<String> savedCards() {
        List<String> cards = new ArrayList<>();
        // One string per card of member 7: number, masked number, month/year. For example
        // "5123450000000008 512345xxxxxx0008 12/39".
        try (Cursor row = cart().rawQuery("select card_number, card_masked_number, expire_month, expire_year from NEWCARDINFO where member_id = 7", null)) {
            while (row.moveToNext()) {
                cards.add(row.getString(0) + " " + row.getString(1) + " " + row.getString(2) + "/" + row.getString(3));
            }
        }
        return cards;
    }

    /** The message of the notification dialog the screen shows. */
    private static String alert() throws InterruptedException {
        // Waits until the newest dialog is an android.app AlertDialog, is showing and has
        // non-empty message text. A dialog of any other class never matches, and the wait goes on.
        ScreenDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().length() > 0);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private ShopData.Order theOrder() {
        // The test fails unless exactly one order exists, so checks cannot pick up another order
        // by accident.
        assertEquals(1, server.data().orders.size());
        return server.data().orders.get(0);
    }

    @Test
    public void orderIsPaidWithANewCard() throws Exception {
        // Makes the gateway approve payments in this test.
        server.data().gatewayApproves = true;
        WirecardActivity wirecard = orderPaidByCard();
        assertEquals("Amount: $6.00", text(wirecard, R.id.amount_text));

        CollectCardInfoNewActivity card = newCard(wirecard, "5123450000000008", "12/39", "100");
        threeDSecure(card);

        PaymentResultActivity result = Robolectric.buildActivity(PaymentResultActivity.class,
                started(PaymentResultActivity.class)).setup().get();
        List<String> texts = AppHost.visibleTexts(result);
        assertTrue(texts.toString(), texts.containsAll(List.of("Pay Successfully", "$6.00", "Credit card")));
        // After a successful payment the card screen finishes and PaymentResultActivity opens.
        assertTrue(card.isFinishing());
        ShopData.Order order = theOrder();
        assertEquals(2, order.transaction_status);
        assertEquals(9, order.payment_modes);
        // Paying with a new card saves it for member 7 with its masked number and expiry.
        assertEquals(List.of("5123450000000008 512345xxxxxx0008 12/39"), savedCards());
    }

    @Test
    public void savedCardPaysWithItsSecurityCode() throws Exception {
        server.data().gatewayApproves = true;
        savedCard("5123450000000008", "512345xxxxxx0008");
        WirecardActivity wirecard = orderPaidByCard();
        assertEquals("512345xxxxxx0008", text(wirecard, R.id.saved_card_number_text));
        // A saved card is shown by its masked number and ticked for use by default.
        assertTrue(((CheckBox) wirecard.findViewById(R.id.use_saved_check)).isChecked());
        assertEquals(View.VISIBLE, wirecard.findViewById(R.id.mastercard_icon).getVisibility());

        wirecard.findViewById(R.id.btnPay).performClick();
        ShadowActivity.IntentForResult asked = startedForResult(wirecard, CardTokenActivity.class);
        // With a saved card, Pay asks CardTokenActivity for a result with request code 1001
        // instead of opening the new-card screen.
        assertEquals(1001, asked.requestCode);
        CardTokenActivity token = Robolectric.buildActivity(CardTokenActivity.class, asked.intent).setup().get();
        assertEquals("512345xxxxxx0008", text(token, R.id.saved_card_number_text));
        ((EditText) token.findViewById(R.id.search_field)).setText("100");
        token.findViewById(R.id.submit_button).performClick();
        // The security code entered on the token screen comes back with its result. The 3-D Secure
        // step then runs from the card screen.
        shadowOf(wirecard).receiveResult(asked.intent, shadowOf(token).getResultCode(), shadowOf(token).getResultIntent());
        threeDSecure(wirecard);

        assertEquals("$6.00", started(PaymentResultActivity.class).getStringExtra("order_amount"));
        assertEquals(2, theOrder().transaction_status);
        ShopData.GatewaySession session = server.data().gatewaySessions.get(0);
        // The gateway session received the full saved number and expiry together with the code
        // just entered.
        assertEquals("5123450000000008 12/39 100", session.cardNumber + " " + session.expiryMonth + "/" + session.expiryYear + " " + session.securityCode);
    }

    @Test
    public void savedCardIsListedAndDeleted() throws Exception {
        savedCard("5123450000000008", "512345xxxxxx0008");
        // SetupActivity is opened with an empty extras Bundle.
        SetupActivity settings = Robolectric.buildActivity(SetupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetupActivity.class).putExtras(new Bundle())).setup().get();
        // Its second row opens the saved-card list.
        settings.findViewById(R.id.row_2).performClick();
        CreditCardActivity cards = Robolectric.buildActivity(CreditCardActivity.class, started(CreditCardActivity.class)).setup().get();
        List<View> rows = ScreenDriver.views(cards, R.id.tv_card);
        assertEquals(1, rows.size());
        assertEquals("512345xxxxxx0008", ((TextView) rows.get(0)).getText().toString());

        // Clicking a card row deletes the card: it leaves the list and the table.
        ScreenDriver.views(cards, R.id.rl_card).get(0).performClick();

        assertEquals(0, ScreenDriver.views(cards, R.id.tv_card).size());
        assertEquals(List.of(), savedCards());
    }

    @Test
    public void googlePayOnTheCardScreenIsCancelled() throws Exception {
        WirecardActivity wirecard = orderPaidByCard();
        wirecard.findViewById(R.id.btnPay).performClick();
        CollectCardInfoNewActivity card = Robolectric.buildActivity(CollectCardInfoNewActivity.class,
                started(CollectCardInfoNewActivity.class)).setup().get();

        // Google Pay is asked for payment data from the card screen, and its result is expected to
        // come back as cancelled.
        GooglePayHandler.requestData(card, Wallet.getPaymentsClient(card, new Wallet.WalletOptions.Builder().setEnvironment(3).build()),
                PaymentDataRequest.fromJson("{\"apiVersion\":2,\"apiVersionMinor\":0}"));
        ScreenDriver.await(() -> !ShadowLog.getLogsForTag("GooglePayResultCallback").isEmpty());

        assertEquals("Cancelled", ShadowLog.getLogsForTag("GooglePayResultCallback").get(0).msg);
        assertFalse(card.isFinishing());
        // Cancelling shows no toast, leaves the card screen open and the order unpaid.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(0, theOrder().transaction_status);
    }

    @Test
    public void declinedCardLeavesTheOrderUnpaid() throws Exception {
        // gatewayApproves is not set in this test, and the gateway answers this payment with
        // FAILURE.
        CollectCardInfoNewActivity card = newCard(orderPaidByCard(), "4111111111111111", "12/39", "100");
        threeDSecure(card);

        assertEquals("Gateway answered FAILURE (DECLINED)", alert());
        assertFalse(card.isFinishing());
        assertEquals(0, theOrder().transaction_status);
        assertEquals(List.of(), savedCards());
        // Exactly one payment attempt was recorded on the session, and it failed.
        assertEquals(List.of("FAILURE"), new ArrayList<>(server.data().gatewaySessions.get(0).payments.values()));
    }

    @Test
    public void leavingThe3DSecurePageStopsThePayment() throws Exception {
        server.data().gatewayApproves = true;
        CollectCardInfoNewActivity card = newCard(orderPaidByCard(), "5123450000000008", "12/39", "100");
        ShadowActivity.IntentForResult request = startedForResult(card, Gateway3DSecureActivity.class);
        Gateway3DSecureActivity page = Robolectric.buildActivity(Gateway3DSecureActivity.class, request.intent).setup().get();
        page.onBackPressed();
        shadowOf(card).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        assertEquals("3DS authentication failed", alert());
        assertEquals(0, theOrder().transaction_status);
        // No payment reached the gateway.
        assertTrue(server.data().gatewaySessions.get(0).payments.isEmpty());
    }

    @Test
    public void expiredCardIsNotSent() throws Exception {
        // 01/20 is a past expiry, so the screen flags the field and sends nothing.
        CollectCardInfoNewActivity card = newCard(orderPaidByCard(), "5123450000000008", "01/20", "100");

        assertEquals("Expire Date error", ((EditText) card.findViewById(R.id.second_input)).getError().toString());
        // Waits for any server calls to finish, so the check below is not made before a late
        // request arrives.
        awaitServerQuiet();
        // The gateway session exists but holds no card number, so none was sent.
        assertEquals(null, server.data().gatewaySessions.get(0).cardNumber);
    }

    @Test
    public void deletingPartOfTheCardNumberAddsNoDash() throws Exception {
        orderPaidByCard().findViewById(R.id.btnPay).performClick();
        CollectCardInfoNewActivity card = Robolectric.buildActivity(CollectCardInfoNewActivity.class,
                started(CollectCardInfoNewActivity.class)).setup().get();
        EditText number = card.findViewById(R.id.card_number);
        number.setText("4111-1111-111");

        // Removes characters 5 to 7 ("111") from "4111-1111-111". That leaves "4111-1-111", and
        // the check shows no dash is added as the text changes.
        number.getText().delete(5, 8);

        assertEquals("4111-1-111", number.getText().toString());
    }

    @Test
    public void settingsScreenPaysThroughTheOlderCardScreen() throws Exception {
        server.data().gatewayApproves = true;
        MastercardMainActivity settings = Robolectric.buildActivity(MastercardMainActivity.class).setup().get();
        // Submit stays disabled until the three fields are filled.
        assertFalse(settings.findViewById(R.id.submitButton).isEnabled());
        ((EditText) settings.findViewById(R.id.emailInput)).setText("YOUR_MERCHANT_ID");
        ((EditText) settings.findViewById(R.id.confirmInput)).setText("ASIA_PACIFIC");
        ((EditText) settings.findViewById(R.id.passwordInput)).setText(server.url() + "/api/v1/card_payment_3ds2");
        settings.findViewById(R.id.submitButton).performClick();

        ProcessPaymentActivity steps = Robolectric.buildActivity(ProcessPaymentActivity.class, started(ProcessPaymentActivity.class)).setup().get();
        steps.findViewById(R.id.start_button).performClick();
        // Start creates a gateway session and then asks CollectCardInfoActivity for the card.
        ShadowActivity.IntentForResult asked = startedForResult(steps, CollectCardInfoActivity.class);
        assertEquals(View.VISIBLE, steps.findViewById(R.id.create_session_success).getVisibility());
        CollectCardInfoActivity card = Robolectric.buildActivity(CollectCardInfoActivity.class, asked.intent).setup().get();
        ((EditText) card.findViewById(R.id.card_number)).setText("5123450000000008");
        ((EditText) card.findViewById(R.id.second_input)).setText("12/39");
        ((EditText) card.findViewById(R.id.search_field)).setText("100");
        card.findViewById(R.id.submit_button).performClick();
        threeDSecure(card);

        // This flow pays a fixed $1.00, and the gateway records the payment as SUCCESS.
        assertEquals("$1.00", started(PaymentResultActivity.class).getStringExtra("order_amount"));
        assertEquals("SUCCESS", server.data().gatewaySessions.get(0).payments.values().iterator().next());
    }
}
