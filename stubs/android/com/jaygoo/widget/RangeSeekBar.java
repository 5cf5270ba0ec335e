package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for RangeSeekBar (com.jaygoo.widget, not served by any registry): a seek bar with one
 * thumb (or two, in range mode) that holds its values between min and max, draws them, follows
 * drags and reports changes. Optional layout attributes (res-auto): rsb_min, rsb_max, rsb_mode
 * (1 single, 2 range); defaults 0, 100, single.
 */
public class RangeSeekBar extends View {

    private static final String AUTO_NS = "http://schemas.android.com/apk/res-auto";
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Thumb leftThumb = new Thumb(true);
    private final Thumb rightThumb = new Thumb(false);

    private float min = 0f;
    private float max = 100f;
    private int mode = SEEKBAR_MODE_SINGLE;
    private int lineLeft;
    private int lineRight;
    private int lineTop;
    private int lineBottom;
    private final int thumbRadius;
    private String indicatorFormat;
    private String indicatorText;
    private Thumb dragging;
    private a_2 listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            min = attrs.getAttributeFloatValue(AUTO_NS, "rsb_min", min);
            max = attrs.getAttributeFloatValue(AUTO_NS, "rsb_max", max);
            mode = attrs.getAttributeIntValue(AUTO_NS, "rsb_mode", mode);
        }
        if (max < min) {
            float t = max;
            max = min;
            min = t;
        }
        leftThumb.value = min;
        rightThumb.value = max;
        // The thumb radius is fixed at 10 dp here, while the library reads the thumb size from the
        // rsb_thumb_size layout attribute.
        thumbRadius = dp(10);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeChangedListener(a_2 listener) {
        this.listener = listener;
    }

    /** Sets the left thumb's value (clamped to the range). */
    public void setValue(float value) {
        setValue(value, rightThumb.value);
    }

    /** Sets both thumbs' values (clamped to the range); in single mode the right one is kept as given but not shown. */
    public void setValue(float leftValue, float rightValue) {
        leftThumb.value = clamp(leftValue);
        rightThumb.value = clamp(rightValue);
        if (mode == SEEKBAR_MODE_RANGE && leftThumb.value > rightThumb.value) {
            rightThumb.value = leftThumb.value;
        }
        invalidate();
        if (listener != null) {
            listener.a(this, leftThumb.value, rightThumb.value, false);
        }
    }

    /** Format (String.format, given the value) of the text shown over a thumb while it is dragged. */
    public void setIndicatorTextStringFormat(String format) {
        this.indicatorFormat = format;
        invalidate();
    }

    /** Text shown over the dragged thumb in place of its value. */
    public void setIndicatorText(String text) {
        this.indicatorText = text;
        invalidate();
    }

    public Thumb getLeftSeekBar() {
        return leftThumb;
    }

    public int getLineLeft() {
        return lineLeft;
    }

    public int getLineRight() {
        return lineRight;
    }

    public int getLineWidth() {
        return lineRight - lineLeft;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = thumbRadius * 2 + (int) (textPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        lineLeft = getPaddingLeft() + thumbRadius;
        lineRight = w - getPaddingRight() - thumbRadius;
        int centerY = h - getPaddingBottom() - thumbRadius;
        lineTop = centerY - dp(2);
        lineBottom = centerY + dp(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = (lineTop + lineBottom) / 2f;
        linePaint.setStrokeWidth(lineBottom - lineTop);
        // Both bar colours are fixed here, while the library reads them from layout attributes
        // such as rsb_progress_default_color and rsb_progress_color.
        linePaint.setColor(0xFFD7D7D7);
        canvas.drawLine(lineLeft, cy, lineRight, cy, linePaint);
        linePaint.setColor(0xFF24AD9D);
        float from = mode == SEEKBAR_MODE_RANGE ? xOf(leftThumb.value) : lineLeft;
        float to = mode == SEEKBAR_MODE_RANGE ? xOf(rightThumb.value) : xOf(leftThumb.value);
        canvas.drawLine(from, cy, to, cy, linePaint);
        drawThumb(canvas, leftThumb, cy);
        if (mode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, rightThumb, cy);
        }
    }

    private void drawThumb(Canvas canvas, Thumb thumb, float cy) {
        float x = xOf(thumb.value);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(0xFFB0B0B0);
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        // The indicator shows only while its thumb is dragged, while the library picks this
        // through the rsb_indicator_show_mode attribute, which can also hide the indicator or keep
        // it shown.
        if (thumb == dragging) {
            canvas.drawText(indicatorFor(thumb), x, cy - thumbRadius - dp(4), textPaint);
        }
    }

    private String indicatorFor(Thumb thumb) {
        if (indicatorText != null) {
            return indicatorText;
        }
        if (indicatorFormat != null) {
            return String.format(indicatorFormat, thumb.value);
        }
        return String.valueOf((int) thumb.value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = mode == SEEKBAR_MODE_RANGE
                        && Math.abs(event.getX() - xOf(rightThumb.value)) < Math.abs(event.getX() - xOf(leftThumb.value))
                        ? rightThumb : leftThumb;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.b(this, dragging.left);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null) {
                    Thumb done = dragging;
                    dragging = null;
                    invalidate();
                    if (listener != null) {
                        listener.c(this, done.left);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float value = lineRight > lineLeft ? min + (x - lineLeft) / (lineRight - lineLeft) * (max - min) : min;
        value = clamp(value);
        if (mode == SEEKBAR_MODE_RANGE) {
            value = dragging.left ? Math.min(value, rightThumb.value) : Math.max(value, leftThumb.value);
        }
        dragging.value = value;
        invalidate();
        if (listener != null) {
            listener.a(this, leftThumb.value, rightThumb.value, true);
        }
    }

    private float xOf(float value) {
        return max > min ? lineLeft + (value - min) / (max - min) * (lineRight - lineLeft) : lineLeft;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** One thumb of the bar and the value it holds. */
    public static final class Thumb {
        final boolean left;
        float value;

        Thumb(boolean left) {
            this.left = left;
        }
    }
}
