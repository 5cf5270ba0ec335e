package com.ixririo.shop.mvp.ui.activity.product;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;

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

    /** The main screen reached from the app's start; every screen started on the way is added to started. */
    public static MainActivity mainFromTheAppsStart(ShopServer server, List<Activity> started) throws Exception {
        ShopData.Member member = new ShopData.Member();
        member.id = 7;
        member.mobile_no = "91234567";
        member.rand_code = "r4nd";
        server.data().members.add(member);
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                .putString("Username", "91234567").putString("rand_code", "r4nd")
                .putString("member_id", "7").putString("wallet_id", "3")
                .putString("outlet_id", "1").putString("outlet_name", "Bugis Junction")
                .putString("outlet_address", "200 Victoria Street #01-12, Singapore 188021")
                .putString("outlet_opentime", "10:00").putString("outlet_closetime", "22:00")
                .putString("outlet_select_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .putString("top_category_id", "0").putString("outlet_has_spicy_pot", "0").commit();
        AppHost.follow(AppHost.launch().get(), 1500, 200, started::add);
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

    /** Taps a "- n +" stepper's "+" (plus) or "-". */
    public static void step(View amountView, boolean plus) {
        ((ViewGroup) amountView).getChildAt(plus ? 2 : 0).performClick();
        idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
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
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows a query on the phone's cart database gives, each as its columns joined by "|". */
    public static List<String> rows(String sql, String... args) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = new MySQliteDataHelper(RuntimeEnvironment.getApplication(), "MYCART.db", null, 27)
                .getReadableDatabase().rawQuery(sql, args)) {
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
