package com.ixririo.shop.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colouring.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar of the activity behind context with the colour resource colorResId.
     * A context that is not an activity has no window, and nothing changes.
     */
    public static void setWindowStatusBarColor(Context context, int colorResId) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, colorResId));
    }
}
