/*
 * Exercises MainActivity and its home menu under Robolectric against the shop server that
 * ServerTest reseeds for each test. Two ways in are used: mainFromTheAppsStart from Shopper, and
 * mainForAVisitor, which fills BaseApp's cache with an outlet and builds MainActivity directly.
 * Either way AppHost.follow then keeps running the looper and adds every activity it sees started
 * to the started list, so screens opened later, such as the reward screen, can be checked. Helpers
 * find product rows by their index in the cached product_list, tap categories by their text and
 * report which tab fragment is shown, while the cart is read straight from its database.
 */
package com.ixririo.shop.mvp.ui.activity;

import static com.ixririo.shop.mvp.ui.activity.product.Shopper.cart;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.mainFromTheAppsStart;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.signedInAtBugisJunction;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.ui.activity.login.NewLoginSelectActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.ui.activity.product.CakeItemActivity;
import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsActivity;
import com.ixririo.shop.mvp.ui.activity.voucher.QrcodeCampaignActivity;
import com.ixririo.shop.mvp.ui.fragments.CategoryFragment;
import com.ixririo.shop.mvp.ui.fragments.OrderListFragment;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData;

/**
 * The main screen (its tabs and its loads) and the home menu (banners, categories, products, the
 * one-tap add to the cart) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends ServerTest {
    /**
     * Every activity AppHost.follow sees started, in order; waitingRewardsOpenTheRewardScreen
     * reads the last entry.
     */
    private final List<Activity> started = new ArrayList<>();

    /**
     * Adds a voucher code for member 7 with the given status and expiry, all pointing at voucher
     * 1; expire_date is LocalDate.toString, the yyyy-MM-dd form.
     */
    private void voucher(int id, int status, LocalDate expires) {
        ShopData.Invicode invicode = new ShopData.Invicode();
        invicode.id = id;
        invicode.member = 7;
        invicode.code = "V" + id;
        invicode.status = status;
        invicode.voucher = 1;
        invicode.expire_date = expires.toString();
        server.data().invicodes.add(invicode);
    }

    /** The main screen as MapActivity leaves it for a visitor who chose the outlet. */
    private MainActivity mainForAVisitor(int outletId, Intent intent) throws Exception {
        // The outlet's name is copied from the server's own outlet record, so the cache always
        // matches what the server holds for that id.
        BaseApp.getInstance().putCache("outlet_id", outletId);
        BaseApp.getInstance().putCache("outlet_name", server.data().outlet(outletId).outlet_name);
        BaseApp.getInstance().putCache("top_category_id", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Running the looper through follow lets the screen's loads from the server complete
        // before the test reads it, and collects any activity started on the way.
        AppHost.follow(main, 500, 200, started::add);
        return main;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView products(Activity main) {
        return main.findViewById(R.id.recyclerView);
    }

    /** The product list's row showing this name, scrolled into view. */
    private static View productRow(Activity main, String name) {
        @SuppressWarnings("unchecked")
        List<Product> listed = (List<Product>) BaseApp.getInstance().getCache("product_list");
        for (int i = 0; i < listed.size(); i++) {
            if (listed.get(i).getName().equals(name)) {
                // Scrolling to the row and idling lets RecyclerView lay it out; without that, the
                // view holder for a row off screen would be null.
                products(main).scrollToPosition(i);
                idle();
                return products(main).findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no product " + name);
    }

    private static void tapCategory(Activity main, String name) {
        RecyclerView categories = main.findViewById(R.id.primary_list);
        // Only rows currently laid out are searched, so the category must be on screen; idle after
        // the click lets the product list's scroll run before the caller reads it.
        for (int i = 0; i < categories.getChildCount(); i++) {
            if (texts(categories.getChildAt(i)).contains(name)) {
                categories.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static String firstShownRow(Activity main) {
        // The first text of the first visible row is the section header after a category tap, e.g.
        // Snacks after tapping Snacks.
        int first = ((LinearLayoutManager) products(main).getLayoutManager()).findFirstVisibleItemPosition();
        return texts(products(main).findViewHolderForAdapterPosition(first).itemView).get(0);
    }

    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Object tab : MainActivity.getFragments(main)) {
            // At most one tab fragment may be visible: assertNull fails the test on a second
            // unhidden one, and null is returned when none is shown.
            if (!((Fragment) tab).isHidden()) {
                assertNull(shown);
                shown = (Fragment) tab;
            }
        }
        return shown;
    }

    @Test
    public void mainScreenOpensWithItsTabsAndLoadsFromTheAppsStart() throws Exception {
        // Three codes in status 1 expiring in 30 days, today and yesterday; the badge expected
        // below is 2, so a code expiring today still counts and yesterday's does not.
        voucher(1, 1, LocalDate.now().plusDays(30));
        voucher(2, 1, LocalDate.now());
        voucher(3, 1, LocalDate.now().minusDays(1));
        // A cart row written straight into the CART table, 3 Egg Waffles for outlet 1, which the
        // cart badge is expected to show as 3.
        ContentValues waffles = new ContentValues();
        waffles.put("outlet_id", 1);
        waffles.put("product_id", 303);
        waffles.put("product_name", "Egg Waffle");
        waffles.put("count", 3);
        waffles.put("transactDetails_type", 2);
        cart().insert("CART", null, waffles);

        MainActivity main = mainFromTheAppsStart(server, started);

        List<String> titles = new ArrayList<>();
        for (BottomBarTab tab : List.of(main.homeTab, main.voucherTab, main.cartTab, main.orderTab, main.accountTab)) {
            titles.add(texts(tab).get(0));
        }
        // The cart title keeps its two trailing spaces exactly as the tab shows them.
        assertEquals(List.of("Home", "Voucher", "Cart  ", "Order", "Account"), titles);
        assertTrue(shownTab(main) instanceof CategoryFragment);
        BaseApp app = BaseApp.getInstance();
        // Outlet settings, opening days, pickup time frames and toppings the main screen is
        // expected to have cached from the server for outlet 1, e.g. 7 weekly entries and a first
        // frame of 11:00-11:30.
        assertEquals(Boolean.FALSE, app.getCache("outlet_closed"));
        assertEquals(2, app.getCache("pickup_choice"));
        assertEquals(20.0f, app.getCache("delivery_min_amount"));
        assertEquals(3.0f, app.getCache("min_delivery_fee"));
        assertEquals(7, ((List<?>) app.getCache("week_times_list")).size());
        assertEquals("11:00-11:30", ((List<?>) app.getCache("time_frame_list")).get(0));
        assertEquals(5, ((List<?>) app.getCache("topping_list")).size());
        assertEquals(8, ((List<?>) app.getCache("product_size_topping_list")).size());
        // The voucher badge counts the member's vouchers still valid today.
        assertEquals(2, app.getCache("voucher_count"));
        assertEquals(List.of("Voucher", "2"), texts(main.voucherTab));
        // The cart badge counts what the cart holds for this outlet.
        assertEquals(List.of("Cart  ", "3"), texts(main.cartTab));
    }

    @Test
    public void signedOutVisitorTappingCartIsSentToSignIn() throws Exception {
        // A visitor has no member_id in the cache, so the Cart tap starts sign-in instead of
        // switching tabs, and Home stays shown.
        MainActivity main = mainForAVisitor(1, new Intent());

        main.cartTab.performClick();

        assertEquals(NewLoginSelectActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shownTab(main) instanceof CategoryFragment);
    }

    @Test
    public void fragmentIndexOpensThatTab() throws Exception {
        signedInAtBugisJunction(server);
        BaseApp.getInstance().putCache("member_id", 7);

        // fragment_index 3 opens the fourth tab in the order home, voucher, cart, order, account,
        // the Order tab.
        MainActivity main = mainForAVisitor(1, new Intent().putExtra("fragment_index", 3));

        assertTrue(shownTab(main) instanceof OrderListFragment);
    }

    @Test
    public void backPressedTwiceExits() throws Exception {
        MainActivity main = mainForAVisitor(1, new Intent());

        // The first back press leaves the screen open; only the second press right after finishes
        // it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();

        assertTrue(main.isFinishing());
    }

    @Test
    public void waitingRewardsOpenTheRewardScreen() throws Exception {
        voucher(1, 1, LocalDate.now().plusDays(30));
        // Voucher code 4 has status 4 and code 1 status 1; the test expects only the status-4 code
        // in voucherList.
        voucher(4, 4, LocalDate.now().plusDays(30));

        mainFromTheAppsStart(server, started);

        Activity rewards = started.get(started.size() - 1);
        assertTrue(rewards instanceof VoucherRewardActivity);
        @SuppressWarnings("unchecked")
        List<Invicode> waiting = (List<Invicode>) rewards.getIntent().getSerializableExtra("voucherList");
        assertEquals(1, waiting.size());
        assertEquals(4, waiting.get(0).getId());
        // The serialized Invicode carries the voucher object for voucher 1, so its name matches
        // the server's voucher record.
        assertEquals(server.data().voucher(1).voucher_name, waiting.get(0).getVoucher_obj().getVoucher_name());
    }

    @Test
    public void luckyDrawPopupLeadsToTheCampaign() throws Exception {
        voucher(1, 1, LocalDate.now().plusDays(30));
        signedInAtBugisJunction(server);
        // lucky_times 1 on the first member in the server's list is what this test expects to
        // bring up the lucky-draw popup at start.
        server.data().members.get(0).lucky_times = 1;

        MainActivity main = mainFromTheAppsStart(started);

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof ActivityImageDialog);
        assertTrue(popup.isShowing());
        // The image URL is built on server.url(), so it follows whatever free port the server
        // started on.
        assertEquals(server.url() + "/adv/lucky_draw.png", BaseApp.getInstance().getCache("activity_img_url"));
        popup.findViewById(R.id.campaign_image).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(QrcodeCampaignActivity.class.getName(), next.getComponent().getClassName());
        // The campaign screen gets only the keyword getCampaign; QrcodeJobsTest shows that keyword
        // becoming the full campaign URL with the member's id.
        assertEquals("getCampaign", next.getStringExtra("qrcode_url"));
    }

    @Test
    public void homeMenuShowsTheOutletsBannersCategoriesAndProducts() throws Exception {
        MainActivity main = mainFromTheAppsStart(server, started);

        assertEquals("Bugis Junction", ((TextView) main.findViewById(R.id.title_text)).getText().toString());
        // The banner widget is searched for its inner ViewPager, whose adapter is expected to hold
        // 2 pages.
        ViewPager banners = (ViewPager) ScreenDriver.find(main.findViewById(R.id.banner), ViewPager.class::isInstance);
        assertEquals(2, banners.getAdapter().getCount());
        RecyclerView categories = main.findViewById(R.id.primary_list);
        assertEquals(List.of("Milk Tea", "Fruit Tea", "Snacks", "Cakes"), texts(categories));

        // Tapping a category scrolls the product list so that its header row is the first visible
        // one.
        tapCategory(main, "Snacks");
        assertEquals("Snacks", firstShownRow(main));

        // The product decides the screen: Classic Milk Tea, id 101, opens ProductDetailsActivity,
        // while Durian Mille Crepe, id 401, opens CakeItemActivity, each carrying the Product as
        // product_bean.
        productRow(main, "Classic Milk Tea").performClick();
        Intent drink = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), drink.getComponent().getClassName());
        assertEquals(101, ((Product) drink.getSerializableExtra("product_bean")).getId());
        productRow(main, "Durian Mille Crepe").performClick();
        Intent cake = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CakeItemActivity.class.getName(), cake.getComponent().getClassName());
        assertEquals(401, ((Product) cake.getSerializableExtra("product_bean")).getId());
    }

    @Test
    public void emptyCategoryShowsOnlyItsTitle() throws Exception {
        // Category 5 has no products and goes in at index 1 of outlet 1's category list, right
        // after the first category.
        ShopData.Category seasonal = new ShopData.Category();
        seasonal.id = 5;
        seasonal.name = "Seasonal";
        server.data().categories.add(seasonal);
        server.data().outlet(1).categories.add(1, 5);

        MainActivity main = mainForAVisitor(1, new Intent());
        tapCategory(main, "Seasonal");

        // The empty category shows only its header, so the very next row is already the header of
        // the next category, Fruit Tea.
        assertEquals("Seasonal", firstShownRow(main));
        int first = ((LinearLayoutManager) products(main).getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals(List.of("Fruit Tea"), texts(products(main).findViewHolderForAdapterPosition(first + 1).itemView));
        // Tapping another category afterwards still lands on its header, so the empty section does
        // not throw positions off.
        tapCategory(main, "Snacks");
        assertEquals("Snacks", firstShownRow(main));
    }

    @Test
    public void oneTapAddsToTheCartAndTheBadgeCountsTwoAdds() throws Exception {
        MainActivity main = mainForAVisitor(1, new Intent());
        // The decor view's last child is taken as the fly layer; the test expects one view in it
        // after a one-tap add and none once the looper has run on.
        ViewGroup flyLayer = (ViewGroup) ((ViewGroup) main.getWindow().getDecorView())
                .getChildAt(((ViewGroup) main.getWindow().getDecorView()).getChildCount() - 1);

        // Two taps on the same product make a single CART row with count 2, not two rows.
        productRow(main, "Curry Fish Balls").performClick();
        assertEquals(1, flyLayer.getChildCount());
        productRow(main, "Curry Fish Balls").performClick();

        // The row holds count 2, sum_price 6.0 (3.0 per tap) and outlet 1, and the second
        // moveToNext being false shows there is only that one row.
        try (Cursor cart = cart().rawQuery("select count, sum_price, outlet_id from CART where product_id = 301", null)) {
            assertTrue(cart.moveToNext());
            assertEquals(2, cart.getInt(0));
            assertEquals(6.0f, cart.getFloat(1), 0.001f);
            assertEquals(1, cart.getInt(2));
            assertFalse(cart.moveToNext());
        }
        assertEquals(List.of("Cart  ", "2"), texts(main.cartTab));
        // Running the looper a while longer lets the animation end and its view leave the fly
        // layer.
        AppHost.follow(main, 300, 200, started::add);
        assertEquals(0, flyLayer.getChildCount());
    }

    @Test
    public void soldOutProductIsNotAdded() throws Exception {
        // At outlet 2 Popcorn Chicken is expected to be sold out: the tap opens MessageActivity
        // and the cart badge shows no count.
        MainActivity main = mainForAVisitor(2, new Intent());

        productRow(main, "Popcorn Chicken").performClick();

        assertEquals(MessageActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("Cart  "), texts(main.cartTab));
    }

    @Test
    public void homeOpensTheQrScannerAndTheOutletMap() throws Exception {
        signedInAtBugisJunction(server);
        BaseApp.getInstance().putCache("member_id", 7);
        // Camera and media image permissions are granted up front, so the scanner button does not
        // depend on a permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = mainForAVisitor(1, new Intent());

        main.findViewById(R.id.image_view).performClick();
        assertEquals(QrcodeScanActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Tapping the outlet title opens MapActivity to choose another outlet and finishes the
        // main screen.
        main.findViewById(R.id.title_text).performClick();
        assertEquals(MapActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

}
