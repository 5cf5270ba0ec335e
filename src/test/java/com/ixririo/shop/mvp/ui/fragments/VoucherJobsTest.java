/*
 * Robolectric tests that sign a fresh number up through the verify screen against `server`, seed
 * vouchers and orders straight into `server.data()`, then drive the voucher screens and check
 * shown texts, started intents and activity results. `register` runs before every test and leaves
 * an access token and outlet 1 cached, so each screen talks to the server as that member.
 * `vouchersTab`, `show` and `rows` open the main screen's vouchers tab and read its list past the
 * header row. `usable` and `rewards` fetch vouchers through the app's own services to build screen
 * extras. `order` adds an order that points at a voucher.
 */
package com.ixririo.shop.mvp.ui.fragments;

import static com.ixririo.shop.ScreenDriver.qrText;
import static com.ixririo.shop.ScreenDriver.started;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.activity.VoucherRewardActivity;
import com.ixririo.shop.mvp.ui.activity.order.OrderDetailsActivity;
import com.ixririo.shop.mvp.ui.activity.order.VoucherDiscountActivity;
import com.ixririo.shop.mvp.ui.activity.voucher.QrcodeActivity;
import com.ixririo.shop.mvp.ui.activity.voucher.TermsConditionsActivity;
import com.ixririo.shop.mvp.ui.activity.voucher.VoucherTermsActivity;
import com.ixririo.shop.mvp.ui.activity.login.VerifyActivity;
import com.ixririo.shop.mvp.ui.widget.verifycode.VerifyCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.InvoiceService;
import app.api.OrderApi;

import shopserver.ShopData;

