/*
 * Places orders through the app's order screen, moves them through paid, confirmed and collected
 * on the server's data, then drives the orders tab and the PayActivity, OrderDetailsActivity and
 * TimeLineActivity it opens. Each test checks both what the screens show and the server's order,
 * wallet and voucher records. Before each test the default time zone is shifted so the local clock
 * reads about midday, and the saved zone is put back afterwards. The helpers read a list row as
 * its texts, tap a view in a row, find the time picker's wheels, simulate a pull down and wait for
 * server calls with awaitServerQuiet.
 */
package com.ixririo.shop.mvp.ui.fragments;

import static com.ixririo.shop.ScreenDriver.qrText;
import static com.ixririo.shop.ScreenDriver.started;
import static com.ixririo.shop.ScreenDriver.text;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.cart;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.confirmDialog;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.fishBalls;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.orderScreen;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.map.AddressActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;
import com.ixririo.shop.mvp.ui.activity.order.OrderDetailsActivity;
import com.ixririo.shop.mvp.ui.activity.order.OrderManageListActivity;
import com.ixririo.shop.mvp.ui.activity.order.PayActivity;
import com.ixririo.shop.mvp.ui.activity.order.TimeLineActivity;
import com.ixririo.shop.mvp.ui.activity.order.WalletActivity;
import com.ixririo.shop.mvp.ui.activity.product.Shopper;
import com.ixririo.shop.mvp.ui.activity.set.ElectronicSignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import shopserver.ShopData;

