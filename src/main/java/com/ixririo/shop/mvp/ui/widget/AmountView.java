package com.ixririo.shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- count +" stepper for a cart line's quantity. The buttons change the count by one, never
 * below the minimum (1 here, so a line keeps at least one item), and each change is reported to
 * the listener with this view and the new count. {@link #clickSource} tells whether the last
 * change came from "+", so the cart can play its fly-to-cart animation once for it.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    /** Set by a "+" click, cleared by a "-" click; the cart clears it once it has animated. */
    public boolean clickSource;

    private final TextView minusButton;
    private final TextView amountText;
    private final TextView plusButton;
    private int amount;
    private OnAmountChangeListener onAmountChangeListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int side = dp(28);
        minusButton = createButton("-");
        amountText = new TextView(context);
        amountText.setGravity(Gravity.CENTER);
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        amountText.setTextColor(0xFF333333);
        amountText.setMinWidth(dp(32));
        plusButton = createButton("+");
        addView(minusButton, new LayoutParams(side, side));
        addView(amountText, new LayoutParams(LayoutParams.WRAP_CONTENT, side));
        addView(plusButton, new LayoutParams(side, side));
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        amount = getMinAmount();
        showAmount();
    }

    /**
     * The lowest count the "-" button goes down to.
     */
    protected int getMinAmount() {
        return 1;
    }

    /**
     * Shows amount as the current count without telling the listener, so binding a recycled row
     * reports nothing.
     */
    public void setCurrentAmount(int amount) {
        this.amount = amount;
        showAmount();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.onAmountChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == minusButton) {
            if (amount <= getMinAmount()) {
                return;
            }
            amount--;
            clickSource = false;
        } else if (v == plusButton) {
            amount++;
            clickSource = true;
        } else {
            return;
        }
        showAmount();
        if (onAmountChangeListener != null) {
            onAmountChangeListener.onAmountChange(this, amount);
        }
    }

    private void showAmount() {
        amountText.setText(String.valueOf(amount));
        minusButton.setEnabled(amount > getMinAmount());
        minusButton.setAlpha(amount > getMinAmount() ? 1f : 0.4f);
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF333333);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(dp(1), 0xFFCCCCCC);
        background.setCornerRadius(dp(4));
        button.setBackground(background);
        button.setClickable(true);
        return button;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
