package com.ixririo.shop.mvp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

/**
 * The fly-to-cart animation: a dot leaves the tapped view and arcs into the cart tab's icon,
 * which then gives a small bounce. The dots fly in {@link #root}, a transparent layer over the
 * activity's content; screens clear it with root.removeAllViews() when memory runs low.
 */
public class ShoppingCartAnim {
    private static final long DURATION_MS = 600;

    /** The layer the flying dots are drawn in. */
    public final FrameLayout root;
    private final Activity activity;
    private final int dotSize;

    public ShoppingCartAnim(Activity activity) {
        this.activity = activity;
        this.dotSize = (int) (16 * activity.getResources().getDisplayMetrics().density + 0.5f);
        root = new FrameLayout(activity);
        root.setClickable(false);
        root.setFocusable(false);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Flies a dot from the centre of from to the centre of to along an upward arc. Either view
     * missing, or the activity finishing, skips the animation.
     */
    public void startAnim(View from, final View to) {
        if (from == null || to == null || activity.isFinishing()) {
            return;
        }
        int[] rootLocation = new int[2];
        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        from.getLocationInWindow(fromLocation);
        to.getLocationInWindow(toLocation);

        final float startX = fromLocation[0] - rootLocation[0] + from.getWidth() / 2f - dotSize / 2f;
        final float startY = fromLocation[1] - rootLocation[1] + from.getHeight() / 2f - dotSize / 2f;
        final float endX = toLocation[0] - rootLocation[0] + to.getWidth() / 2f - dotSize / 2f;
        final float endY = toLocation[1] - rootLocation[1] + to.getHeight() / 2f - dotSize / 2f;
        // The control point sits above the higher of the two ends, halfway across, so the dot
        // rises before it drops into the icon.
        final float controlX = (startX + endX) / 2f;
        final float controlY = Math.min(startY, endY) - 4 * dotSize;

        final View dot = new View(activity);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFE53935);
        dot.setBackground(circle);
        root.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize));
        dot.setX(startX);
        dot.setY(startY);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Quadratic Bezier from start through the control point to end.
            dot.setX(u * u * startX + 2 * u * t * controlX + t * t * endX);
            dot.setY(u * u * startY + 2 * u * t * controlY + t * t * endY);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(dot);
                to.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100)
                        .withEndAction(() -> to.animate().scaleX(1f).scaleY(1f).setDuration(100).start())
                        .start();
            }
        });
        animator.start();
    }
}
