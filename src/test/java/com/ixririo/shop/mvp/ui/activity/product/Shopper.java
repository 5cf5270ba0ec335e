package com.ixririo.shop.mvp.ui.activity.product;

import static com.ixririo.shop.ScreenDriver.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import shopserver.ShopData;
import shopserver.ShopServer;

/**
 * What a member does by hand in the menu, the option screens and the cart: the app started with
 * a member signed in before and Bugis Junction chosen today, products opened from the menu,
 * options and buttons tapped by what they show, the main screen brought back to the front when a
 * screen above it closes, and the cart's SQLite rows read as the order screen reads them.
 */
public final class Shopper {
    private Shopper() {
    }

    /**
     * Member 7 on the server, its wallet 3 holding $50.00, signed in before with Bugis Junction
     * chosen today, as the sign-in and outlet screens leave UserInfo.
     */
    public static ShopData.Member signedInAtBugisJunction(ShopServer server) {
        ShopData.Member member = new ShopData.Member();
        member.id = 7;
        member.mobile_no = "91234567";
        member.rand_code = "r4nd";
        member.wallet = 3;
        server.data().members.add(member);
        server.data().credit(member, 0, 50f);
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("Username", "91234567").putString("rand_code", "r4nd")
                .putString("member_id", "7").putString("wallet_id", "3")
                .putString("outlet_id", "1").putString("outlet_name", "Bugis Junction")
                .putString("outlet_address", "200 Victoria Street #01-12, Singapore 188021")
                .putString("outlet_opentime", "10:00").putString("outlet_closetime", "22:00")
                .putString("outlet_select_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .putString("top_category_id", "0").putString("outlet_has_spicy_pot", "0").commit();
        return member;
    }

    /** The main screen reached from the app's start, signed in at Bugis Junction; every screen started on the way is added to started. */
    public static MainActivity mainFromTheAppsStart(ShopServer server, List<Activity> started) throws Exception {
        signedInAtBugisJunction(server);
        return mainFromTheAppsStart(started);
    }

    /** The main screen reached from the app's start; every screen started on the way is added to started. */
    public static MainActivity mainFromTheAppsStart(List<Activity> started) throws Exception {
        AppHost.launchAndFollow(started::add);
        for (Activity screen : started) {
            if (screen instanceof MainActivity) {
                return (MainActivity) screen;
            }
        }
        throw new AssertionError("no main screen in " + started);
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the menu's row of this product and returns the screen it opens. */
    public static Activity openProduct(MainActivity main, String name, List<Activity> started) throws Exception {
        RecyclerView products = main.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        List<Product> listed = (List<Product>) BaseApp.getInstance().getCache("product_list");
        for (int i = 0; i < listed.size(); i++) {
            if (listed.get(i).getName().equals(name)) {
                products.scrollToPosition(i);
                idle();
                return open(main, products.findViewHolderForAdapterPosition(i).itemView, started);
            }
        }
        throw new AssertionError("no product " + name);
    }

    /** Taps the view and returns the screen in front once the app has settled. */
    public static Activity open(Activity from, View tapped, List<Activity> started) throws Exception {
        tapped.performClick();
        return AppHost.follow(from, 800, 200, started::add);
    }

    /** As Android does when the screen above the main screen closes: the main screen resumes. */
    public static void backTo(Activity main) {
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        idle();
    }

    /** Taps the view. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the view with this id. */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps the shown view whose text is this (a list scrolled to it first). */
    public static void tap(Activity screen, String text) {
        View found = shown(screen.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text + " in " + AppHost.visibleTexts(screen));
        }
        found.performClick();
        idle();
    }

    /** The list row, scrolled into view, that shows this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shown(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the drink screen's topping of this name in its topping list. */
    public static void topping(Activity drink, String name) {
        tap(row(drink.findViewById(R.id.grid_list), name).findViewById(R.id.btn_center_topping));
    }

    /** Taps a "- n +" stepper's "+" (plus) or "-". */
    public static void step(View amountView, boolean plus) {
        ((ViewGroup) amountView).getChildAt(plus ? 2 : 0).performClick();
        idle();
    }

    /** The texts a view shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    private static View shown(View view, String text) {
        return ScreenDriver.find(view, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** The phone's cart database, where the product screens leave the cart's lines. */
    public static SQLiteDatabase cart() {
        return new MySQliteDataHelper(RuntimeEnvironment.getApplication(), "MYCART.db", null, 27).getWritableDatabase();
    }

    /** A large Classic Milk Tea with a topping (Topping id) at the price the drink screen gives it, less ice. */
    public static long milkTea(int topping, float price) {
        ContentValues row = new ContentValues();
        row.put("outlet_id", 1);
        row.put("member_id", 7);
        row.put("product_id", 101);
        row.put("product_name", "Classic Milk Tea");
        row.put("count", 1);
        row.put("size_level", 1);
        row.put("topping_list", "" + topping);
        row.put("ice_level", 1);
        row.put("price", price);
        row.put("sum_price", price);
        row.put("sugar_level", 2);
        row.put("honey_level", 6);
        row.put("isChecked", 1);
        row.put("category_id", 1);
        row.put("medium_price", 0f);
        row.put("large_price", 0.8f);
        row.put("tall_price", 1.2f);
        row.put("root_product_id", 101);
        row.put("single_price", 3.5f);
        row.put("qball_selection", "");
        row.put("remark", "");
        row.put("template", "MT");
        row.put("product_group", "1,2");
        long id = cart().insert("CART", null, row);
        attribute(id, 1, "Ice", 12, "Less Ice");
        return id;
    }

    /** An attribute (Ice, Sweetness, ...) of a cart line, as the drink screen stores it. */
    public static void attribute(long cartId, int group, String groupName, int id, String name) {
        ContentValues row = new ContentValues();
        row.put("cart_id", cartId);
        row.put("group_id", group);
        row.put("group_name", groupName);
        row.put("attribute_id", id);
        row.put("attribute_name", name);
        row.put("price", 0f);
        cart().insert("GROUP_ATTRIBUTE", null, row);
    }

    /** Curry Fish Balls as the menu's one-tap add leaves them ($3.00 each). */
    public static long fishBalls(int count) {
        ContentValues row = new ContentValues();
        row.put("outlet_id", 1);
        row.put("member_id", 7);
        row.put("product_id", 301);
        row.put("product_name", "Curry Fish Balls");
        row.put("count", count);
        row.put("size_level", 0);
        row.put("topping_list", "");
        row.put("ice_level", 0);
        row.put("price", 3f);
        row.put("sum_price", 3f * count);
        row.put("sugar_level", 6);
        row.put("honey_level", 6);
        row.put("isChecked", 1);
        row.put("category_id", 3);
        row.put("medium_price", 0);
        row.put("large_price", 0);
        row.put("tall_price", 0);
        row.put("root_product_id", 301);
        row.put("single_price", 3f);
        row.put("qball_selection", "");
        row.put("remark", "");
        row.put("transactDetails_type", 2);
        return cart().insert("CART", null, row);
    }

    /** The order screen as the cart's checkout opens it for these cart lines, its wallet shown. */
    public static CreateOrderActivity orderScreen(long... cartIds) throws InterruptedException {
        StringBuilder ids = new StringBuilder();
        for (long id : cartIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class)
                .putExtra("PRODUCT_IDS", ids.toString());
        CreateOrderActivity screen = Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
        ScreenDriver.await(() -> text(screen, R.id.member_info_text).startsWith("$"));
        return screen;
    }

    /** The shown dialog that names the store the order goes to (its Continue is ok_text), or null. */
    public static Dialog storeDialog() {
        Dialog dialog = ScreenDriver.topDialog();
        return dialog != null && dialog.findViewById(R.id.ok_text) != null ? dialog : null;
    }

    /** Place order on the order screen, then Continue in the dialog that names the store. */
    public static void placeOrder(CreateOrderActivity screen) throws InterruptedException {
        screen.findViewById(R.id.order_submit_button).performClick();
        ScreenDriver.await(() -> storeDialog() != null);
        storeDialog().findViewById(R.id.ok_text).performClick();
    }

    /** The "OK" of the dialog the screen shows. */
    public static void confirmDialog() throws InterruptedException {
        ScreenDriver.await(() -> ScreenDriver.topDialog() instanceof AlertDialog);
        ((AlertDialog) ScreenDriver.topDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The rows a query on the phone's cart database gives, each as its columns joined by "|". */
    public static List<String> rows(String sql, String... args) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = cart().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }
}
