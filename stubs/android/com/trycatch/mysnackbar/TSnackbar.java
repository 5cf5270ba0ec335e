/*
 * Shows one message bar at a time inside a parent view. make builds a padded dark text view, and
 * show adds it at the top or bottom. show also removes any other bar that the static weak
 * reference still holds, then posts this bar's removal on the main looper after 1.5 s (short),
 * 2.75 s (long) or the given ms, unless the duration is indefinite.
 */
package com.trycatch.mysnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for TSnackbar (com.trycatch.mysnackbar, not served by any registry): a message bar
 * added at the top (or bottom) of a parent view, which removes itself after its duration; a new
 * one replaces the one showing.
 */
public class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public static final int APPEAR_FROM_TOP_TO_DOWN = 0;
    public static final int APPEAR_FROM_BOTTOM_TO_TOP = 1;

    private static final long SHORT_MS = 1500;
    private static final long LONG_MS = 2750;
    private static WeakReference<TSnackbar> current;

    private final ViewGroup parent;
    private final TextView view;
    private final int duration;
    private final int appearDirection;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = this::dismiss;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        this.parent = parent;
        this.duration = duration;
        this.appearDirection = appearDirection;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setBackgroundColor(0xFF323232);
    }

    /** Makes a snackbar for parent; duration is LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE or a time in ms. */
    public static TSnackbar make(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        return new TSnackbar(parent, text, duration, appearDirection);
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        view.setBackgroundColor(prompt.getBackgroundColor());
        return this;
    }

    /**
     * Here the bar is added and removed at once, unlike TSnackbar, which slides the bar in and
     * out.
     */
    public void show() {
        TSnackbar showing = current != null ? current.get() : null;
        if (showing != null && showing != this) {
            showing.dismiss();
        }
        current = new WeakReference<>(this);
        if (view.getParent() == null) {
            int gravity = appearDirection == APPEAR_FROM_BOTTOM_TO_TOP ? Gravity.BOTTOM : Gravity.TOP;
            if (parent instanceof FrameLayout) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            } else if (gravity == Gravity.TOP) {
                parent.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        handler.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(hide, duration == LENGTH_SHORT ? SHORT_MS : duration == LENGTH_LONG ? LONG_MS : duration);
        }
    }

    private void dismiss() {
        handler.removeCallbacks(hide);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (current != null && current.get() == this) {
            current = null;
        }
    }
}
