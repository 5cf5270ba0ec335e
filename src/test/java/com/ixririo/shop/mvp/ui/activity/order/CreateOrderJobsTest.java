/*
 * Robolectric tests that drive CreateOrderActivity against the in-process server inherited from
 * ServerTest, checking the order stored in server.data(), the screen started next with its extras,
 * and the CART rows left behind. Before each test a member is signed in and the app is launched. A
 * test then fills the cart through Shopper helpers and opens the order screen with orderScreen. It
 * may change server data or choose payment, delivery, voucher, pickup time or invitation code,
 * then submit. Submitting opens the store dialog, which placeOrder confirms. Helpers read the
 * latest dialog, toast or started intent through Robolectric shadows, so they act on whatever the
 * screen last opened.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import static com.ixririo.shop.ScreenDriver.started;
import static com.ixririo.shop.ScreenDriver.text;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.attribute;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.cart;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.confirmDialog;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.fishBalls;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.orderScreen;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.storeDialog;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.activity.map.AddressActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.ui.activity.product.Shopper;
import com.ixririo.shop.mvp.ui.fragments.OrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Date;
import java.util.List;

import shopserver.ShopData;

/**
 * Placing an order from the cart (CreateOrderActivity) for a member signed in before, at Bugis
 * Junction (pick-up or delivery, $20.00 minimum for delivery), with $50.00 in the wallet: the
 * screen opened as the cart opens it, with the CART rows the product screens leave.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderJobsTest extends ServerTest {
    private ShopData.Member member;

    @Before
    public void signedInAtBugisJunction() throws Exception {
        // Tests that change server settings or the saved outlet before opening the order screen
        // call launchAndFollow again after the change.
        member = Shopper.signedInAtBugisJunction(server);
        AppHost.launchAndFollow(screen -> { });
    }

    /** A Classic Milk Tea as the drink screen adds it: large, with pearls, less ice, half sugar ($4.80). */
    private static long milkTea() {
        // The 11 is the topping later asserted as drink.toppings[0], and 4.8f is the $4.80 line
        // price asserted on the stored order.
        long id = Shopper.milkTea(11, 4.8f);
        // This attribute comes after the drink's own "Less Ice", so the stored line lists "Less
        // Ice" at index 0 and "50%" at index 1.
        attribute(id, 2, "Sweetness", 22, "50%");
        return id;
    }

    /** Place order, then Continue in the dialog that names the store. */
    private static void placeOrder(CreateOrderActivity screen) throws InterruptedException {
        // Submitting does not place the order at once: the store dialog must appear and be
        // confirmed first.
        screen.findViewById(R.id.order_submit_button).performClick();
        ScreenDriver.await(() -> storeDialog() != null);
        // The title is compared exactly, including the leading and trailing spaces and the bracket
        // characters.
        assertEquals(" Current store is \u3010Bugis Junction\u3011 ", ((TextView) storeDialog().findViewById(R.id.title_text)).getText().toString());
        // Confirming with ok_text lets the order go ahead; anotherStoreIsChosenOnTheMap taps
        // cancel_text instead.
        storeDialog().findViewById(R.id.ok_text).performClick();
    }

    /** The message of the notification dialog the screen shows. */
    private static String alert() throws InterruptedException {
        // Both conditions are needed: a top dialog that is an AlertDialog but has no message view
        // yet would make the read below fail.
        ScreenDriver.await(() -> ScreenDriver.topDialog() instanceof AlertDialog
                && ScreenDriver.topDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ScreenDriver.topDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Answers the screen's request for a result with what the screen asked for returns. */
    private static void answer(CreateOrderActivity screen, Class<? extends Activity> asked, Intent result) {
        // Robolectric returns null when nothing was started for a result, so a missing request
        // fails the test at the next line.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(asked.getName(), request.intent.getComponent().getClassName());
        // The result is delivered with RESULT_OK as if the asked screen had finished with it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** The payment picker (request 1) answered by tapping one of its rows. */
    private static void choosePayment(CreateOrderActivity screen, int row) {
        screen.findViewById(R.id.order_confirm_pay).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // A real PaymentActivity is built from the screen's own intent, so the code and intent
        // relayed below are whatever the picker itself sets on a tap, not a hand-built result.
        PaymentActivity picker = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
        // Rows as the tests use them: row_one gives payment_modes 12 and GrabPay, row_two "Card
        // Payment" and mode 9. With no choice the order goes to the wallet with mode 8.
        picker.findViewById(row).performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Delivery chosen in the time dialog: its first day and slot. */
    private static void chooseDelivery(CreateOrderActivity screen) {
        screen.findViewById(R.id.rl_time).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        ((TabLayout) times.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Idling the main looper runs the work posted by the tab change before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        times.findViewById(R.id.confirm_text).performClick();
    }

    /**
     * Counts the CART rows that still have the given ids: 0 after a placed order clears the cart,
     * 1 for a single drink that a refused order left in place.
     */
    private static int cartRows(long... ids) {
        int found = 0;
        for (long id : ids) {
            // try-with-resources closes each cursor even when an assertion fails between queries.
            try (Cursor row = cart().rawQuery("select id from CART where id = ?", new String[] {"" + id})) {
                found += row.getCount();
            }
        }
        return found;
    }

    private ShopData.Order theOrder() {
        // Fails unless exactly one order was stored; calling it twice in a test returns the same
        // order.
        assertEquals(1, server.data().orders.size());
        return server.data().orders.get(0);
    }

    private ShopData.Invicode voucher(int kind) {
        // Issues the signed-in member a voucher of the given kind, with an expiry far enough ahead
        // that it is still valid. Kind 1 takes $3.00 off; with kind 4 also issued, the screen
        // starts on $4.00.
        return server.data().issueVoucher(member.id, kind, 1, LocalDate.of(2099, 6, 30));
    }

    @Test
    public void orderFromTheCartIsStoredAndGoesToThePaymentChosen() throws Exception {
        long tea = milkTea();
        long balls = fishBalls(2);
        CreateOrderActivity screen = orderScreen(tea, balls);
        // $4.80 for the drink plus two fish balls at $3.00 each: 4.80 + 2 × 3.00 = 10.80.
        assertEquals("Total $10.80", text(screen, R.id.order_ditail_total_amount));
        choosePayment(screen, R.id.row_two);
        assertEquals("Card Payment", text(screen, R.id.tv_payment_name));

        placeOrder(screen);

        // The card screen gets the stored order as its "product_bean" extra, with the same id and
        // total.
        TransactionRetEntityBean paying = (TransactionRetEntityBean) started(WirecardActivity.class).getSerializableExtra("product_bean");
        ShopData.Order order = theOrder();
        assertEquals(order.id, paying.getId());
        assertEquals(10.8f, paying.getTotal_money(), 0f);
        assertEquals(10.8f, order.total_money, 0f);
        assertEquals(9, order.payment_modes);
        assertEquals(0, order.pick_up_type);
        // transaction_status 0: placed but not yet paid, since paying happens on the card screen.
        assertEquals(0, order.transaction_status);
        ShopData.OrderLine drink = order.list.get(0);
        assertEquals(101, drink.product);
        assertEquals(1, drink.size);
        assertEquals(11, drink.toppings[0]);
        assertEquals("Less Ice", drink.group_attribute_list.get(0).attribute_name);
        assertEquals("50%", drink.group_attribute_list.get(1).attribute_name);
        assertEquals(4.8f, drink.price, 0f);
        ShopData.OrderLine snack = order.list.get(1);
        assertEquals(301, snack.product);
        assertEquals(2, snack.quantity);
        // price is per unit: 3.00 × quantity 2 makes the $6.00 of the total.
        assertEquals(3f, snack.price, 0f);
        // Both cart rows are gone once the order is stored.
        assertEquals(0, cartRows(tea, balls));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void walletOrderGoesToTheWalletScreen() throws Exception {
        CreateOrderActivity screen = orderScreen(milkTea());

        placeOrder(screen);

        // With no payment chosen, the default (mode 8) sends the order to the wallet screen.
        TransactionRetEntityBean paying = (TransactionRetEntityBean) started(WalletActivity.class).getSerializableExtra("product_bean");
        assertEquals(theOrder().id, paying.getId());
        assertEquals(8, theOrder().payment_modes);
    }

    @Test
    public void walletShortOfTheOrderStopsIt() throws Exception {
        // 20 fish balls at $3.00 come to $60.00, over the $50.00 wallet, so the order is refused.
        CreateOrderActivity screen = orderScreen(fishBalls(20));

        // A plain click, not placeOrder: the balance check stops the order before any store
        // dialog.
        screen.findViewById(R.id.order_submit_button).performClick();

        assertEquals("iPay Wallet balance is not enough!", started(MessageActivity.class).getStringExtra("message_content"));
        assertEquals(0, server.data().orders.size());
    }

    @Test
    public void grabPayOrderOpensGrabPay() throws Exception {
        CreateOrderActivity screen = orderScreen(milkTea(), fishBalls(2));
        choosePayment(screen, R.id.row_one);

        placeOrder(screen);

        // The unbound GrabPay path gets the order number and the full 10.80 as "amount".
        Intent grab = started(GrabpayActivity.class);
        assertEquals(theOrder().order_no, grab.getStringExtra("order_no"));
        assertEquals(10.8f, grab.getFloatExtra("amount", 0), 0f);
        assertEquals(12, theOrder().payment_modes);
    }

    @Test
    public void grabPayOrderPaysFromTheBoundGrabWallet() throws Exception {
        ShopData.Wallet wallet = server.data().wallet(member);
        wallet.grab_token = "grab-7";
        // Token expiry an hour ahead (3600_000 ms), so the binding counts as current when the
        // order is placed.
        wallet.grab_expire = System.currentTimeMillis() + 3600_000;
        wallet.grab_balance = 25f;
        CreateOrderActivity screen = orderScreen(milkTea(), fishBalls(2));
        choosePayment(screen, R.id.row_one);

        placeOrder(screen);

        // With a bound, unexpired token the order goes to OrderManageListActivity instead of
        // GrabpayActivity, carrying the $25.00 GrabPay balance as "grab_amount", not the order
        // total.
        Intent grab = started(OrderManageListActivity.class);
        assertEquals(theOrder().order_no, grab.getStringExtra("order_no"));
        assertEquals(25f, grab.getFloatExtra("grab_amount", 0), 0f);
    }

    @Test
    public void closedOutletTakesNoOrder() throws Exception {
        long tea = milkTea();
        CreateOrderActivity screen = orderScreen(tea);
        // Closed after the screen opened, so the check is made at submit time, and the cart row
        // stays.
        server.data().outlet(1).closed = true;

        screen.findViewById(R.id.order_submit_button).performClick();

        ScreenDriver.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Sorry,outlet  temporarily closed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().orders.size());
        assertEquals(1, cartRows(tea));
    }

    @Test
    public void deliveryBelowTheOutletsMinimumIsStopped() throws Exception {
        // A saved delivery address is stored in the UserInfo preferences before the screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("delivery_address", "Blk 123 Bedok North Road Singapore 460123")
                .putString("delivery_house_number", "#05-12").commit();
        CreateOrderActivity screen = orderScreen(milkTea(), fishBalls(2));
        chooseDelivery(screen);

        screen.findViewById(R.id.order_submit_button).performClick();

        // 10.80 is below the outlet's $20.00 delivery minimum.
        assertEquals("This order origin amount must more than $20.0", alert());
        assertEquals(0, server.data().orders.size());
    }

    @Test
    public void deliveryOrderGoesToTheAddressChosen() throws Exception {
        // 4.80 + 6 × 3.00 = 22.80, above the minimum; with the $3.00 delivery fee the amount is
        // 25.80.
        CreateOrderActivity screen = orderScreen(milkTea(), fishBalls(6));
        chooseDelivery(screen);
        assertEquals("Amount $25.80", text(screen, R.id.label_four));
        screen.findViewById(R.id.rl_address).performClick();
        answer(screen, AddressActivity.class, new Intent()
                .putExtra("address", "Blk 123 Bedok North Road Singapore 460123").putExtra("house_number", "#05-12")
                .putExtra("company", "Acme").putExtra("comment", "Leave at the door").putExtra("post_code", "460123"));
        // Waits until the server's copy of the member has the new post code, i.e. the picked
        // address has been sent before submitting.
        ScreenDriver.await(() -> "460123".equals(member.post_code));

        screen.findViewById(R.id.order_submit_button).performClick();
        // The delivery submit is followed by Shopper.confirmDialog instead of placeOrder.
        confirmDialog();

        started(WalletActivity.class);
        ShopData.Order order = theOrder();
        assertEquals(1, order.pick_up_type);
        // Stored as house number, address and company joined by spaces; the comment goes to
        // delivery_remark.
        assertEquals("#05-12 Blk 123 Bedok North Road Singapore 460123 Acme", order.delivery_address);
        assertEquals("Leave at the door", order.delivery_remark);
        assertEquals(3f, order.delivery_fee, 0f);
        // Delivery time is "MM-dd", two spaces, then a whole-hour slot such as 14:00-16:00.
        assertTrue(order.delivery_time, order.delivery_time.matches("\\d\\d-\\d\\d  \\d\\d:00-\\d\\d:00"));
        assertEquals(25.8f, order.total_money, 0f);
        // The member's saved address is updated to the street address only, without the house
        // number.
        assertEquals("Blk 123 Bedok North Road Singapore 460123", member.delivery_address);
    }

    @Test
    public void deliveryOnALaterDayPaysTheBaseFee() throws Exception {
        server.data().outlet(1).pickup_choice = 1;
        server.data().deliverySet.today_enable = false;
        // A slot 90 minutes after now's time of day would pay the $8.00 fee if it were today. Past
        // midnight it could not, so from 22:30 the start is held at 23:59, 60 to 89 minutes ahead
        // until 22:59; after 22:59 no start of today is an hour ahead and the case cannot fail.
        LocalTime now = LocalTime.now();
        // Example: at 22:45, plus 90 minutes wraps to 00:15, which is before now, so 23:59 is used
        // instead.
        LocalTime start = now.plusMinutes(90).isBefore(now) ? LocalTime.of(23, 59) : now.plusMinutes(90);
        String slot = String.format("%tR-%tR", start, start.plusHours(2));
        // Each weekday's second slot is removed and the first is set to the computed slot, so the
        // dialog offers that slot first.
        for (ShopData.DeliveryWeekTimes week : server.data().deliverySet.deliveryweektimes) {
            week.deliverytimes.remove(1);
            week.deliverytimes.get(0).delivery_times = slot;
        }
        AppHost.launchAndFollow(screen -> { });
        CreateOrderActivity screen = orderScreen(milkTea());

        chooseDelivery(screen);

        String chosen = text(screen, R.id.tv_delivery_date);
        // The slot must be the one set above, on a day other than today, because today_enable is
        // off.
        assertTrue(chosen, chosen.endsWith("  " + slot) && !chosen.startsWith(new SimpleDateFormat("MM-dd").format(new Date())));
        // The fee shows the base $3.0, not the fee a slot within two hours of now would carry.
        assertEquals("$3.0", text(screen, R.id.tv_delivery_fee));
    }

    @Test
    public void bestVoucherIsTakenOffTheOrder() throws Exception {
        ShopData.Invicode threeOff = voucher(1);
        // A second voucher kind is issued so the screen has to pick between them; the $3.00 one
        // wins.
        voucher(3);
        CreateOrderActivity screen = orderScreen(milkTea(), fishBalls(2));
        assertEquals("- $3.00", text(screen, R.id.tv_voucher_amount));
        // 10.80 − 3.00 = 7.80.
        assertEquals("Amount $7.80", text(screen, R.id.label_four));

        placeOrder(screen);

        started(WalletActivity.class);
        ShopData.Order order = theOrder();
        assertEquals(threeOff.id, order.redeem_invicode);
        assertEquals(3f, order.discount_amount, 0f);
        assertEquals(7.8f, order.total_money, 0f);
        // The server marks the redeemed voucher with status 3 and links it to the order.
        assertEquals(3, threeOff.status);
        assertEquals(order.id, threeOff.order);
    }

    @Test
    public void voucherChosenInThePickerReplacesTheBest() throws Exception {
        ShopData.Invicode threeOff = voucher(1);
        voucher(4);
        CreateOrderActivity screen = orderScreen(milkTea(), fishBalls(2));
        assertEquals("- $4.00", text(screen, R.id.tv_voucher_amount));

        screen.findViewById(R.id.container_voucher).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        VoucherDiscountActivity picker = Robolectric.buildActivity(VoucherDiscountActivity.class, request.intent).setup().get();
        assertTrue(AppHost.visibleTexts(picker).containsAll(List.of("$3 off", "Welcome reward")));
        // Only rows the RecyclerView has laid out are searched; the "$3 off" row's checkbox is
        // tapped.
        RecyclerView list = picker.binding.list;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("$3 off")) {
                list.getChildAt(i).findViewById(R.id.cb_invicode).performClick();
            }
        }
        // The picker's own result is relayed, replacing the $4.00 voucher with the $3.00 one:
        // 10.80 − 3.00 = 7.80.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Amount $7.80", text(screen, R.id.label_four));
        placeOrder(screen);

        started(WalletActivity.class);
        assertEquals(threeOff.id, theOrder().redeem_invicode);
        assertEquals(7.8f, theOrder().total_money, 0f);
    }

    @Test
    public void orderAVoucherPaysInFullIsPaidAtOnce() throws Exception {
        ShopData.Invicode threeOff = voucher(1);
        // One fish ball at $3.00 minus the $3.00 voucher leaves $0.00.
        CreateOrderActivity screen = orderScreen(fishBalls(1));
        assertEquals("Amount $0.00", text(screen, R.id.label_four));

        placeOrder(screen);

        // A zero total skips payment and goes straight to the result screen.
        Intent result = started(PaymentResultActivity.class);
        assertEquals("$0.00", result.getStringExtra("order_amount"));
        ShopData.Order order = theOrder();
        assertEquals(0f, order.total_money, 0f);
        // The order is stored as paid (status 2) with a payment time, a stamp is recorded for it,
        // and the wallet stays at $50.00.
        assertEquals(2, order.transaction_status);
        assertNotNull(order.payment_datetime);
        assertEquals(order.id, server.data().stamps.get(0).transaction);
        assertEquals(50f, server.data().wallet(member).balance, 0f);
        assertEquals(3, threeOff.status);
        // The main looper is idled so the main screen's switch to the order list has run before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(orderTabShown(MainActivity.instances.get(0)));
        assertTrue(screen.isFinishing());
    }

    private static boolean orderTabShown(MainActivity main) {
        // True if any OrderListFragment among the main screen's fragments is not hidden.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OrderListFragment && !tab.isHidden()) {
                return true;
            }
        }
        return false;
    }

    /** The soft keyboard taking height of the screen (0: hidden), as the window tells the views. */
    private static void keyboard(View view, int height) {
        // Shrinks the display by the keyboard's height (300 leaves root height − 300; 0 makes them
        // equal), then fires global layout so the screen's listeners see the change.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(view.getRootView().getHeight() - height);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void invitationCodeTakesItsRewardOffTheOrder() throws Exception {
        // An inviter whose invite code the member will type; the server must find it among its
        // members.
        ShopData.Member inviter = new ShopData.Member();
        inviter.id = 8;
        inviter.mobile_no = "98765432";
        inviter.invite_code = "Q8ZZ";
        server.data().members.add(inviter);
        CreateOrderActivity screen = orderScreen(milkTea(), fishBalls(2));
        TextView code = screen.findViewById(R.id.edt_comment);

        // The code is typed while the keyboard is up and takes effect after the keyboard goes
        // down, which is why the total is awaited.
        keyboard(code, 300);
        code.setText("Q8ZZ");
        keyboard(code, 0);

        // 10.80 − 2.00 invitation reward = 8.80.
        ScreenDriver.await(() -> text(screen, R.id.label_four).equals("Amount $8.80"));
        assertEquals("Invitation Code   -$2.00", text(screen, R.id.tv_invite_code));
        placeOrder(screen);
        started(WalletActivity.class);
        assertEquals(8.8f, theOrder().total_money, 0f);
        assertEquals("Q8ZZ", theOrder().invitation_code);
        // The code is also stored as the member's register_code.
        assertEquals("Q8ZZ", member.register_code);
    }

    @Test
    public void pickupTimeChosenGoesWithTheOrder() throws Exception {
        CreateOrderActivity screen = orderScreen(milkTea());
        // A standalone TimeActivity built from a plain intent; its result is handed to the screen
        // as request code 2.
        TimeActivity picker = Robolectric.buildActivity(TimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeActivity.class)).setup().get();
        picker.findViewById(R.id.fifteenmin_layout).performClick();

        screen.onActivityResult(2, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("15 Minutes", text(screen, R.id.pickup_time_text));
        placeOrder(screen);
        started(WalletActivity.class);
        // The "15 Minutes" choice is stored as pick_up_time 1.
        assertEquals(1, theOrder().pick_up_time);
    }

    @Test
    public void anotherStoreIsChosenOnTheMap() throws Exception {
        long tea = milkTea();
        CreateOrderActivity screen = orderScreen(tea);
        screen.findViewById(R.id.order_submit_button).performClick();
        ScreenDriver.await(() -> storeDialog() != null);

        // Cancelling the store dialog leads to the map to choose another store.
        storeDialog().findViewById(R.id.cancel_text).performClick();

        started(MapActivity.class);
        assertTrue(screen.isFinishing());
        // No main screen is left running, and the cart row is kept for the store chosen next.
        assertTrue(MainActivity.instances.isEmpty());
        assertEquals(0, server.data().orders.size());
        assertEquals(1, cartRows(tea));
    }

    @Test
    public void walletBalanceOpensTopUp() throws Exception {
        CreateOrderActivity screen = orderScreen(milkTea());
        assertEquals("$50.00", text(screen, R.id.member_info_text));

        screen.findViewById(R.id.member_info_text).performClick();

        // Tapping the balance opens top-up with the signed-in member's profile as "user_bean".
        MemberBean profile = (MemberBean) started(TopupNewActivity.class).getSerializableExtra("user_bean");
        assertEquals("91234567", profile.getMobile_no());
    }

    @Test
    public void cardPaymentIsNotOfferedWhileTheServerHasItOff() throws Exception {
        // Card payment is turned off on the server before the app relaunches and the screen opens.
        server.data().wirecardStatus = false;
        AppHost.launchAndFollow(screen -> { });
        CreateOrderActivity screen = orderScreen(milkTea());

        screen.findViewById(R.id.order_confirm_pay).performClick();

        PaymentActivity picker = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // The card row is hidden in the picker while row_three stays offered.
        assertEquals(View.GONE, picker.findViewById(R.id.row_two).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.row_three).getVisibility());
    }

    @Test
    public void itemPricedOtherwiseByTheMenuIsRefused() throws Exception {
        long tea = milkTea();
        CreateOrderActivity screen = orderScreen(tea, fishBalls(2));
        // The menu price changes after the screen opened, so the server refuses the cart's $4.80
        // at placement.
        server.data().products.get(0).price = 3.9f;

        placeOrder(screen);

        assertEquals("Classic Milk Tea is $5.20, not $4.80", started(MessageActivity.class).getStringExtra("message_content"));
        assertEquals(0, server.data().orders.size());
        assertEquals(1, cartRows(tea));
        // The refused order leaves the cart row and keeps the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pickupBeforeTheOutletOpensIsStopped() throws Exception {
        // Outlet 2 is saved as the current outlet before the relaunch, so the order goes to that
        // outlet.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("outlet_id", "2").putString("outlet_name", "Tampines Mall").commit();
        AppHost.launchAndFollow(screen -> { });
        CreateOrderActivity screen = orderScreen(milkTea());
        // Set after the screen opens, so the opening-time check is made at submit time.
        server.data().outlet(2).outlet_opentime = "23:59";

        screen.findViewById(R.id.order_submit_button).performClick();

        ScreenDriver.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Outlet open time: 23:59", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data().orders.size());
    }
}
