/*
 * A CardView whose children are sized through the AutoLayout helper. generateLayoutParams gives
 * each child inflated from XML an AutoFrameLayout.LayoutParams, and onMeasure asks the helper to
 * adjust those children before the normal CardView measurement runs.
 */
package com.ixririo.shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoCardView extends CardView {
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in layout-editor previews. The adjustment has to come before super.onMeasure so
        // that measurement uses the adjusted child params.
        if (!isInEditMode())
            mHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
