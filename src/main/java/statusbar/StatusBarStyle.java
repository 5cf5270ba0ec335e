package statusbar;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Prepares an activity's window for a solid, app-coloured status bar.
 */
public class StatusBarStyle {

    /**
     * The window draws the status bar's background itself and stops making it translucent, so the
     * status bar takes the colour it is given. When titleBar is given and has a plain colour
     * background, the status bar takes that colour, joining the two; null leaves the colour for
     * the caller to set.
     */
    public static void apply(Activity activity, View titleBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (titleBar != null) {
            Drawable background = titleBar.getBackground();
            if (background instanceof ColorDrawable) {
                window.setStatusBarColor(((ColorDrawable) background).getColor());
            }
        }
    }
}
