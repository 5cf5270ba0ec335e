/*
 * Contract for drawing a decoration around one verification-code character, with a flag saying
 * whether it covers the character.
 */
package com.ixririo.shop.mvp.ui.widget.verifycode.wrapper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 验证码容器
 */
public interface VerifyCodeWrapper {
    boolean isCovered();
    void drawWrapper(Canvas canvas, Paint paint, RectF backgroundRect,RectF charRect);
}
