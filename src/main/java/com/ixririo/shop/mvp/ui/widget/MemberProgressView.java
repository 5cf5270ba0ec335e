/*
 * Draws a horizontal four-node membership bar: a default line and inner circles, threshold labels
 * above and tier names below. setProgress animates mProgress from 0 to the target over 3000 ms,
 * and each frame invalidates the view so onDraw draws the progress line and highlights the nodes
 * already passed. setColor swaps the colour strings and rebuilds every paint through initView.
 * Every colour string goes through Color.parseColor, which throws IllegalArgumentException on
 * strings it cannot parse.
 */
package com.ixririo.shop.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 会员进度条
 */

public class MemberProgressView extends View {

    public MemberProgressView(Context context) {
        super(context);
        initView();
    }

    public MemberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemberProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Pixel sizes for the layout in onDraw: node outer radius, inner dot radius, and the inset on
     * both left and right.
     */
    private int circleOutRadius = 10;
    private int circleInRadius = 6;
    private int margin = 60;
    /**
     * text_color feeds the labels and the default line, circle_in feeds the circles, and run_line
     * is applied only inside setProgress.
     */
    private String text_color = "#ffffff";
    private String circle_in = "#ffffff";
    private String run_line = "#ffffff";

    public String getText_color() {
        return text_color;
    }


    private Paint mCircleOutPaint;
    private Paint mCircleInPaint;
    //    绘制线
    private Paint mLinePaint;
    //默认绘制线
    private Paint mDefaltCircleOutPaint;
    private Paint mDefaltCircleInPaint;
    private Paint mDefaltLinePaint;
    //    绘制文字
    private Paint mTvPaint;
    private Paint mTvPaint_1;
    private Paint paint_bitmap;

    public String fontColor = "";


    /**
     * Converts sp to pixels with scaledDensity and rounds by adding 0.5 before truncating. For
     * example, 10 sp at scaledDensity 3.0 gives 30.5, which becomes 30.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Half the width of the text in the 10 sp label paint, so subtracting it from a node's x
     * centres the label on that node.
     */
    public float getTextWidth(String text) {
        return mTvPaint.measureText(text) / 2;
    }

    /**
     * Runs from every constructor and again from setColor, creating new Paint objects each time.
     * After setColor, the progress line reverts to text_color until setProgress runs again.
     */
    public void initView() {
        //绘制初始值
        mCircleOutPaint = new Paint();
        mCircleOutPaint.setStyle(Paint.Style.FILL); //设置画的是实心圆（圆环）
        mCircleOutPaint.setColor(Color.parseColor(circle_in));
        mCircleOutPaint.setAntiAlias(true);
        mCircleInPaint = new Paint();
        mCircleInPaint.setStyle(Paint.Style.FILL); //设置画的是实心圆（圆环）
        mCircleInPaint.setColor(Color.parseColor(circle_in));
        mCircleInPaint.setAntiAlias(true);
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.parseColor(text_color));
        mLinePaint.setStrokeWidth(8);

        //绘制默认颜色
        mDefaltCircleOutPaint = new Paint();
        mDefaltCircleOutPaint.setStyle(Paint.Style.FILL); //设置画的是实心圆（圆环）
        mDefaltCircleOutPaint.setColor(Color.parseColor(text_color));
        mDefaltCircleOutPaint.setAntiAlias(true);
        mDefaltCircleInPaint = new Paint();
        mDefaltCircleInPaint.setStyle(Paint.Style.FILL); //设置画的是实心圆（圆环）
        mDefaltCircleInPaint.setColor(Color.parseColor(circle_in));
        mDefaltCircleInPaint.setAntiAlias(true);
        mDefaltLinePaint = new Paint();
        mDefaltLinePaint.setColor(Color.parseColor(text_color));
        mDefaltLinePaint.setStrokeWidth(8);

        //绘制文字
        mTvPaint = new Paint();
        mTvPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTvPaint.setColor(Color.parseColor(text_color));
        mTvPaint.setTextSize(sp2px(getContext(), 10));

        mTvPaint_1 = new Paint();
        mTvPaint_1.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTvPaint_1.setColor(Color.parseColor(text_color));
        mTvPaint_1.setTextSize(sp2px(getContext(), 12));

        paint_bitmap = new Paint();
        paint_bitmap.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置view的中心点
        int height = getHeight();
        // 圆心的y坐标
        int ycenter = height / 2;
        int width = getWidth();

        //左右margin
        int margin = this.margin;

        // The gap between adjacent nodes: the width minus both margins and four node diameters,
        // split into three gaps. With the default sizes and a width of 1000 this is (1000 - 120 -
        // 80) / 3 = 266.
        int circleInW = (width - margin * 2 - circleOutRadius * 2 * 4) / 3;