/**
 * The voucher jobs for a member registered in the app, with vouchers the server issued to that
 * member: the vouchers tab (its four lists, sharing the invite, a voucher's order, its terms),
 * choosing a voucher for an order, claiming reward vouchers, a voucher's QR code, and the pickup
 * time picker of the voucher screens.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherJobsTest extends ServerTest {
    /**
     * Server record of the member created by `register`; its id ties every issued voucher and
     * added order to the signed-in user.
     */
    private ShopData.Member member;

    /** A new number signed in with the code texted to it, at the outlet the map leaves cached. */
    @Before
    public void register() throws Exception {
        // The verify screen gets the phone number and an empty invite code, and starting it leads
        // the server to record a code for that number in `sentCodes`.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class)
                .putExtra("phone", "91234567").putExtra("invite_code", "");
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        // The code is read only after it appears in `sentCodes`; reading it earlier would commit
        // null into the code view.
        await(() -> server.data().sentCodes.containsKey("91234567"));
        ((VerifyCodeView) verify.findViewById(R.id.vcv)).onCreateInputConnection(new EditorInfo())
                .commitText(server.data().sentCodes.get("91234567"), 1);
        // Sign-in counts as finished once the access token is cached, and only then is the
        // member's record read.
        await(() -> BaseApp.getInstance().getCache("access_token") != null);
        member = server.data().member("91234567");
        // Outlet 1 matches the outlet that `order` gives its orders.
        BaseApp.getInstance().putCache("outlet_id", 1);
        // Drains every activity started so far (the screen after sign-in) so that, in a test, the
        // next started intent is one the test itself caused, such as the WhatsApp share.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the map the sign-in goes on to
        }
    }

    /** Runs the main looper (real time passing for the server's answers) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Checked once before looping, so a condition that already holds costs no waiting.
        boolean met = condition.getAsBoolean();
        // At most 1000 steps of `AppHost.STEP_MILLIS` each; if the condition never holds, the test
        // fails after roughly 1000 × STEP_MILLIS of real time.
        for (int i = 0; i < 1000 && !met; i++) {
            // `idleFor` moves the main looper's clock forward to run posted callbacks, and the
            // sleep that follows gives the server's threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppHost.STEP_MILLIS));
            Thread.sleep(AppHost.STEP_MILLIS);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /**
     * Status 1 vouchers show on the vouchers tab, while status 4 ones are what `rewards` returns
     * until they are claimed, which moves them to 1.
     */
    private ShopData.Invicode issue(int voucher, int status, LocalDate lastDay) {
        return server.data().issueVoucher(member.id, voucher, status, lastDay);
    }

    /** The main screen opened on tab 1, its first list (Usable) loaded. */
    private static VoucherFragment vouchersTab() throws InterruptedException {
        // `fragment_index` 1 opens the main screen on the vouchers tab, whose fragment is tagged
        // with its class name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment_index", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        VoucherFragment tab = (VoucherFragment) main.getSupportFragmentManager()
                .findFragmentByTag(VoucherFragment.class.getName());
        awaitServerQuiet();
        return tab;
    }

    /** Shows the tab's list of this position (0 Usable, 1 In use, 2 Used, 3 Expired) once loaded. */
    private static List<List<String>> show(VoucherFragment tab, int position) throws InterruptedException {
        // Selecting a tab starts that list's request, so the rows are read only once the server is
        // quiet.
        tab.tabLayout.getTabAt(position).select();
        awaitServerQuiet();
        return rows(tab);
    }

    /** Each voucher row's shown texts (the list's header row left out). */
    private static List<List<String>> rows(VoucherFragment tab) {
        // Idling first lets pending binding and layout finish, so the children reflect the loaded
        // data.
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> rows = new ArrayList<>();
        // Child 0 is the header row, the one holding the invite share action, so voucher rows
        // start at 1; only laid-out children are read.
        for (int i = 1; i < tab.recyclerView.getChildCount(); i++) {
            rows.add(texts(tab.recyclerView.getChildAt(i)));
        }
        return rows;
    }

    private static View row(VoucherFragment tab, int index) {
        // Index 0 maps to child 1, past the header.
        return tab.recyclerView.getChildAt(index + 1);
    }

    @Test
    public void myVouchersAreListedByStatus() throws Exception {
        // A last day far ahead keeps every voucher here out of the Expired list.
        LocalDate lastDay = LocalDate.of(2099, 6, 30);
        issue(1, 1, lastDay);
        ShopData.Invicode inUse = issue(2, 1, lastDay);
        ShopData.Invicode used = issue(3, 1, lastDay);
        // The status 4 voucher is a waiting reward and shows in none of the four lists.
        issue(4, 4, lastDay);
        // The second voucher is only put into use, while the third is also marked used, so it
        // moves on to the Used list.
        ShopData.Order order = order(inUse);
        server.data().useVoucher(order);
        ShopData.Order done = order(used);
        server.data().useVoucher(done);
        server.data().voucherUsed(done);

        VoucherFragment tab = vouchersTab();

        // The Usable list holds just the first voucher, since the other two have orders and the
        // fourth is a reward.
        assertEquals(List.of(List.of("$3 off", "$3.00 off any order", "Valid till 30 Jun 2099", "Use Now", "T&C", "Code")),
                rows(tab));
        assertEquals(List.of(List.of("10% off from $20", "10% off an order of $20.00 or more", "Valid till 30 Jun 2099",
                "View Now", "T&C", "Code")), show(tab, 1));
        // The server's offset timestamp is formatted in the device's default zone, as the Used row
        // shows the redemption time.
        String redeemed = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date.from(OffsetDateTime.parse(used.redeem_date).toInstant()));
        assertEquals(List.of(List.of("$5 off from $30", "$5.00 off an order of $30.00 or more", redeemed, "Valid till 30 Jun 2099",
                "Used", "Code")), show(tab, 2));
        // An empty list shows a single placeholder row.
        assertEquals(List.of(List.of("Nothing here yet")), show(tab, 3));
    }

    @Test
    public void usableVoucherLeadsToTheMenuTab() throws Exception {
        issue(1, 1, LocalDate.of(2099, 6, 30));
        VoucherFragment tab = vouchersTab();

        // On a Usable row this button switches the main screen from the vouchers tab to the menu
        // tab instead of starting an activity.
        row(tab, 0).findViewById(R.id.rl_btn_barcode).performClick();
        // Idling lets the fragment transaction commit before the hidden states are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tab.isHidden());
        assertFalse(tab.getParentFragmentManager().findFragmentByTag(CategoryFragment.class.getName()).isHidden());
    }

    @Test
    public void inviteCodeIsSharedOnWhatsapp() throws Exception {
        VoucherFragment tab = vouchersTab();
        // The tab load caches `wirecard_status`, and this test expects it true before sharing.
        await(() -> BaseApp.getInstance().getCache("wirecard_status") != null);
        assertEquals(Boolean.TRUE, BaseApp.getInstance().getCache("wirecard_status"));

        tab.recyclerView.getChildAt(0).findViewById(R.id.primary_action).performClick();

        // The share is the next started intent because `register` drained the earlier ones.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(member.invite_code, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void inUseVoucherOpensItsOrder() throws Exception {
        ShopData.Invicode inUse = issue(2, 1, LocalDate.of(2099, 6, 30));
        ShopData.Order order = order(inUse);
        server.data().useVoucher(order);
        // A second order points at another voucher that is never put into use, so the In use row
        // must open its own order and not simply the latest one.
        order(issue(1, 1, LocalDate.of(2099, 6, 30)));
        VoucherFragment tab = vouchersTab();
        show(tab, 1);

        // On an In use row the same button opens the order details, passing the order as
        // `product_bean`.
        row(tab, 0).findViewById(R.id.rl_btn_barcode).performClick();

        TransactionRetEntityBean opened = (TransactionRetEntityBean) started(OrderDetailsActivity.class)
                .getSerializableExtra("product_bean");
        assertEquals(order.id, opened.getId());
        assertEquals(order.order_no, opened.getOrder_no());
        assertEquals(inUse.id, opened.getRedeem_invicode());
        // 2.1 is the discount that `order` sets.
        assertEquals(2.1f, opened.getDiscount_amount(), 0.001f);
    }

    @Test
    public void voucherTermsShowInTheRowAndOnTheTermsScreen() throws Exception {
        issue(3, 1, LocalDate.of(2099, 6, 30));
        VoucherFragment tab = vouchersTab();

        // Tapping the terms toggle expands the row's terms, and the re-read row then includes
        // voucher 3's $30.00 minimum spend line.
        row(tab, 0).findViewById(R.id.tv_user_command).performClick();
        assertTrue(rows(tab).get(0).contains("Minimum spend $30.00 before delivery fee."));
        // T&C starts the terms screen, which the test then builds from that started intent.
        row(tab, 0).findViewById(R.id.rl_btn_favorite).performClick();

        TermsConditionsActivity terms = Robolectric.buildActivity(TermsConditionsActivity.class,
                started(TermsConditionsActivity.class)).setup().get();
        // The terms load from the server, so the test waits for their last line before checking
        // the rest.
        await(() -> AppHost.visibleTexts(terms).contains("Vouchers cannot be used after their last day."));
        assertTrue(AppHost.visibleTexts(terms).containsAll(List.of(
                "A voucher is used on one order and cannot be exchanged for cash.",
                "A voucher with a minimum spend applies when the order, before delivery fee, reaches it.")));
    }

    @Test
    public void expiredVoucherIsListedAsExpiredFromTheDayAfterItsLastDay() throws Exception {
        // A voucher whose last day is today is still usable, and one whose last day was yesterday
        // is listed as expired, showing "Expired:" followed by its expire date.
        issue(1, 1, LocalDate.now());
        ShopData.Invicode expired = issue(2, 1, LocalDate.now().minusDays(1));
        VoucherFragment tab = vouchersTab();

        assertEquals(List.of("$3 off"), names(rows(tab)));
        List<List<String>> expiredRows = show(tab, 3);
        assertEquals(List.of("10% off from $20"), names(expiredRows));
        assertTrue(expiredRows.get(0).contains("Expired:" + expired.expire_date));
    }

    /**
     * Takes the first text of each row, the voucher's title, so lists can be compared by title
     * alone.
     */
    private static List<String> names(List<List<String>> rows) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows) {
            names.add(row.get(0));
        }
        return names;
    }

    @Test
    public void usableListLoadsItsNextPageWhenScrolledToTheEnd() throws Exception {
        // Seven usable vouchers with last days 1 to 7 January 2099.
        for (int i = 1; i <= 7; i++) {
            issue(1, 1, LocalDate.of(2099, 1, i));
        }
        VoucherFragment tab = vouchersTab();
        // The first page holds six vouchers, plus the header makes seven items.
        assertEquals(6 + 1, tab.recyclerView.getAdapter().getItemCount());

        // A long downward fling reaches the end of the list, which starts loading the next page.
        tab.recyclerView.fling(0, 20000);

        // The seventh voucher arrives on page two: 7 vouchers plus the header.
        await(() -> tab.recyclerView.getAdapter().getItemCount() == 7 + 1);
    }

    /** Vouchers the member has, fetched as the app's screens fetch them (InvoiceService). */
    private List<Invicode> usable() {
        // Fetches page 1 for today's date with the member's id, and `blockingFirst` waits for the
        // answer.
        return BaseApp.getInstance().getAppComponent().d().getService(InvoiceService.class)
                .getInvicodeList(999, member.id, 1, LocalDate.now().toString()).blockingFirst().getResults();
    }

    @Test
    public void voucherChosenForAnOrderGoesBackToTheOrder() throws Exception {
        issue(1, 1, LocalDate.of(2099, 6, 30));
        ShopData.Invicode chosen = issue(2, 1, LocalDate.of(2099, 7, 31));
        List<Invicode> vouchers = usable();
        // The first voucher comes in already checked, as the current choice on the order.
        vouchers.get(0).setChecked(true);
        Bundle extras = new Bundle();
        extras.putSerializable("voucherList", new ArrayList<>(vouchers));
        VoucherDiscountActivity picker = Robolectric.buildActivity(VoucherDiscountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoucherDiscountActivity.class).putExtras(extras)).setup().get();
        // The second voucher's title shows cut short in the picker.
        assertTrue(AppHost.visibleTexts(picker).containsAll(List.of("Available Vouchers", "$3 off", "10% off from $...")));

        RecyclerView list = (RecyclerView) ScreenDriver.find(picker.getWindow().getDecorView(), RecyclerView.class::isInstance);
        // Child 1 is the second voucher, the 10% one, and ticking its box chooses it.
        list.getChildAt(1).findViewById(R.id.cb_invicode).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Invicode selected = (Invicode) shadowOf(picker).getResultIntent().getSerializableExtra("selectInvicode");
        assertEquals(chosen.id, selected.getId());
        // 20 and 10 are the minimum spend and percentage behind the "10% off from $20" title.
        assertEquals(20f, selected.getVoucher_obj().getFull_money(), 0f);
        assertEquals(10f, selected.getVoucher_obj().getDiscount_percent(), 0f);
    }

    /** The reward vouchers waiting, fetched as the main screen and the membership hub fetch them. */
    private List<Invicode> rewards() {
        // Asks for status 4 vouchers, the waiting rewards that `issue` creates with that status.
        return BaseApp.getInstance().getAppComponent().d().getService(OrderApi.class)
                .getInvicodes(3, 1, member.id, 4, LocalDate.now().toString()).blockingFirst().getResults();
    }

    /**
     * The rewards go in as the `voucherList` extra, just as the picker gets its vouchers.
     */
    private static VoucherRewardActivity rewardScreen(List<Invicode> rewards) {
        Bundle extras = new Bundle();
        extras.putSerializable("voucherList", new ArrayList<>(rewards));
        return Robolectric.buildActivity(VoucherRewardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoucherRewardActivity.class).putExtras(extras)).setup().get();
    }

    @Test
    public void rewardVouchersAreClaimed() throws Exception {
        ShopData.Invicode welcome = issue(4, 4, LocalDate.now().plusDays(3));
        // Set on the server record after issuing: claiming gives the voucher 30 days from today in
        // place of its issued last day, today plus 3.
        welcome.vaild_days = 30;
        ShopData.Invicode threeOff = issue(1, 4, LocalDate.of(2099, 6, 30));
        VoucherRewardActivity screen = rewardScreen(rewards());
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("Reward Voucher", "Welcome reward", "$3 off", "Valid for 30 days")));

        // Confirm claims every reward on the screen at once.
        screen.findViewById(R.id.confirm_button).performClick();

        assertEquals("Get reward voucher successfully!", started(MessageActivity.class).getStringExtra("message_content"));
        assertTrue(screen.isFinishing());
        assertEquals(1, welcome.status);
        assertEquals(LocalDate.now().plusDays(30).toString(), welcome.expire_date);
        assertEquals(1, threeOff.status);
        // A reward without valid days keeps its issued last day.
        assertEquals("2099-06-30", threeOff.expire_date);
        // Once claimed, nothing is left waiting.
        assertEquals(List.of(), rewards());
    }

    @Test
    public void rewardsClaimedElsewhereAreNotClaimedAgain() throws Exception {
        ShopData.Invicode welcome = issue(4, 4, LocalDate.now().plusDays(3));
        ShopData.Invicode threeOff = issue(1, 4, LocalDate.now().plusDays(3));
        VoucherRewardActivity screen = rewardScreen(rewards());
        // Changed on the server after the screen is built, as if claimed elsewhere, so the
        // screen's claim of both is refused.
        threeOff.status = 1;

        screen.findViewById(R.id.confirm_button).performClick();

        assertEquals("Get reward voucher failure!", started(MessageActivity.class).getStringExtra("message_content"));
        assertFalse(screen.isFinishing());
        // The welcome reward is not claimed either and stays waiting.
        assertEquals(4, welcome.status);
    }

    @Test
    public void voucherQrCodeShowsItsCode() throws Exception {
        ShopData.Invicode voucher = issue(1, 1, LocalDate.of(2099, 6, 30));
        ShopData.VoucherOutlet orchard = new ShopData.VoucherOutlet();
        orchard.id = 2;
        orchard.outlet_name = "Orchard";
        // An outlet listed as not taking part shows on the QR screen as "All Outlet except
        // Orchard".
        voucher.unparticipated_outlets.add(orchard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrcodeActivity.class)
                .putExtra("product_bean", usable().get(0));

        QrcodeActivity screen = Robolectric.buildActivity(QrcodeActivity.class, intent).setup().get();

        assertEquals(List.of("$3 off", "Outlet:All Outlet except Orchard"), AppHost.visibleTexts(screen));
        // The QR image encodes the voucher's code.
        assertEquals(voucher.code, qrText(screen, R.id.icon_view));
    }

    @Test
    public void pickupTimeIsChosenFromTheVoucherScreen() throws Exception {
        // Started with no extras at all.
        VoucherTermsActivity screen = Robolectric.buildActivity(VoucherTermsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoucherTermsActivity.class)).setup().get();

        // The 30-minute option finishes the screen with the label "30 Minutes" and index 2.
        screen.findViewById(R.id.thirtymin_layout).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("30 Minutes", shadowOf(screen).getResultIntent().getStringExtra("time"));
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("time_index", -1));
    }

    /** A placed order of the member's that uses the voucher. */
    private ShopData.Order order(ShopData.Invicode voucher) {
        ShopData.Order order = new ShopData.Order();
        // Ids follow the list size, so the first order gets id 1 and order number "A0001".
        order.id = server.data().orders.size() + 1;
        order.order_no = "A000" + order.id;
        order.member = member.id;
        order.outlet = 1;
        order.outlet_name = "Raffles Place";
        order.total_money = 18.9f;
        // The 2.1 discount is what `inUseVoucherOpensItsOrder` expects on the opened order.
        order.discount_amount = 2.1f;
        order.redeem_invicode = voucher.id;
        // Added straight to the server's data, so no request from the app is involved.
        server.data().orders.add(order);
        return order;
    }
}
