/*
 * Draws a horizontal strike line through one character cell and reports that it covers the
 * character.
 */
package com.ixririo.shop.mvp.ui.widget.verifycode.wrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Center line
 */
public class CenterLineWrapper implements VerifyCodeWrapper {
    @Override
    public boolean isCovered() {
        return true;
    }

    @Override
    public void drawWrapper(Canvas canvas, Paint paint, RectF backgroundRect, RectF charRect) {
        // The line runs half a character width past each side: charRect left 10, right 30 spans 0
        // to 40. It sits at half the background height, not offset by its top.
        canvas.drawLine(charRect.left-charRect.width()/2,backgroundRect.height()/2,charRect.right+charRect.width()/2,backgroundRect.height()/2,paint);
    }
}
