package com.ixririo.shop.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.jess.arms.mvp.IPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Small checks and conversions shared by the screens, and the nearest-outlet suggestion of the
 * main screen.
 */
public class CommonUtils {

    /**
     * Nearest/current outlet pairs already offered in this process, as "nearest:current", so a
     * location update that finds the same pair again does not ask twice.
     */
    private static final Set<String> offeredSwitches = new HashSet<>();

    /**
     * True for a non-empty string of ASCII digits only, such as a stored id ("12"). Null, "",
     * signs, spaces and decimals give false, so a true result can be parsed as an Integer.
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * True when str is a real calendar day written "yyyy-MM-dd", the form outlet_select_time is
     * stored in. Parsing is strict, so "2024-02-30" or "2024-1-5x" give false.
     */
    public static boolean isValidDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(str);
            // parse accepts trailing text, so the date must format back to the same string.
            return date != null && format.format(date).equals(str);
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int Dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Offers to switch to the outlet nearest the phone when it is not the chosen one. Nothing is
     * asked when the screen's presenter is gone, when no nearest outlet was found (id 0), when the
     * chosen outlet already is the nearest, or when the same pair was offered before. Accepting
     * stores the nearest outlet as the chosen one (the cache and "UserInfo", as the outlet map
     * does) and restarts the calling screen so it loads that outlet.
     */
    public static void checkLocationOutlet(IPresenter presenter, Context context, int nearestOutletId,
                                           int currentOutletId, String nearestOutletName) {
        if (presenter == null || nearestOutletId == 0 || nearestOutletId == currentOutletId) {
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (!offeredSwitches.add(nearestOutletId + ":" + currentOutletId)) {
            return;
        }
        final Activity activity = (Activity) context;
        String name = TextUtils.isEmpty(nearestOutletName) ? "Another outlet" : nearestOutletName;
        new AlertDialog.Builder(activity)
                .setTitle("Nearest outlet")
                .setMessage(name + " is the outlet nearest to you. Switch to it?")
                .setPositiveButton("Switch", (dialog, which) -> {
                    selectOutlet(nearestOutletId, nearestOutletName);
                    activity.startActivity(new Intent(activity, activity.getClass()));
                    activity.finish();
                })
                .setNegativeButton("Stay", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Stores the outlet as the chosen one. The cached "nearest_outlet" supplies its address and
     * hours when it is the same outlet; otherwise only the id and name are known.
     */
    private static void selectOutlet(int outletId, String outletName) {
        BaseApp app = BaseApp.getInstance();
        Outlet outlet = null;
        Object cached = app.getCache("nearest_outlet");
        if (cached instanceof Outlet && ((Outlet) cached).getId() == outletId) {
            outlet = (Outlet) cached;
        }
        String name = outlet != null ? outlet.getOutlet_name() : outletName;
        String address = outlet != null ? outlet.getOutlet_address() : "";
        String openTime = outlet != null ? outlet.getOutlet_opentime() : "";
        String closeTime = outlet != null ? outlet.getOutlet_closetime() : "";
        int hasSpicyPot = outlet != null ? outlet.getOutlet_has_spicy_pot() : 0;
        String selectTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        app.putCache("outlet_id", outletId);
        app.putCache("outlet_name", name == null ? "" : name);
        app.putCache("outlet_address", address == null ? "" : address);
        app.putCache("outlet_opentime", openTime == null ? "" : openTime);
        app.putCache("outlet_closetime", closeTime == null ? "" : closeTime);
        app.putCache("outlet_has_spicy_pot", hasSpicyPot);
        app.putCache("top_category_id", 0);
        app.putCache("outlet_select_time", selectTime);

        SharedPreferences.Editor editor = BaseApp.getContext()
                .getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
        editor.putString("outlet_id", "" + outletId);
        editor.putString("outlet_name", name == null ? "" : name);
        editor.putString("outlet_address", address == null ? "" : address);
        editor.putString("outlet_opentime", openTime == null ? "" : openTime);
        editor.putString("outlet_closetime", closeTime == null ? "" : closeTime);
        editor.putString("top_category_id", "0");
        editor.putString("outlet_select_time", selectTime);
        editor.putString("outlet_has_spicy_pot", "" + hasSpicyPot);
        editor.commit();
    }
}
