package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Bitmap stamping (watermarks and captions) and dp conversion.
 */
public class ImageUtil {

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * A copy of src with watermark drawn in its bottom-right corner, paddingRight and
     * paddingBottom dp in from the edges. src is left as it is.
     */
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark,
                                                    int paddingRight, int paddingBottom) {
        if (src == null) {
            return null;
        }
        Bitmap result = mutableCopy(src);
        if (watermark == null) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        float left = result.getWidth() - watermark.getWidth() - dp2px(context, paddingRight);
        float top = result.getHeight() - watermark.getHeight() - dp2px(context, paddingBottom);
        canvas.drawBitmap(watermark, left, top, null);
        return result;
    }

    /**
     * A copy of bitmap with text written in its bottom-right corner. size, paddingRight and
     * paddingBottom are pixels (the callers convert from dp); the text's right edge sits
     * paddingRight in from the right and its baseline paddingBottom up from the bottom.
     */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size,
                                               int color, int paddingRight, int paddingBottom) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = mutableCopy(bitmap);
        if (text == null) {
            return result;
        }
        Paint paint = textPaint(size, color);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        float x = result.getWidth() - textBounds.width() - paddingRight;
        float y = result.getHeight() - paddingBottom;
        new Canvas(result).drawText(text, x, y, paint);
        return result;
    }

    /**
     * A copy of bitmap with text centred along its bottom. size is in dp; the baseline sits one
     * text height above the bottom edge.
     */
    public static Bitmap drawTextTobottomCenter(Context context, Bitmap bitmap, String text, int size,
                                                int color) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = mutableCopy(bitmap);
        if (text == null) {
            return result;
        }
        int textSize = dp2px(context, size);
        Paint paint = textPaint(textSize, color);
        float textWidth = paint.measureText(text);
        float x = (result.getWidth() - textWidth) / 2f;
        float y = result.getHeight() - textSize;
        new Canvas(result).drawText(text, x, y, paint);
        return result;
    }

    private static Paint textPaint(float size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        return paint;
    }

    private static Bitmap mutableCopy(Bitmap src) {
        Bitmap.Config config = src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888;
        return src.copy(config, true);
    }
}
