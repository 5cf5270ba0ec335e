/*
 * draw splits the bounds at their integer centre into halves and quarters and hands each piece to
 * drawInSlot, which clips, moves and scales the canvas around that piece; alpha and colour filters
 * go to every kept piece.
 */
package com.ixririo.shop.mvp.ui.activity.map;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One cluster icon made of the first four icons of its items: one fills the bounds, two share them
 * side by side, three are a left half and two right quarters, four are quarters. Each piece is
 * drawn centred in its slot, halves cut to the slot and quarters at half size.
 */
public class MultiDrawable extends Drawable {
    private final List<Drawable> drawables;

    public MultiDrawable(List<Drawable> drawables) {
        // Copies at most the first four, so later changes to the caller's list have no effect; an
        // empty list draws nothing.
        this.drawables = new ArrayList<>(drawables.subList(0, Math.min(4, drawables.size())));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int count = drawables.size();
        if (count == 0 || bounds.isEmpty()) {
            return;
        }
        if (count == 1) {
            drawInSlot(canvas, drawables.get(0), bounds, 1f);
            return;
        }
        // The centre is an integer, so bounds 0..101 wide give midX 50, a left slot 50 wide and a
        // right slot 51 wide.
        int midX = bounds.centerX();
        int midY = bounds.centerY();
        Rect left = new Rect(bounds.left, bounds.top, midX, bounds.bottom);
        Rect right = new Rect(midX, bounds.top, bounds.right, bounds.bottom);
        Rect topLeft = new Rect(bounds.left, bounds.top, midX, midY);
        Rect topRight = new Rect(midX, bounds.top, bounds.right, midY);
        Rect bottomLeft = new Rect(bounds.left, midY, midX, bounds.bottom);
        Rect bottomRight = new Rect(midX, midY, bounds.right, bounds.bottom);
        if (count == 2) {
            drawInSlot(canvas, drawables.get(0), left, 1f);
            drawInSlot(canvas, drawables.get(1), right, 1f);
        } else if (count == 3) {
            drawInSlot(canvas, drawables.get(0), left, 1f);
            drawInSlot(canvas, drawables.get(1), topRight, 0.5f);
            drawInSlot(canvas, drawables.get(2), bottomRight, 0.5f);
        } else {
            drawInSlot(canvas, drawables.get(0), topLeft, 0.5f);
            drawInSlot(canvas, drawables.get(1), topRight, 0.5f);
            drawInSlot(canvas, drawables.get(2), bottomLeft, 0.5f);
            drawInSlot(canvas, drawables.get(3), bottomRight, 0.5f);
        }
    }

    private void drawInSlot(Canvas canvas, Drawable drawable, Rect slot, float scale) {
        // A piece that has no bounds yet takes this drawable's bounds and keeps them after this
        // draw.
        Rect own = drawable.getBounds();
        if (own.isEmpty()) {
            own = getBounds();
            drawable.setBounds(own);
        }
        int save = canvas.save();
        canvas.clipRect(slot);
        // Moves the piece's centre onto the slot's centre and scales around it, so own bounds
        // 0,0,100,100 in slot 50,0,100,50 at scale 0.5 draw 50 by 50 over x 50..100 and y 0..50.
        canvas.translate(slot.exactCenterX(), slot.exactCenterY());
        canvas.scale(scale, scale);
        canvas.translate(-own.exactCenterX(), -own.exactCenterY());
        drawable.draw(canvas);
        // Restores the clip and transform so the next piece starts from the plain canvas.
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable drawable : drawables) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable drawable : drawables) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Slots can leave gaps and pieces may have transparent areas, so this always reports
        // TRANSLUCENT and never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