        //绘制默认的线和圆
        canvas.drawLine(circleOutRadius * 2 + margin, ycenter, width - circleOutRadius - margin, ycenter, mDefaltLinePaint);
        // Node i is centred at margin + r + i * (2r + gap). With the example above, the centres
        // fall at 70, 356, 642 and 928.
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(margin + circleOutRadius + (i * (circleOutRadius * 2) + circleInW * i), ycenter, circleInRadius, mDefaltCircleInPaint);
        }

        //绘制文字
        canvas.drawText("0", margin + circleOutRadius - getTextWidth("0"), ycenter - 30, mTvPaint);
        // Threshold labels sit 30 px above the centre line, and each x uses the same node-centre
        // formula as the loop.
        canvas.drawText("5000", margin + circleOutRadius * 3 + circleInW - getTextWidth("5000"), ycenter - 30, mTvPaint);
        canvas.drawText("20000", margin + circleOutRadius * 5 + circleInW * 2 - getTextWidth("20000"), ycenter - 30, mTvPaint);
        canvas.drawText("50000+", margin + circleOutRadius * 7 + circleInW * 3 - getTextWidth("50000+"), ycenter - 30, mTvPaint);

        // Tier names use the 12 sp paint 50 px below the line. They halve measureText themselves
        // because getTextWidth measures with the 10 sp paint.
        canvas.drawText("Bronze", margin + circleOutRadius - mTvPaint_1.measureText("Bronze") / 2, ycenter + 50, mTvPaint_1);
        canvas.drawText("Silver", margin + circleOutRadius * 3 + circleInW - mTvPaint_1.measureText("Silver") / 2, ycenter + 50, mTvPaint_1);
        canvas.drawText("Gold", margin + circleOutRadius * 5 + circleInW * 2 - mTvPaint_1.measureText("Gold") / 2, ycenter + 50, mTvPaint_1);
        canvas.drawText("Diamond", margin + circleOutRadius * 7 + circleInW * 3 - mTvPaint_1.measureText("Diamond") / 2, ycenter + 50, mTvPaint_1);


        //绘制动画线
        float progressWidth = margin + circleOutRadius;
        // Maps mProgress piecewise so that each threshold range fills one gap linearly, after the
        // node diameters before it. With a width of 1000, 12500 gives 60 + 40 + 266 + 266 * 7500 /
        // 15000 = 499. Above 50000 the line stops at the right edge of the last node, at 938.
        if (mProgress > 0 && mProgress <= 5000) {
            progressWidth = margin + circleOutRadius * 2 + circleInW * mProgress / 5000;
        } else if (mProgress > 5000 && mProgress <= 20000) {
            progressWidth = margin + circleOutRadius * 4 + circleInW + circleInW * (mProgress - 5000) / 15000;
        } else if (mProgress > 20000 && mProgress <= 50000) {
            progressWidth = margin + circleOutRadius * 6 + circleInW * 2 + circleInW * (mProgress - 20000) / 30000;
        } else if (mProgress > 50000) {
            progressWidth = margin + circleOutRadius * 8 + circleInW * 3;
        }

        // The line starts at the first node's centre. With mProgress at or below 0, progressWidth
        // stays at that centre and no line is drawn.
        canvas.drawLine(margin + circleOutRadius, ycenter, progressWidth, ycenter, mLinePaint);

        // Nodes are highlighted cumulatively, and each return stops after the last threshold
        // passed. So 12500 highlights two nodes, and exactly 5000 highlights only the first.
        if (mProgress <= 0) {
            return;
        }
        //绘制动画縁
        canvas.drawCircle(margin + circleOutRadius, ycenter, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius, ycenter, circleInRadius, mCircleInPaint);
        if (mProgress <= 5000) {
            return;
        }
        canvas.drawCircle(margin + circleOutRadius * 3 + circleInW, ycenter, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius * 3 + circleInW, ycenter, circleInRadius, mCircleInPaint);

        if (mProgress <= 20000) {
            return;
        }
        canvas.drawCircle(margin + circleOutRadius * 5 + circleInW * 2, ycenter, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius * 5 + circleInW * 2, ycenter, circleInRadius, mCircleInPaint);
        if (mProgress <= 50000) {
            return;
        }
        canvas.drawCircle(margin + circleOutRadius * 7 + circleInW * 3, ycenter, circleOutRadius, mCircleOutPaint);
        canvas.drawCircle(margin + circleOutRadius * 7 + circleInW * 3, ycenter, circleInRadius, mCircleInPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getSuggestedMinimumWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The one animator reused by every setProgress call. mProgress holds the value currently
     * drawn.
     */
    private ValueAnimator animation;
    private float mProgress;


    /**
     * Rebuilds the paints and redraws at once, but a new run_line only shows on the next
     * setProgress.
     */
    public void setColor(String text_color, String circle_in, String run_line) {
        this.text_color = text_color;
        this.circle_in = circle_in;
        this.run_line = run_line;
        initView();
        invalidate();
    }

    /**
     * Restarts the animation from 0 on every call, even when the target value is unchanged.
     */
    public void setProgress(float progress) {
        if (animation == null) {
            // The first call creates the animator, and later calls only reset its start and end
            // values.
            animation = ValueAnimator.ofFloat(0f, progress);
        } else {
            animation.setFloatValues(0f, progress);
        }
        // Only here do the progress line and highlighted outer circles take the run_line colour.
        mLinePaint.setColor(Color.parseColor(run_line));
        mCircleOutPaint.setColor(Color.parseColor(run_line));
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stores each frame's animated value, and the invalidate makes onDraw draw that
                // intermediate progress.
                applyProgress(MemberProgressView.this, (Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animation.setDuration(3000);
        animation.start();
    }

    /**
     * Static writer that the update listener uses to set the target view's mProgress.
     */
    static void applyProgress(MemberProgressView target, float progress) {
        target.mProgress = progress;
    }

}
