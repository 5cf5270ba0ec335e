/*
 * Fills the cart through the app's own option screens, opens the cart tab and checks its rows,
 * footer total and tab badge against the CART, SPICY_TOPPING and GROUP_ATTRIBUTE tables behind
 * them. Edits go through the modify screen a row opens, and the tables are read once that screen
 * finishes. Checkout is checked through the next Intent the main screen starts, or its absence
 * when a line is sold out. The spicy-pot test inserts its cart line and topping straight into the
 * database.
 */
package com.ixririo.shop.mvp.ui.fragments;

import static com.ixririo.shop.ScreenDriver.text;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.backTo;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.cart;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.fishBalls;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.idle;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.mainFromTheAppsStart;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.open;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.openProduct;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.row;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.rows;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.step;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.tap;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.topping;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;
import com.ixririo.shop.mvp.ui.activity.product.CakeItemModifyActivity;
import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsModifyActivity;
import com.ixririo.shop.mvp.ui.activity.product.SpicyPotModifyActivity;
import com.ixririo.shop.mvp.utils.CartUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData;

/**
 * The cart tab (CartFragment) on what the option screens put into the cart: its lines with their
 * options, counts, selection and total, a line removed, a line edited (ProductDetailsModifyActivity,
 * CakeItemModifyActivity), the checkout, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends ServerTest {
    /**
     * Handed to the Shopper helpers that start screens, and to follow in the spicy-pot test, which
     * adds each Activity it starts here.
     */
    private final List<Activity> started = new ArrayList<>();

    /**
     * From the app's start: two Large Classic Milk Teas with Pearl and Less Ice, and a Durian
     * Mille Crepe of 8 inch with one candle, put into the cart through their option screens; then
     * the cart tab.
     */
    private MainActivity cartWithADrinkAndACake() throws Exception {
        MainActivity main = mainFromTheAppsStart(server, started);
        Activity drink = openProduct(main, "Classic Milk Tea", started);
        tap(drink, "Large");
        topping(drink, "Pearl");
        tap(drink, "Less Ice");
        // icon_left raises the drink's count; its row later shows 2 before back_button saves it.
        tap(drink, R.id.icon_left);
        tap(drink, R.id.back_button);
        backTo(main);
        Activity cake = openProduct(main, "Durian Mille Crepe", started);
        // Stepping the candles up once gives the "Birthday Candles ×1" the row shows.
        step(row(cake.findViewById(R.id.listView), "Birthday Candles").findViewById(R.id.view_amount), true);
        tap(cake, "8 inch");
        tap(cake, R.id.back_button);
        backTo(main);
        main.cartTab.performClick();
        idle();
        return main;
    }

    private static RecyclerView lines(MainActivity main) {
        List<View> found = ScreenDriver.views(main, R.id.rv_add_cart);
        // Takes the first view with this id, so it throws if the cart list is not on screen.
        return (RecyclerView) found.get(0);
    }

    @Test
    public void cartShowsItsLinesWithTheirOptionsAndChecksOutTheChosenOnes() throws Exception {
        MainActivity main = cartWithADrinkAndACake();

        View drink = row(lines(main), "Classic Milk Tea");
        // The drink costs 4.80 each, so two make 9.60; with the cake's 51.00 the total is 9.60 +
        // 51.00 = 60.60.
        assertEquals(List.of("Classic Milk Tea", "Large/Sugar75%/Normal Ice\nIce:Less Ice\nSweetness:100%", "Pearl",
                "4.80", "Delete", "-", "2", "+"), texts(drink));
        assertEquals(List.of("Durian Mille Crepe", "Birthday Candles ×1\n", "Cake Size:8 inch\n", "51.00", "Delete",
                "-", "1", "+"), texts(row(lines(main), "Durian Mille Crepe")));
        assertEquals("Total: $60.60", text(main, R.id.footer_text));

        // A third drink adds 4.80: the total becomes 65.40, the row's sum_price 3 × 4.80 = 14.4,
        // and the badge counts 3 + 1 = 4 items.
        step(drink.findViewById(R.id.amount), true);
        assertEquals("Total: $65.40", text(main, R.id.footer_text));
        assertEquals(List.of("3|14.4"), rows("select count, sum_price from CART where product_id = 101"));
        assertEquals(List.of("Cart  ", "4"), texts(main.cartTab));

        // Unticking the cake leaves only the drink's 14.40 counted, and only the drink's CART id
        // is passed to the order screen as PRODUCT_IDS.
        row(lines(main), "Durian Mille Crepe").findViewById(R.id.cb_select).performClick();
        assertEquals("Total: $14.40", text(main, R.id.footer_text));
        tap(main, R.id.checkout_button);
        Intent order = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(rows("select id from CART where product_id = 101").get(0), order.getStringExtra("PRODUCT_IDS"));
    }

    @Test
    public void cartCountStaysAtOneWhenSteppedDown() throws Exception {
        MainActivity main = cartWithADrinkAndACake();

        View cake = row(lines(main), "Durian Mille Crepe");
        // The cake is at one, so stepping down leaves count 1 and sum_price 51 in both the row and
        // the table.
        step(cake.findViewById(R.id.amount), false);

        assertEquals("1", texts(cake.findViewById(R.id.amount)).get(1));
        assertEquals(List.of("1|51"), rows("select count, sum_price from CART where product_id = 401"));
    }

    @Test
    public void removingALineRemovesItsOptionsToo() throws Exception {
        MainActivity main = cartWithADrinkAndACake();
        String cakeId = rows("select id from CART where product_id = 401").get(0);

        // The row's btn_topping removes the line; the wait ends once the adapter holds only the
        // drink.
        tap(row(lines(main), "Durian Mille Crepe").findViewById(R.id.btn_topping));
        ScreenDriver.await(() -> lines(main).getAdapter().getItemCount() == 1);

        assertEquals(List.of("101"), rows("select product_id from CART"));
        // The cake's option rows in both tables go with its CART row, keyed by cart_id.
        assertEquals(List.of(), rows("select * from SPICY_TOPPING where cart_id = ?", cakeId));
        assertEquals(List.of(), rows("select * from GROUP_ATTRIBUTE where cart_id = ?", cakeId));
        // Only the two drinks remain: 2 × 4.80 = 9.60, and the badge falls to 2.
        assertEquals("Total: $9.60", text(main, R.id.footer_text));
        assertEquals(List.of("Cart  ", "2"), texts(main.cartTab));
    }

    @Test
    public void editingADrinkKeepsItsOtherOptions() throws Exception {
        MainActivity main = cartWithADrinkAndACake();
        String drinkId = rows("select id from CART where product_id = 101").get(0);

        Activity edit = open(main, row(lines(main), "Classic Milk Tea").findViewById(R.id.body), started);
        assertTrue(edit instanceof ProductDetailsModifyActivity);
        // The modify screen gets the line as a SqlCartBean under "cart_item_bean", with the same
        // id as its CART row.
        assertEquals(drinkId, ((SqlCartBean) edit.getIntent().getSerializableExtra("cart_item_bean")).getId() + "");
        // 9.60 is two Large drinks; choosing Medium drops each to 4.00, so 2 × 4.00 = 8.00.
        assertEquals("9.60", text(edit, R.id.hint_text));
        tap(edit, "Medium");
        assertEquals("8.00", text(edit, R.id.hint_text));
        tap(edit, R.id.back_button);

        assertTrue(edit.isFinishing());
        // Only the size changes: count stays 2, topping_list keeps 11, price 4 gives sum_price 8,
        // and sugar_level stays 3, with both GROUP_ATTRIBUTE rows unchanged.
        assertEquals(List.of("2|0|11|4|8|3"),
                rows("select count, size_level, topping_list, price, sum_price, sugar_level from CART where id = ?", drinkId));
        assertEquals(List.of("Ice|Less Ice", "Sweetness|100%"),
                rows("select group_name, attribute_name from GROUP_ATTRIBUTE where cart_id = ?", drinkId));
        backTo(main);
        assertEquals("Medium/Sugar75%/Normal Ice\nIce:Less Ice\nSweetness:100%",
                texts(row(lines(main), "Classic Milk Tea")).get(1));
        // 8.00 for the drinks plus 51.00 for the cake gives 59.00.
        assertEquals("Total: $59.00", text(main, R.id.footer_text));
    }

    @Test
    public void editingACakeReplacesItsExtrasAndSize() throws Exception {
        MainActivity main = cartWithADrinkAndACake();
        String cakeId = rows("select id from CART where product_id = 401").get(0);

        Activity edit = open(main, row(lines(main), "Durian Mille Crepe").findViewById(R.id.body), started);
        assertTrue(edit instanceof CakeItemModifyActivity);
        RecyclerView extras = edit.findViewById(R.id.listView);
        // Candles go from 1 to 2 and Message Plaque from 0 to 1, then the size becomes 6 inch.
        step(row(extras, "Birthday Candles").findViewById(R.id.view_amount), true);
        step(row(extras, "Message Plaque").findViewById(R.id.view_amount), true);
        tap(edit, "6 inch");
        tap(edit, R.id.back_button);

        assertTrue(edit.isFinishing());
        // Saving replaces the cake's price with 42 and rewrites its extras, and its size row is
        // replaced rather than added to.
        assertEquals(List.of("1|42|42"), rows("select count, price, sum_price from CART where id = ?", cakeId));
        assertEquals(List.of("Birthday Candles|2", "Message Plaque|1"), rows(
                "select topping_name, topping_number from SPICY_TOPPING where cart_id = ? order by topping_id", cakeId));
        assertEquals(List.of("Cake Size|6 inch"),
                rows("select group_name, attribute_name from GROUP_ATTRIBUTE where cart_id = ?", cakeId));
    }

    @Test
    public void soldOutLineStopsTheCheckout() throws Exception {
        // Product 301 is marked sold out at outlet 1 before fishBalls(1) adds it to the cart, so
        // the cart already holds a sold-out line when the app starts.
        server.data().outlet(1).sold_out.add(301);
        fishBalls(1);
        MainActivity main = mainFromTheAppsStart(server, started);
        main.cartTab.performClick();
        idle();

        tap(main, R.id.checkout_button);

        // Checkout starts nothing and shows the sold-out message instead.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.visibleTexts(main).contains("\"Curry Fish Balls\" sold out,please delete from cart"));
    }

    @Test
    public void pullingTheCartAsksTheServerForTheMembersCart() throws Exception {
        MainActivity main = cartWithADrinkAndACake();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ScreenDriver.views(main, R.id.refresh_layout).get(0);

        // The pull is simulated by turning the spinner on and calling the layout's private
        // mListener directly; this depends on that field name inside SwipeRefreshLayout.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        ScreenDriver.await(() -> !refresh.isRefreshing());

        // The reload from the server keeps the same two lines and turns the spinner off.
        assertEquals(2, lines(main).getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Adds a topping of toppings_type 1 to the server's data; the test adds both toppings before
     * the app starts.
     */
    private void spicyPotTopping(int id, String name, String keyWord, float price) {
        ShopData.Topping topping = new ShopData.Topping();
        topping.id = id;
        topping.name = name;
        topping.key_word = keyWord;
        topping.price = price;
        topping.toppings_type = 1;
        server.data().toppings.add(topping);
    }

    @Test
    public void editingASpicyPotLineReplacesItsToppings() throws Exception {
        spicyPotTopping(31, "Lotus Root", "Vegetable", 1.5f);
        spicyPotTopping(32, "Beef Slices", "Meat", 3.0f);
        MainActivity main = mainFromTheAppsStart(server, started);
        // One pot at single_price 10.00 with two Lotus Root at 1.50 each: 10.00 + 2 × 1.50 = 13.00
        // for price and sum_price.
        ContentValues pot = new ContentValues();
        pot.put("outlet_id", 1);
        pot.put("product_id", 501);
        pot.put("product_name", "Mala Hot Pot");
        pot.put("count", 1);
        pot.put("single_price", 10.0f);
        pot.put("price", 13.0f);
        pot.put("sum_price", 13.0f);
        pot.put("topping_list", "");
        pot.put("qball_selection", "");
        pot.put("transactDetails_type", 1);
        pot.put("spicy_level", 2);
        // insert returns the new row's id, which becomes the cart_id of the topping row.
        long potId = cart().insert("CART", null, pot);
        ContentValues lotus = new ContentValues();
        lotus.put("cart_id", potId);
        lotus.put("topping_id", 31);
        lotus.put("topping_name", "Lotus Root");
        lotus.put("topping_number", 2);
        cart().insert("SPICY_TOPPING", null, lotus);

        // The modify screen is built from the line as CartUtils reads it back, the first item in
        // the cart.
        Activity edit = Robolectric.buildActivity(SpicyPotModifyActivity.class, new Intent()
                .putExtra("cart_item_bean", CartUtils.getCartItem(main).get(0))).setup().get();
        AppHost.follow(edit, 500, 200, started::add);
        RecyclerView toppings = edit.findViewById(R.id.topping_list);
        // One Beef Slices adds 3.00 and one Lotus Root fewer takes off 1.50: 13.00 + 3.00 - 1.50 =
        // 14.50.
        step(row(toppings, "Beef Slices").findViewById(R.id.view_amount), true);
        step(row(toppings, "Lotus Root").findViewById(R.id.view_amount), false);
        assertEquals("14.50", text(edit, R.id.price_text));
        tap(edit, R.id.fifthButton);

        assertTrue(edit.isFinishing());
        // fifthButton saves: price and sum_price become 14.5 for the single pot, spicy_level stays
        // 2, and the toppings are rewritten as one Lotus Root and one Beef Slices, ordered by
        // topping_id 31 then 32.
        assertEquals(List.of("1|14.5|14.5|2"), rows("select count, price, sum_price, spicy_level from CART"));
        assertEquals(List.of("Lotus Root|1", "Beef Slices|1"),
                rows("select topping_name, topping_number from SPICY_TOPPING order by topping_id"));
    }
}
