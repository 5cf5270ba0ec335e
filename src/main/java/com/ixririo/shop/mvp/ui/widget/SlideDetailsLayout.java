package com.ixririo.shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A two-page product layout: the first child is the front page and the second the details page
 * below it, each as large as this layout. Pulling up at the bottom of the front page slides the
 * details in; pulling down at the top of the details slides the front back. A pull shorter than a
 * fifth of the height springs back.
 */
public class SlideDetailsLayout extends ViewGroup {
    private static final long SLIDE_MS = 250;

    private final int touchSlop;
    private boolean detailsOpen;
    private float downY;
    private float offset;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int top = detailsOpen ? -height : 0;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top + i * height, width, top + (i + 1) * height);
        }
    }

    private View front() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View details() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (details() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                offset = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!detailsOpen) {
                    // Up from the front page once its content can scroll no further.
                    return dy < -touchSlop && !front().canScrollVertically(1);
                }
                return dy > touchSlop && !details().canScrollVertically(-1);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (details() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Only the direction that changes page moves the pages.
                offset = detailsOpen ? Math.max(0, dy) : Math.min(0, dy);
                setPagesOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.abs(offset) > getHeight() / 5f;
                slideTo(far != detailsOpen);
                return true;
            default:
                return true;
        }
    }

    private void setPagesOffset(float dy) {
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).setTranslationY(dy);
        }
    }

    /**
     * Animates the pages to the details (true) or the front (false) and settles the layout there.
     */
    private void slideTo(final boolean openDetails) {
        float target = openDetails == detailsOpen ? 0 : (openDetails ? -getHeight() : getHeight());
        front().animate().translationY(target).setDuration(SLIDE_MS).start();
        details().animate().translationY(target).setDuration(SLIDE_MS).withEndAction(() -> {
            detailsOpen = openDetails;
            offset = 0;
            setPagesOffset(0);
            requestLayout();
        }).start();
    }
}
