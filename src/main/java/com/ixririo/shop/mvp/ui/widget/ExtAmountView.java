package com.ixririo.shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The {@link AmountView} stepper for a topping's count, which may go down to 0 (topping not
 * taken).
 */
public class ExtAmountView extends AmountView {

    public ExtAmountView(Context context) {
        super(context);
    }

    public ExtAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getMinAmount() {
        return 0;
    }
}
