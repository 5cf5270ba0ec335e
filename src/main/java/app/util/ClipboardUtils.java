/*
 * Static helper that copies plain text to the system clipboard, logging rather than propagating
 * the exceptions a clipboard write can raise, so a failed copy never crashes the caller.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

public final class ClipboardUtils {

    private static final String TAG = "a";

    private ClipboardUtils() {}

    // methods /////////////////////////////////////////////////////////////////

    private static ClipboardManager getClipboardManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(CharSequence text, Context context) {
        // Null text returns at once, leaving the current clipboard contents untouched.
        if (text == null) {
            return;
        }

        // A null service from getSystemService surfaces here as a NullPointerException and is
        // logged like the other two exception types.
        try {
            getClipboardManager(context).setPrimaryClip(ClipData.newPlainText(null, text));
        } catch (NullPointerException | IllegalStateException | SecurityException e) {
            Log.w(TAG, "Clipboard bug", e);
        }
    }

}
