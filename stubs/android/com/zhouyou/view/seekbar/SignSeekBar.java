/*
 * Draws a sectioned seek bar whose thumb carries a sign with the rounded progress. Settings arrive
 * through a SignConfigBuilder, and config clamps them: min and max are swapped if reversed, there
 * is at least one section, and progress stays within range. Touch down and each move map x onto
 * the value range and report b; the finger lifting reports c, snaps to a mark and reports a.
 */
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for SignSeekBar (com.zhouyou.view.seekbar, not served by any registry): a sectioned
 * seek bar that holds its progress, shows it in a sign over the thumb, follows drags, settles on
 * the nearest section and reports the progress.
 */
public class SignSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF signRect = new RectF();

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int sectionCount = 10;
    private int trackColor = 0xFFD7D7D7;
    private int secondTrackColor = 0xFF24AD9D;
    private float trackSize;
    private final int thumbRadius;
    private float lineLeft;
    private float lineRight;
    private boolean dragging;
    private f_2 listener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = dp(8);
        trackSize = dp(2);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(14));
    }

    /**
     * Only range, progress, sections and colours are copied back into the builder. Sign text size
     * and track thickness restart at 14 sp and 2 dp, so applying the builder without setting them
     * resets them. The library's builder starts from all current settings.
     */
    public SignConfigBuilder getConfigBuilder() {
        SignConfigBuilder builder = new SignConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        builder.progress = progress;
        builder.sectionCount = sectionCount;
        builder.trackColor = trackColor;
        builder.secondTrackColor = secondTrackColor;
        return builder;
    }

    void config(SignConfigBuilder builder) {
        min = Math.min(builder.min, builder.max);
        max = Math.max(builder.min, builder.max);
        sectionCount = Math.max(1, builder.sectionCount);
        trackColor = builder.trackColor;
        secondTrackColor = builder.secondTrackColor;
        textPaint.setTextSize(sp(builder.signTextSizeSp));
        trackSize = dp(builder.trackSizeDp);
        progress = Math.max(min, Math.min(max, builder.progress));
        requestLayout();
        invalidate();
        if (listener != null) {
            listener.b(this, getProgress(), progress, false);
            listener.a(this, getProgress(), progress, false);
        }
    }

    public void setOnProgressChangedListener(f_2 listener) {
        this.listener = listener;
    }

    private int getProgress() {
        return Math.round(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius * 2 + textPaint.getTextSize() * 2 + dp(8)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lineLeft = getPaddingLeft() + thumbRadius;
        lineRight = w - getPaddingRight() - thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius;
        float x = xOf(progress);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(trackSize);
        paint.setColor(trackColor);
        canvas.drawLine(lineLeft, cy, lineRight, cy, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(lineLeft, cy, x, cy, paint);
        for (int i = 0; i <= sectionCount; i++) {
            float sx = lineLeft + (lineRight - lineLeft) * i / sectionCount;
            paint.setColor(sx <= x ? secondTrackColor : trackColor);
            canvas.drawCircle(sx, cy, trackSize * 1.5f, paint);
        }
        paint.setColor(secondTrackColor);
        canvas.drawCircle(x, cy, dragging ? thumbRadius * 1.3f : thumbRadius, paint);

        String text = String.valueOf(getProgress());
        float textHeight = textPaint.getTextSize();
        float halfWidth = Math.max(textPaint.measureText(text) / 2 + dp(6), textHeight);
        float bottom = cy - thumbRadius - dp(4);
        signRect.set(x - halfWidth, bottom - textHeight - dp(8), x + halfWidth, bottom);
        canvas.drawRoundRect(signRect, dp(4), dp(4), paint);
        canvas.drawText(text, x, bottom - dp(4) - textPaint.descent(), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (listener != null) {
                        listener.c(this, getProgress(), progress);
                    }
                    // settle on the nearest section mark
                    float section = (max - min) / sectionCount;
                    // The value always snaps at once to the nearest mark. For example, with 0 to
                    // 100 in 10 sections, 47 becomes 50. The library snaps only when its
                    // auto-adjust option is on, and it animates the move.
                    progress = min + Math.round((progress - min) / section) * section;
                    invalidate();
                    if (listener != null) {
                        listener.a(this, getProgress(), progress, true);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float value = lineRight > lineLeft ? min + (x - lineLeft) / (lineRight - lineLeft) * (max - min) : min;
        value = Math.max(min, Math.min(max, value));
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.b(this, getProgress(), progress, true);
            }
        }
    }

    private float xOf(float value) {
        return max > min ? lineLeft + (value - min) / (max - min) * (lineRight - lineLeft) : lineLeft;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Hears the bar's progress: a when it settles, b as it changes, c when the finger lifts. */
    public interface f_2 {

        void a(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void b(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void c(SignSeekBar signSeekBar, int progress, float progressFloat);
    }

    /** The same listener under the name some callers use, with getProgressOnActionUp for c. */
    public interface OnProgressChangedListener extends f_2 {

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        @Override
        default void c(SignSeekBar signSeekBar, int progress, float progressFloat) {
            getProgressOnActionUp(signSeekBar, progress, progressFloat);
        }
    }
}
