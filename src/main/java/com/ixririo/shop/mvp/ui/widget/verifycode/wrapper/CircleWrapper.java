/*
 * Draws a circle centred in the background rectangle without covering the character.
 */
package com.ixririo.shop.mvp.ui.widget.verifycode.wrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Circle
 */
public class CircleWrapper implements VerifyCodeWrapper {
    @Override
    public boolean isCovered() {
        return false;
    }

    @Override
    public void drawWrapper(Canvas canvas, Paint paint, RectF backgroundRect, RectF charRect) {
        // Half the shorter side keeps the circle inside the rectangle: an 80×60 background gives
        // radius 30.
        float radius = Math.min(backgroundRect.width(), backgroundRect.height()) / 2;
        canvas.drawCircle(backgroundRect.left + backgroundRect.width() / 2,
                backgroundRect.top + backgroundRect.height() / 2, radius, paint);
    }
}
