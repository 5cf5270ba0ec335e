package cn.bingoogolapple.qrcode.core;

import android.util.Log;

/** Stand-in for BGAQRCode's utility class (not served in this version by any registry): the debug switch for the scanner's log. */
public class a_2 {

    private static boolean debug;

    /** Turns the scanner's debug log on or off. */
    public static void p(boolean isDebug) {
        debug = isDebug;
    }

    static void d(String msg) {
        if (debug) {
            Log.d("BGAQRCode", msg);
        }
    }
}
