/*
 * Draws a square outline centred in the background rectangle, trimming the longer side so that
 * both sides match, and does not cover the character.
 */
package com.ixririo.shop.mvp.ui.widget.verifycode.wrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Square
 */
public class SquareWrapper implements VerifyCodeWrapper {
    @Override
    public boolean isCovered() {
        return false;
    }

    @Override
    public void drawWrapper(Canvas canvas, Paint paint, RectF backgroundRect, RectF charRect) {
        RectF rect=backgroundRect;
        // Equal inset is removed from both ends of the longer side. A 100×60 background has its
        // width cut by 20 on each side, giving a 60×60 square from left+20 to right-20. An already
        // square background is drawn unchanged.
        if(backgroundRect.width()>backgroundRect.height()){
            rect=new RectF(backgroundRect.left+(backgroundRect.width()-backgroundRect.height())/2,backgroundRect.top,
                    backgroundRect.right-(backgroundRect.width()-backgroundRect.height())/2,backgroundRect.bottom);
        }else if(backgroundRect.width()<backgroundRect.height()){
            rect=new RectF(backgroundRect.left,backgroundRect.top+(backgroundRect.height()-backgroundRect.width())/2,
                    backgroundRect.right,backgroundRect.bottom-(backgroundRect.height()-backgroundRect.width())/2);
        }
        canvas.drawRect(rect, paint);
    }
}
