/*
 * Walks a shopper from the app's main screen into a product's option screen, chooses size,
 * toppings, ice, cake extras and quantity, and checks the total shown and the rows the app writes
 * to its local cart tables. The Shopper helpers start main, open products by name, tap by text or
 * id, and return table rows as strings joined by '|'. Buying at once also goes through the order
 * screen, and one test follows the order to the server.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import static com.ixririo.shop.ScreenDriver.text;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.mainFromTheAppsStart;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.openProduct;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.orderScreen;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.placeOrder;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.row;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.rows;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.step;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.tap;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.topping;
import static com.ixririo.shop.mvp.ui.activity.product.Shopper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing a product's options from the menu (ProductDetailsActivity for a drink, CakeItemActivity
 * for a cake) and putting it into the cart or buying it at once, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductOptionsJobsTest extends ServerTest {
    /**
     * Shared with the Shopper helpers that start screens.
     */
    private final List<Activity> started = new ArrayList<>();

    /**
     * Every cart assertion reads these columns in this order. In '101|2|1|11|4.8|9.6|...', 2 is
     * the count, 11 the topping list, 4.8 the unit price and 9.6 the sum for two.
     */
    private static final String CART_LINE = "select product_id, count, size_level, topping_list, price, sum_price,"
            + " sugar_level, transactDetails_type, template, product_group, ice_level from CART";

    @Test
    public void drinkWithItsOptionsGoesIntoTheCart() throws Exception {
        MainActivity main = mainFromTheAppsStart(server, started);
        Activity drink = openProduct(main, "Classic Milk Tea", started);
        assertTrue(drink instanceof ProductDetailsActivity);

        tap(drink, "Large");
        topping(drink, "Pearl");
        tap(drink, "Less Ice");
        tap(drink, R.id.action_button3);
        // icon_left adds a cup, so the count reads 2 and the total doubles from 4.80 to 9.60.
        tap(drink, R.id.icon_left);
        assertEquals("2", text(drink, R.id.main_title_view));
        // 3.50, Large 0.80 and Pearl 0.50 (the MT template's prices), two cups.
        assertEquals("9.60", text(drink, R.id.hint_text));
        tap(drink, R.id.back_button);

        // The line stores the unit price 4.8, the sum 9.6 and ice_level 1. The ice choice and the
        // default 100% sweetness go to GROUP_ATTRIBUTE under cart id 1.
        assertEquals(List.of("101|2|1|11|4.8|9.6|3|0|MT|1,2|1"), rows(CART_LINE));
        assertEquals(List.of("1|Ice|Less Ice", "1|Sweetness|100%"),
                rows("select cart_id, group_name, attribute_name from GROUP_ATTRIBUTE"));
        assertTrue(drink.isFinishing());
        // Going back finishes the screen, and the cart tab shows 2, the cup count.
        assertEquals(List.of("Cart  ", "2"), texts(main.cartTab));
    }

    @Test
    public void buyNowOpensTheOrderWithTheNewCartLine() throws Exception {
        MainActivity main = mainFromTheAppsStart(server, started);
        Activity drink = openProduct(main, "Lemon Black Tea", started);

        tap(drink, "Large");
        tap(drink, R.id.btnPay);

        // 3.20 and the FT template's Large 1.00.
        assertEquals(List.of("202|1|1||4.2|4.2|3|0|FT|1,2|0"), rows(CART_LINE));
        // btnPay saves the line to the cart first, then starts CreateOrderActivity with that cart
        // row's id as PRODUCT_IDS.
        Intent order = Shadows.shadowOf(drink).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(rows("select id from CART").get(0), order.getStringExtra("PRODUCT_IDS"));
        assertTrue(drink.isFinishing());
    }

    @Test
    public void cakeWithItsExtrasAndSizeGoesIntoTheCart() throws Exception {
        MainActivity main = mainFromTheAppsStart(server, started);
        Activity cake = openProduct(main, "Durian Mille Crepe", started);
        assertTrue(cake instanceof CakeItemActivity);

        RecyclerView extras = cake.findViewById(R.id.listView);
        // Two steps up on the candles' stepper give two candles at 1.00 each.
        step(row(extras, "Birthday Candles").findViewById(R.id.view_amount), true);
        step(row(extras, "Birthday Candles").findViewById(R.id.view_amount), true);
        tap(cake, "8 inch");
        // 38.00, two candles at 1.00 and the 8 inch size's 12.00.
        assertEquals("52.00", text(cake, R.id.subtitleText));
        tap(cake, R.id.back_button);

        // The cake line has a null template and keeps 52 as both price and sum. The size goes to
        // GROUP_ATTRIBUTE with its price 12, and the candles go to SPICY_TOPPING with count 2.
        assertEquals(List.of("401|1|1||52|52|6|1|null|3|0"), rows(CART_LINE));
        assertEquals(List.of("21|Birthday Candles|2"),
                rows("select topping_id, topping_name, topping_number from SPICY_TOPPING"));
        assertEquals(List.of("Cake Size|8 inch|12"),
                rows("select group_name, attribute_name, price from GROUP_ATTRIBUTE"));
        assertTrue(cake.isFinishing());
    }

    @Test
    public void extraBroughtBackToZeroIsNotStored() throws Exception {
        MainActivity main = mainFromTheAppsStart(server, started);
        Activity cake = openProduct(main, "Strawberry Shortcake", started);

        RecyclerView extras = cake.findViewById(R.id.listView);
        step(row(extras, "Message Plaque").findViewById(R.id.view_amount), true);
        assertEquals("34.00", text(cake, R.id.subtitleText));
        // Stepping back down to zero restores 32.00 and leaves no SPICY_TOPPING row at all, rather
        // than a row with count 0.
        step(row(extras, "Message Plaque").findViewById(R.id.view_amount), false);
        assertEquals("32.00", text(cake, R.id.subtitleText));
        tap(cake, R.id.back_button);

        assertEquals(List.of("402|1|1||32|32|6|1|null|3|0"), rows(CART_LINE));
        assertEquals(List.of(), rows("select * from SPICY_TOPPING"));
    }

    @Test
    public void cakeQuantityPlusDoublesThePrice() throws Exception {
        MainActivity main = mainFromTheAppsStart(server, started);
        Activity cake = openProduct(main, "Durian Mille Crepe", started);

        // icon_left raises the cake count to 2: 2 × 38.00 = 76.00 with no extras.
        tap(cake, R.id.icon_left);

        assertEquals("2", text(cake, R.id.titleText));
        assertEquals("76.00", text(cake, R.id.subtitleText));
    }

    @Test
    public void cakeBelowItsMinimumIsNotBoughtAtOnce() throws Exception {
        // A min_single_price of 50 is above the cake's 38.00, so buy-now is refused on the screen:
        // no cart row, a message, and no activity started.
        server.data().products.stream().filter(p -> p.id == 401).findFirst().get().min_single_price = 50f;
        MainActivity main = mainFromTheAppsStart(server, started);
        Activity cake = openProduct(main, "Durian Mille Crepe", started);

        tap(cake, R.id.btnPay);

        assertEquals(List.of(), rows("select * from CART"));
        assertTrue(AppHost.visibleTexts(cake).contains("The minimum order amount for this product is:$50.0"));
        assertEquals(null, Shadows.shadowOf(cake).getNextStartedActivity());
    }

    @Test
    public void largeIsPreselectedWhenMediumIsSoldOutAndOrderedAtThePriceShown() throws Exception {
        // Adding 901 to outlet 1's sold-out list disables tab_button2 on the drink screen.
        server.data().outlet(1).sold_out.add(901);
        MainActivity main = mainFromTheAppsStart(server, started);
        Activity drink = openProduct(main, "Classic Milk Tea", started);
        assertFalse(drink.findViewById(R.id.tab_button2).isEnabled());

        tap(drink, "Large");
        topping(drink, "Pearl");
        // 3.50, Large 0.80 and Pearl 0.50 (the MT template's prices).
        assertEquals("4.80", text(drink, R.id.hint_text));
        tap(drink, R.id.back_button);
        assertEquals(List.of("101|1|1|11|4.8|4.8|3|0|MT|1,2|0"), rows(CART_LINE));

        // The cart line is then ordered through CreateOrderActivity, and the server's order line
        // keeps the 4.80 the screen showed.
        CreateOrderActivity order = orderScreen(Long.parseLong(rows("select id from CART").get(0)));
        placeOrder(order);
        ScreenDriver.await(() -> !server.data().orders.isEmpty());
        assertEquals(4.8f, server.data().orders.get(0).list.get(0).price, 0f);
    }
}