/**
 * The orders tab and the screens it opens, on orders the member placed in the app (the order
 * screen, as the cart's checkout opens it) at Bugis Junction (open 10:00-22:00), with $50.00 in
 * the wallet: the member's orders by tab, paying an unpaid one later, a new pickup time, delivery
 * time or address, buying an order again, an order's details, its timeline and its stamp card.
 * The outlet's part (confirming and handing over an order) is done on the server's data. A tall
 * screen shows every row of a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderJobsTest extends ServerTest {
    private ShopData.Member member;
    private MainActivity main;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void signedInAtBugisJunction() throws Exception {
        // The phone's clock reads about midday, so the pickup times placed and chosen fall today, in hours.
        int offset = 12 * 60 - (int) (System.currentTimeMillis() / 60000 % 1440);
        // offset is 720 minus the current UTC minute of the day; at 08:30 UTC that is 720 - 510 =
        // 210, so GMT+03:30 and a local 12:00, while at 15:45 UTC it is 720 - 945 = -225, giving
        // GMT-03:45. It ranges from -719 to 720 minutes.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        member = Shopper.signedInAtBugisJunction(server);
        AppHost.launchAndFollow(screen -> { });
        // Takes the first MainActivity the launch created; later tests use its bottom bar and
        // window.
        main = MainActivity.instances.get(0);
    }

    @After
    public void clockZoneBack() {
        TimeZone.setDefault(zone);
    }

    /** A Classic Milk Tea as the drink screen adds it: large, with pearls, less ice, half sugar ($4.80). */
    private static long milkTea() {
        // Topping 11 is the one the sold-out test later names as Pearl.
        return Shopper.milkTea(11, 4.8f);
    }

    /** A pick-up order placed on the order screen (wallet payment, left unpaid). */
    private ShopData.Order placeOrder(long... cartIds) throws Exception {
        // The order is read from the server only once WalletActivity has started, after placeOrder
        // has submitted it.
        CreateOrderActivity screen = orderScreen(cartIds);
        Shopper.placeOrder(screen);
        return placed();
    }

    /** A delivery order placed on the order screen: its first day and slot, the address given. */
    private ShopData.Order placeDeliveryOrder(long... cartIds) throws Exception {
        CreateOrderActivity screen = orderScreen(cartIds);
        screen.findViewById(R.id.rl_time).performClick();
        Dialog times = ShadowDialog.getLatestDialog();
        ((TabLayout) times.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Idling lets the selected tab's slots appear before Confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        times.findViewById(R.id.confirm_text).performClick();
        screen.findViewById(R.id.rl_address).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The address screen's result is delivered straight back to the order screen with the
        // extras it reads.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "Blk 123 Bedok North Road Singapore 460123").putExtra("house_number", "#05-12")
                .putExtra("company", "").putExtra("comment", "").putExtra("post_code", "460123"));
        // Waits until the member's post code is on the server, so the address has been saved
        // before the order is submitted.
        ScreenDriver.await(() -> "460123".equals(member.post_code));
        screen.findViewById(R.id.order_submit_button).performClick();
        confirmDialog();
        return placed();
    }

    /** The order just placed, once the app has gone on to its payment screen (passed over). */
    private ShopData.Order placed() throws InterruptedException {
        started(WalletActivity.class);
        // The newest order is the last in the server's list.
        return server.data().orders.get(server.data().orders.size() - 1);
    }

    /** The orders tab (the bottom bar's Order), its first list (All) loaded. */
    private OrderListFragment ordersTab() throws Exception {
        // Item 3 of the bottom bar is the orders tab; onResume is called by hand to make it load,
        // and awaitServerQuiet waits for that load.
        main.bottomBar.setCurrentItem(3);
        OrderListFragment tab = (OrderListFragment) main.getSupportFragmentManager()
                .findFragmentByTag(OrderListFragment.class.getName());
        tab.onResume();
        awaitServerQuiet();
        return tab;
    }

    /** The list of the tab at this position (0 All, 1 To Collect, 2 Completed), loaded. */
    private static List<List<String>> show(OrderListFragment tab, int position) throws InterruptedException {
        tab.tabLayout.getTabAt(position).select();
        awaitServerQuiet();
        return rows(tab);
    }

    /** Each row's shown texts. */
    private static List<List<String>> rows(OrderListFragment tab) {
        // Only rows laid out as children are read, which is why the class runs on a tall screen
        // that lays out every row of a page.
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < tab.recyclerView.getChildCount(); i++) {
            rows.add(texts(tab.recyclerView.getChildAt(i)));
        }
        return rows;
    }

    /** Taps the view of this id in the row at this index. */
    private static void tap(OrderListFragment tab, int row, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = tab.recyclerView.getChildAt(row).findViewById(id);
        // Clicking works even on a hidden view, so the row's button must be visible first.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
    }

    private static List<String> states(List<List<String>> rows) {
        List<String> states = new ArrayList<>();
        for (List<String> row : rows) {
            // The state text is the second text of each row.
            states.add(row.get(1));
        }
        return states;
    }

    private static String dialogMessage() throws InterruptedException {
        // Waits until the topmost dialog is an AlertDialog, then reads its message text.
        ScreenDriver.await(() -> ScreenDriver.topDialog() instanceof AlertDialog);
        return ((TextView) ScreenDriver.topDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The wheels of the time picker the tab shows over the main screen: hours and minutes. */
    private List<NumberPicker> wheels() {
        List<NumberPicker> found = new ArrayList<>();
        // The search walks the window's view tree depth first, so the hour wheel comes before the
        // minute wheel in the tests.
        collectPickers(main.getWindow().getDecorView(), found);
        return found;
    }

    private static void collectPickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Turns a wheel to the value, as a finger does. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // setValue does not call the listener, so the change is reported by hand with the old and
        // new values.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** A pull down on the list: the refresh layout shows its spinner and tells its listener. */
    private static void pullDown(SwipeRefreshLayout layout) throws InterruptedException {
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        awaitServerQuiet();
    }

    /** The payment screen the list's Pay opens for its first order, loaded. */
    private static PayActivity payScreen(OrderListFragment tab) throws InterruptedException {
        tap(tab, 0, R.id.view_detail);
        // Tapping view_detail starts the payment screen, which is built from the started Intent
        // and then left to load.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started(PayActivity.class)).setup().get();
        awaitServerQuiet();
        return pay;
    }

    /** The time dialog the payment screen shows: a spinner set to a position, then Confirm. */
    private static void chooseTime(int spinnerId, int position) throws InterruptedException {
        Dialog times = ShadowDialog.getLatestDialog();
        // Idling before reading the spinner lets the dialog fill it; idling after setSelection
        // lets the selection reach the dialog before Confirm.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = times.findViewById(spinnerId);
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        times.findViewById(R.id.confirm_text).performClick();
        awaitServerQuiet();
    }

    /** The details screen of the list's first order, as the row opens it. */
    private static OrderDetailsActivity details(OrderListFragment tab) throws InterruptedException {
        // A row's refund_container opens the order's details.
        tap(tab, 0, R.id.refund_container);
        return Robolectric.buildActivity(OrderDetailsActivity.class, started(OrderDetailsActivity.class)).setup().get();
    }

    private static String minutesAgo(int minutes) {
        // Negative minutes give a time ahead of now; nanoseconds are dropped, and
        // OffsetDateTime.toString also omits seconds when they are zero.
        return OffsetDateTime.now().minusMinutes(minutes).withNano(0).toString();
    }

    @Test
    public void myOrdersAreListedByTabAndRefreshedByPullingDown() throws Exception {
        placeOrder(milkTea());
        ShopData.Order paid = placeOrder(milkTea());
        // The third order holds one milk tea at 4.80 and two fish balls at 3.00 each: 4.80 + 6.00
        // = 10.80, 3 items.
        ShopData.Order confirmed = placeOrder(milkTea(), fishBalls(2));
        server.data().orderPaid(paid, 8);
        server.data().orderPaid(confirmed, 8);
        server.data().orderConfirmed(confirmed, "A17");

        OrderListFragment tab = ordersTab();

        List<List<String>> all = rows(tab);
        // The list runs newest first: the confirmed, then the paid, then the first order left
        // unpaid, which alone shows Pay.
        assertEquals(List.of("Confirmed", "Paid", "To Pay"), states(all));
        assertTrue(all.get(0).containsAll(List.of("Bugis Junction", "Classic Milk Tea", "Curry Fish Balls", "total: $10.80",
                "3 items", "No.A17", "Cancel")));
        assertTrue(all.get(2).containsAll(List.of("total: $4.80", "1 items", "Pay", "Cancel")));
        // To Collect shows only the confirmed order, and Completed shows the empty-list text.
        assertEquals(List.of("Confirmed"), states(show(tab, 1)));
        assertEquals(List.of(List.of("have no data")), show(tab, 2));

        server.data().orderCollected(confirmed);
        // With the Completed tab current, the pull reloads it after the outlet has handed the
        // order over.
        pullDown(tab.refreshLayout);

        assertEquals(List.of("Collected"), states(rows(tab)));
        assertFalse(tab.refreshLayout.isRefreshing());
    }

    /**
     * On a shorter screen the first load holds four orders; flinging to the end asks for the
     * fifth.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void fifthOrderIsLoadedWhenTheListIsScrolledToItsEnd() throws Exception {
        for (int i = 0; i < 5; i++) {
            placeOrder(milkTea());
        }
        OrderListFragment tab = ordersTab();
        assertEquals(4, tab.recyclerView.getAdapter().getItemCount());

        tab.recyclerView.fling(0, 20000);
        awaitServerQuiet();

        assertEquals(5, tab.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void memberWithNoOrdersIsToldSo() throws Exception {
        OrderListFragment tab = ordersTab();

        assertEquals(List.of(List.of("have no data")), rows(tab));
    }

    @Test
    public void unpaidOrderIsPaidLaterFromTheList() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        OrderListFragment tab = ordersTab();

        PayActivity pay = payScreen(tab);

        assertTrue(AppHost.visibleTexts(pay).containsAll(List.of("Payment Center", "iPay Wallet", "Card Payment", "GrabPay")));
        // The wallet option with the terms agreed goes on to WalletActivity with the same order
        // and its 4.80 total, and the payment screen finishes.
        pay.findViewById(R.id.option_row_five).performClick();
        pay.findViewById(R.id.agree_check).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        TransactionRetEntityBean paying = (TransactionRetEntityBean) started(WalletActivity.class).getSerializableExtra("product_bean");
        assertEquals(order.id, paying.getId());
        assertEquals(4.8f, paying.getTotal_money(), 0f);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void unpaidOrderIsPaidLaterWithTheBoundGrabPayWallet() throws Exception {
        // A bound GrabPay wallet whose token lasts another hour and holds 25.00.
        ShopData.Wallet wallet = server.data().wallet(member);
        wallet.grab_token = "grab-7";
        wallet.grab_expire = System.currentTimeMillis() + 3600_000;
        wallet.grab_balance = 25f;
        ShopData.Order order = placeOrder(milkTea());
        PayActivity pay = payScreen(ordersTab());

        pay.findViewById(R.id.option_row_three).performClick();
        pay.findViewById(R.id.agree_check).performClick();
        pay.findViewById(R.id.btnPay).performClick();

        // The GrabPay option opens OrderManageListActivity with the order number, the 4.80 owed
        // and the 25.00 GrabPay balance.
        Intent grab = started(OrderManageListActivity.class);
        assertEquals(order.order_no, grab.getStringExtra("order_no"));
        assertEquals(4.8f, grab.getFloatExtra("amount", 0), 0f);
        assertEquals(25f, grab.getFloatExtra("grab_amount", 0), 0f);
    }

    @Test
    public void soldOutItemStopsPayingLater() throws Exception {
        placeOrder(milkTea());
        OrderListFragment tab = ordersTab();
        // The topping is marked sold out after the list has loaded, so the check happens when Pay
        // is tapped; no screen is started.
        server.data().outlet(1).sold_out.add(11);

        tap(tab, 0, R.id.view_detail);
        awaitServerQuiet();

        assertTrue(AppHost.visibleTexts(main).contains("Pearl is sold out at Bugis Junction"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pickupTimeIsChangedFromTheList() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        server.data().orderPaid(order, 8);
        // Opening the hours to 00:00-23:59 keeps five minutes from now within them; the latest
        // pickup shown is 23:59 less 15 minutes, 23:44.
        server.data().outlet(1).outlet_opentime = "00:00";
        server.data().outlet(1).outlet_closetime = "23:59";
        OrderListFragment tab = ordersTab();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MINUTE, 5);

        tap(tab, 0, R.id.view_track);
        awaitServerQuiet();
        assertTrue(AppHost.visibleTexts(main).containsAll(List.of("Outlet close time: 23:59", "Latest pickup time: 23:44")));
        // Wheel 0 takes the hour and wheel 1 the minute.
        turn(wheels().get(0), later.get(Calendar.HOUR_OF_DAY));
        turn(wheels().get(1), later.get(Calendar.MINUTE));
        main.findViewById(R.id.pickup_time_submit_tv).performClick();
        awaitServerQuiet();

        assertEquals("Modify pickup time successful!", ShadowToast.getTextOfLatestToast());
        LocalDateTime ready = OffsetDateTime.parse(order.delay_time).toLocalDateTime();
        assertEquals(later.get(Calendar.HOUR_OF_DAY), ready.getHour());
        assertEquals(later.get(Calendar.MINUTE), ready.getMinute());
        // Once the new time is saved the picker leaves the screen.
        assertTrue(wheels().isEmpty());
    }

    @Test
    public void pickupTimeAfterTheOutletsLastPickupIsNotSent() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        server.data().orderPaid(order, 8);
        String ready = order.delay_time;
        OrderListFragment tab = ordersTab();

        tap(tab, 0, R.id.view_track);
        awaitServerQuiet();
        // 23:50 is past 21:45, the 22:00 close less 15 minutes, so the time is refused in the app
        // and the server's delay_time stays as placed.
        turn(wheels().get(0), 23);
        turn(wheels().get(1), 50);
        main.findViewById(R.id.pickup_time_submit_tv).performClick();
        awaitServerQuiet();

        assertEquals("Pickup time must less than 21:45", ShadowToast.getTextOfLatestToast());
        assertEquals(ready, order.delay_time);
    }

    @Test
    public void collectedOrderIsBoughtAgain() throws Exception {
        // Topping 12 at 4.90 and two fish balls, so the cart rows can be told apart from the milk
        // tea the other tests use.
        ShopData.Order order = placeOrder(Shopper.milkTea(12, 4.9f), fishBalls(2));
        server.data().orderPaid(order, 8);
        server.data().orderConfirmed(order, "A17");
        server.data().orderCollected(order);
        OrderListFragment tab = ordersTab();

        tap(tab, 0, R.id.collect);
        awaitServerQuiet();

        List<String> lines = new ArrayList<>();
        try (Cursor row = cart().rawQuery("select product_id, count, size_level, topping_list, price, sum_price, "
                + "(select group_concat(attribute_name) from GROUP_ATTRIBUTE where cart_id = CART.id) from CART order by id", null)) {
            while (row.moveToNext()) {
                lines.add(row.getInt(0) + " x" + row.getInt(1) + " size " + row.getInt(2) + " [" + row.getString(3) + "] "
                        + row.getFloat(4) + " " + row.getFloat(5) + " " + row.getString(6));
            }
        }
        // Buying again writes one CART row per order line with its size, topping, price, sum and
        // attributes, then shows the cart tab.
        assertEquals(List.of("101 x1 size 1 [12] 4.9 4.9 Less Ice", "301 x2 size 0 [] 3.0 6.0 null"), lines);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(CartFragment.class.getName()).isHidden());
    }

    @Test
    public void confirmedOrdersDetailsShowItsNumberAsAQrCode() throws Exception {
        ShopData.Order order = placeOrder(milkTea(), fishBalls(2));
        server.data().orderPaid(order, 8);
        server.data().orderConfirmed(order, "A17");
        OrderListFragment tab = ordersTab();

        tap(tab, 0, R.id.refund_container);

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                started(OrderDetailsActivity.class)).setup().get();
        List<String> texts = AppHost.visibleTexts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("Order Details", "Confirmed", "Bugis Junction", "No." + order.order_no,
                "Classic Milk Tea", "Curry Fish Balls", "Amount $10.80", "A17")));
        assertFalse(texts.contains("Pay now"));
        // The order number is the text encoded in the QR image.
        assertEquals(order.order_no, qrText(details, R.id.qr_code_image));
    }

    @Test
    public void unpaidOrderIsCancelledFromItsDetails() throws Exception {
        ShopData.Invicode voucher = server.data().issueVoucher(member.id, 1, 1, LocalDate.of(2099, 6, 30));
        ShopData.Order order = placeOrder(milkTea(), fishBalls(2));
        // Placing the order changes the voucher's status to 3; cancelling the unpaid order puts it
        // back to 1, and the wallet, never debited, stays at 50.00.
        assertEquals(3, voucher.status);
        OrderDetailsActivity details = details(ordersTab());

        details.findViewById(R.id.cancel_order_btn).performClick();
        confirmDialog();
        awaitServerQuiet();

        assertEquals(1, order.transaction_status);
        assertTrue(details.isFinishing());
        assertEquals(1, voucher.status);
        assertEquals(50f, server.data().wallet(member).balance, 0f);
    }

    @Test
    public void unpaidOrderIsPaidFromItsDetails() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        OrderDetailsActivity details = details(ordersTab());

        details.findViewById(R.id.pay_now_btn).performClick();

        TransactionRetEntityBean paying = (TransactionRetEntityBean) started(PayActivity.class).getSerializableExtra("product_bean");
        assertEquals(order.id, paying.getId());
        assertTrue(details.isFinishing());
    }

    @Test
    public void paidOrderIsCancelledAndRefundedToTheWallet() throws Exception {
        ShopData.Invicode voucher = server.data().issueVoucher(member.id, 1, 1, LocalDate.of(2099, 6, 30));
        ShopData.Order order = placeOrder(milkTea(), fishBalls(2));
        assertEquals(7.8f, order.total_money, 0f);
        // Debiting the total by hand makes the wallet match a paid order, so the refund can be
        // checked to bring it back to 50.00.
        server.data().debit(member, 1, order.total_money);
        server.data().orderPaid(order, 8);
        OrderListFragment tab = ordersTab();
        assertEquals(0, BaseApp.getInstance().getCache("voucher_count"));

        tap(tab, 0, R.id.cancel);
        assertEquals("Are you sure to cancel this order?", dialogMessage());
        confirmDialog();
        awaitServerQuiet();

        assertEquals(3, order.transaction_status);
        assertEquals(50f, server.data().wallet(member).balance, 0.001f);
        assertEquals(1, voucher.status);
        // The cancel returns the voucher, and the app's cached voucher count goes from 0 to 1.
        assertEquals(1, BaseApp.getInstance().getCache("voucher_count"));
        assertEquals(List.of("Cancelled"), states(rows(tab)));
    }

    @Test
    public void confirmedOrderIsCancelledWithHalfItsTotalRefunded() throws Exception {
        ShopData.Order order = placeOrder(milkTea(), fishBalls(2));
        server.data().debit(member, 1, order.total_money);
        server.data().orderPaid(order, 8);
        server.data().orderConfirmed(order, "A17");
        // The pickup time is set 30 minutes ahead, and the dialog warns that half the total is
        // kept.
        order.delay_time = minutesAgo(-30);
        OrderListFragment tab = ordersTab();

        tap(tab, 0, R.id.cancel);
        assertEquals("This order has been confirmed, 50% of the total amount will deduct !Are you sure to cancel this order?",
                dialogMessage());
        confirmDialog();
        awaitServerQuiet();

        assertEquals(3, order.transaction_status);
        // The wallet loses 10.80 and gets back half of it, 5.40: 50.00 - 10.80 + 5.40 = 44.60.
        assertEquals(50f - 10.8f + 5.4f, server.data().wallet(member).balance, 0.001f);
        assertEquals(List.of("Cancelled"), states(rows(tab)));
    }

    @Test
    public void confirmedOrderIsCancelledOnAPhoneWritingDecimalCommas() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        server.data().orderPaid(order, 8);
        server.data().orderConfirmed(order, "A17");
        order.delay_time = minutesAgo(-30);
        OrderListFragment tab = ordersTab();
        Locale locale = Locale.getDefault();
        // Under the German locale numbers are written with decimal commas; finally restores the
        // default locale even if a step fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            tap(tab, 0, R.id.cancel);
            confirmDialog();
            awaitServerQuiet();
        } finally {
            Locale.setDefault(locale);
        }

        assertEquals(3, order.transaction_status);
    }

    @Test
    public void orderTheOutletConfirmedMeanwhileIsNotCancelled() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        server.data().orderPaid(order, 8);
        OrderListFragment tab = ordersTab();
        // The outlet confirms after the list has loaded, so the list still offers Cancel for an
        // order the server now holds as confirmed.
        server.data().orderConfirmed(order, "A17");

        tap(tab, 0, R.id.cancel);
        confirmDialog();
        awaitServerQuiet();

        assertEquals("This order has been confirmed!", dialogMessage());
        // The order keeps the status confirming gave it, and after the dialog is dismissed the
        // list shows it as Confirmed.
        assertEquals(4, order.transaction_status);
        confirmDialog();
        awaitServerQuiet();
        assertEquals(List.of("Confirmed"), states(rows(tab)));
    }

    @Test
    public void collectedOrdersTimelineShowsItsProgress() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        server.data().orderPaid(order, 8);
        server.data().orderConfirmed(order, "A17");
        server.data().orderCollected(order);
        // Times 30, 29, 25 and 10 minutes ago put the four steps in order; the timeline lists them
        // newest first.
        order.transact_datetime = minutesAgo(30);
        order.payment_datetime = minutesAgo(29);
        order.confirm_time = minutesAgo(25);
        order.collected_time = minutesAgo(10);
        OrderListFragment tab = ordersTab();

        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the row itself, not on one of its buttons, opens the timeline.
        tab.recyclerView.getChildAt(0).performClick();

        TimeLineActivity timeline = Robolectric.buildActivity(TimeLineActivity.class, started(TimeLineActivity.class)).setup().get();
        List<String> texts = AppHost.visibleTexts(timeline);
        assertEquals("Order History", texts.get(0));
        List<String> titles = new ArrayList<>();
        for (View row : ScreenDriver.views(timeline, R.id.tv_status)) {
            titles.add(((TextView) row).getText().toString());
        }
        assertEquals(List.of("Collected", "Confirmed", "Order Paid", "Generate Order"), titles);
        assertTrue(texts.contains("Total order amount $4.80."));
    }

    @Test
    public void collectedOrdersStampOpensTheStampCard() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        server.data().orderPaid(order, 8);
        server.data().orderConfirmed(order, "A17");
        server.data().orderCollected(order);
        OrderListFragment tab = ordersTab();

        // A collected order's stamp opens the stamp card; the next test checks the same for a
        // confirmed order.
        tap(tab, 0, R.id.is_signed);

        started(ElectronicSignActivity.class);
    }

    @Test
    public void confirmedOrdersStampOpensTheStampCard() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        server.data().orderPaid(order, 8);
        server.data().orderConfirmed(order, "A17");
        OrderListFragment tab = ordersTab();

        tap(tab, 0, R.id.is_signed);

        started(ElectronicSignActivity.class);
    }

    @Test
    public void deliveryTimeIsChangedBeforePaying() throws Exception {
        ShopData.Order order = placeDeliveryOrder(milkTea(), fishBalls(6));
        // The slot has the form the regex below checks, with the date in its first five
        // characters.
        String slot = order.delivery_time;
        PayActivity pay = payScreen(ordersTab());
        assertEquals(slot, text(pay, R.id.title1_second));

        pay.findViewById(R.id.option_row_two).performClick();
        // Position 1 of the date spinner is another day, so the saved slot no longer starts with
        // the old date.
        chooseTime(R.id.delivery_date_spinner, 1);

        assertFalse(order.delivery_time.startsWith(slot.substring(0, 5)));
        assertTrue(order.delivery_time, order.delivery_time.matches("\\d\\d-\\d\\d \\d\\d:00-\\d\\d:00"));
        assertEquals(order.delivery_time, text(pay, R.id.title1_second));
    }

    @Test
    public void deliveryAddressIsChangedBeforePaying() throws Exception {
        ShopData.Order order = placeDeliveryOrder(milkTea(), fishBalls(6));
        PayActivity pay = payScreen(ordersTab());
        // The house number goes before the address; the empty company leaves a trailing space,
        // hence trim.
        assertEquals("#05-12 Blk 123 Bedok North Road Singapore 460123", text(pay, R.id.title1_first).trim());

        pay.findViewById(R.id.phone_item).performClick();
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(pay).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "1 Tampines Central 5 Singapore 529508").putExtra("house_number", "#02-01")
                .putExtra("company", "Acme").putExtra("comment", "Call on arrival").putExtra("post_code", "529508"));
        awaitServerQuiet();

        // The new address is saved as house number, address and company joined by spaces, with the
        // comment kept apart as the remark.
        assertEquals("#02-01 1 Tampines Central 5 Singapore 529508 Acme", order.delivery_address);
        assertEquals("Call on arrival", order.delivery_remark);
        assertEquals("#02-01 1 Tampines Central 5 Singapore 529508 Acme\ndelivery remark:Call on arrival", text(pay, R.id.title1_first));
    }

    @Test
    public void pickupTimeThatHasPassedIsChosenAgainBeforePaying() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        // A pickup time an hour past makes Pay fail and shows option_row_four, where a new time is
        // chosen.
        order.delay_time = minutesAgo(60);
        PayActivity pay = payScreen(ordersTab());
        pay.findViewById(R.id.option_row_five).performClick();
        pay.findViewById(R.id.agree_check).performClick();

        pay.findViewById(R.id.btnPay).performClick();
        awaitServerQuiet();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.option_row_four).getVisibility());
        pay.findViewById(R.id.option_row_four).performClick();
        chooseTime(R.id.pickup_time_spinner, 1);

        LocalDateTime ready = OffsetDateTime.parse(order.delay_time).toLocalDateTime();
        assertTrue(ready.isAfter(LocalDateTime.now()));
        // LocalDateTime.toString omits zero seconds, so ":00" is added and the T swapped for a
        // space to match the screen's text.
        assertEquals(ready.toString().replace('T', ' ') + ":00", text(pay, R.id.pickup_time_text));
        pay.findViewById(R.id.btnPay).performClick();
        assertEquals(order.id, ((TransactionRetEntityBean) started(WalletActivity.class).getSerializableExtra("product_bean")).getId());
    }

    @Test
    public void pickupTimeOutsideTheOutletsHoursIsRefusedByTheServer() throws Exception {
        ShopData.Order order = placeOrder(milkTea());
        String passed = minutesAgo(60);
        order.delay_time = passed;
        PayActivity pay = payScreen(ordersTab());
        pay.findViewById(R.id.option_row_five).performClick();
        pay.findViewById(R.id.agree_check).performClick();
        pay.findViewById(R.id.btnPay).performClick();
        awaitServerQuiet();
        // The opening time is moved to 23:59 after the payment screen has loaded, so the server
        // refuses the chosen time and delay_time stays at the passed one.
        server.data().outlet(1).outlet_opentime = "23:59";

        pay.findViewById(R.id.option_row_four).performClick();
        chooseTime(R.id.pickup_time_spinner, 1);

        assertTrue(AppHost.visibleTexts(pay).contains("Modify pickup time error!"));
        assertEquals(passed, order.delay_time);
    }
}
