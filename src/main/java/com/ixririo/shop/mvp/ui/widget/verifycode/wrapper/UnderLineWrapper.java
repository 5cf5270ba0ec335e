/*
 * Draws an underline along the bottom edge of the background, extended past the character, without
 * covering it.
 */
package com.ixririo.shop.mvp.ui.widget.verifycode.wrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Under line
 */
public class UnderLineWrapper implements VerifyCodeWrapper {
    @Override
    public boolean isCovered() {
        return false;
    }

    @Override
    public void drawWrapper(Canvas canvas, Paint paint, RectF backgroundRect, RectF charRect) {
        // The line extends half a character width beyond each side of charRect, at
        // backgroundRect.bottom.
        canvas.drawLine(charRect.left-charRect.width()/2,backgroundRect.bottom,charRect.right+charRect.width()/2,backgroundRect.bottom,paint);
    }
}
