package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Stand-in for AutoLayout's AutoLayoutHelper (not served by any registry): scales the sizes its
 * host's children give in px from the design size (manifest meta-data design_width and
 * design_height) to the screen; without a design size the px values stay as they are.
 */
public class AutoLayoutHelper {

    private static final int[] ATTRS;
    /**
     * Only these thirteen attributes are scaled; the library also scales minWidth, minHeight,
     * maxWidth and maxHeight given in px, which this stub leaves as they are.
     */
    private static final int[] WATCHED = {
            android.R.attr.textSize,
            android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop,
            android.R.attr.paddingRight, android.R.attr.paddingBottom,
            android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom,
    };

    static {
        ATTRS = WATCHED.clone();
        Arrays.sort(ATTRS);
    }

    private static int designWidth = -1;
    private static int designHeight = -1;

    private final ViewGroup mHost;

    public AutoLayoutHelper(ViewGroup host) {
        this.mHost = host;
    }

    /** Applies each child's px sizes, scaled to this screen. */
    public void adjustChildren() {
        for (int i = 0, n = mHost.getChildCount(); i < n; i++) {
            View view = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) {
                    info.fillAttrs(view);
                }
            }
        }
    }

    /** Reads which of the child's sizes were given in px. */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo(context);
        if (attrs == null) {
            return info;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            for (int i = 0; i < ATTRS.length; i++) {
                TypedValue value = array.peekValue(i);
                if (value != null && value.type == TypedValue.TYPE_DIMENSION
                        && ((value.data >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_PX) {
                    info.px[indexOf(ATTRS[i])] = TypedValue.complexToFloat(value.data);
                }
            }
        } finally {
            array.recycle();
        }
        return info;
    }

    private static int indexOf(int attr) {
        for (int i = 0; i < WATCHED.length; i++) {
            if (WATCHED[i] == attr) {
                return i;
            }
        }
        throw new IllegalArgumentException();
    }

    private static synchronized void readDesignSize(Context context) {
        if (designWidth >= 0) {
            return;
        }
        // With no design_width or design_height in the manifest, or no package info, both stay 0
        // and fillAttrs scales by 1, so px sizes pass through unchanged; the library instead
        // throws a RuntimeException asking for both values in the manifest.
        designWidth = 0;
        designHeight = 0;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = app.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width", 0);
                designHeight = meta.getInt("design_height", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no design size: px values are used as they are
        }
    }

    /** Layout params that carry the px sizes read from their XML. */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    /** The px sizes of one child, in the order of WATCHED; NaN where the size was not in px. */
    public static class AutoLayoutInfo {

        final float[] px = new float[WATCHED.length];
        private final Context context;

        AutoLayoutInfo(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            Arrays.fill(px, Float.NaN);
        }

        public void fillAttrs(View view) {
            readDesignSize(context);
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            float sx = designWidth > 0 ? (float) metrics.widthPixels / designWidth : 1f;
            float sy = designHeight > 0 ? (float) metrics.heightPixels / designHeight : 1f;

            if (view instanceof TextView && !Float.isNaN(px[0])) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, px[0] * sy);
            }
            int left = view.getPaddingLeft(), top = view.getPaddingTop();
            int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
            left = scaled(px[2], px[1], sx, left);
            top = scaled(px[3], px[1], sy, top);
            right = scaled(px[4], px[1], sx, right);
            bottom = scaled(px[5], px[1], sy, bottom);
            view.setPadding(left, top, right, bottom);

            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (!Float.isNaN(px[6])) {
                params.width = Math.round(px[6] * sx);
            }
            if (!Float.isNaN(px[7])) {
                params.height = Math.round(px[7] * sy);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = scaled(px[9], px[8], sx, margins.leftMargin);
                margins.topMargin = scaled(px[10], px[8], sy, margins.topMargin);
                margins.rightMargin = scaled(px[11], px[8], sx, margins.rightMargin);
                margins.bottomMargin = scaled(px[12], px[8], sy, margins.bottomMargin);
            }
        }

        private static int scaled(float own, float all, float scale, int current) {
            if (!Float.isNaN(own)) {
                return Math.round(own * scale);
            }
            if (!Float.isNaN(all)) {
                return Math.round(all * scale);
            }
            return current;
        }
    }
}
