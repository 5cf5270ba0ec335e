/*
 * Collects a six-digit code in a custom-drawn view that acts as its own text editor. Touching it
 * focuses it and raises the numeric keyboard. Digits arrive through onKeyDown or through the
 * InputConnection's commitText and deleteSurroundingText, and every path ends in append or
 * deleteLast on one StringBuilder that never holds more than six digits. append and the SMS path
 * go through changed, which redraws and reports a full code; onDraw lays out six equal cells and
 * has the SquareWrapper draw each box. startListen registers a broadcast receiver that stopListen
 * removes, and onDetachedFromWindow calls stopListen.
 */
package com.ixririo.shop.mvp.ui.widget.verifycode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import com.ixririo.shop.mvp.ui.widget.verifycode.sms.ReceiveSmsMessageListener;
import com.ixririo.shop.mvp.ui.widget.verifycode.sms.SmsVerifyCodeFilter;
import com.ixririo.shop.mvp.ui.widget.verifycode.wrapper.SquareWrapper;
import com.ixririo.shop.mvp.ui.widget.verifycode.wrapper.VerifyCodeWrapper;


/**
 * A row of boxes for a numeric verification code, typed on the soft keyboard one digit per box
 * (delete removes the last). Each box is drawn by a {@link VerifyCodeWrapper}, below the digit,
 * or over it when the wrapper covers it; the box to fill next is highlighted. When every box is
 * filled the listener receives the code. While listening ({@link #startListen}) an SMS from the
 * SMS retriever that the filter accepts fills the boxes with its code.
 */
public class VerifyCodeView extends View implements ReceiveSmsMessageListener {

    public interface OnAllFilledListener {
        void onAllFilled(String text);
    }

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int WRAPPER_COLOR = 0xFFCCCCCC;
    private static final int CURRENT_COLOR = 0xFF159246;

    /**
     * Fixed at six. onMeasure, onDraw and every input path use it as the limit.
     */
    private final int vcTextCount = 6;
    private final StringBuilder text = new StringBuilder();
    private final VerifyCodeWrapper wrapper = new SquareWrapper();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wrapperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private OnAllFilledListener onAllFilledListener;
    private SmsVerifyCodeFilter smsFilter;
    private BroadcastReceiver smsReceiver;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.LEFT);
        wrapperPaint.setStyle(Paint.Style.STROKE);
        // Boxes are outlines 1.5dp wide; onDraw changes only their colour from box to box.
        wrapperPaint.setStrokeWidth(dp(1.5f));
    }

    /**
     * The number of boxes, which is the code's length.
     */
    public int getVcTextCount() {
        return vcTextCount;
    }

    public void setOnAllFilledListener(OnAllFilledListener listener) {
        this.onAllFilledListener = listener;
    }

    /**
     * Starts filling the boxes from the SMS messages that the SMS retriever hands over and filter
     * accepts, until {@link #stopListen}.
     */
    public void startListen(SmsVerifyCodeFilter filter) {
        // Removes any earlier receiver first, so calling startListen twice never leaves two
        // receivers registered.
        stopListen();
        smsFilter = filter;
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                // Only a broadcast with a SUCCESS status is passed on; a broadcast with missing
                // extras or any other status is ignored.
                Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    // Calls the view's own onReceive, qualified because the receiver's method has
                    // the same name. The number is null because only the message text is read from
                    // the broadcast.
                    VerifyCodeView.this.onReceive(null, extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
                }
            }
        };
        // Accepts broadcasts only from senders holding the SMS retriever's send permission. The
        // receiver is exported so a broadcast from outside the app can reach it.
        ContextCompat.registerReceiver(getContext(), smsReceiver,
                new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null,
                ContextCompat.RECEIVER_EXPORTED);
        // Asks Play services to start waiting for an SMS addressed to this app.
        SmsRetriever.getClient(getContext()).startSmsRetriever();
    }

    /**
     * Stops reading codes from SMS messages.
     */
    public void stopListen() {
        if (smsReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException.
                // Ignoring it means stopListen can safely be called more than once.
                getContext().unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered.
            }
            smsReceiver = null;
        }
        // With the filter cleared, onReceive ignores any message that still arrives.
        smsFilter = null;
    }

    /**
     * A received SMS: when the filter finds a code in it, the code replaces what was typed.
     */
    @Override
    public void onReceive(String number, String body) {
        if (smsFilter == null) {
            return;
        }
        String code = smsFilter.filterVerifyCode(body);
        if (code == null) {
            return;
        }
        // The code replaces everything typed, keeping only digits and at most six, so "12-34 56
        // 78" fills 123456. A code with fewer than six digits leaves the later boxes empty and
        // does not reach the listener.
        text.setLength(0);
        for (int i = 0; i < code.length() && text.length() < vcTextCount; i++) {
            if (Character.isDigit(code.charAt(i))) {
                text.append(code.charAt(i));
            }
        }
        changed();
    }

    private void append(char digit) {
        // A seventh digit is dropped, so the text never exceeds vcTextCount and the listener fires
        // only on the digit that completes the code.
        if (text.length() >= vcTextCount) {
            return;
        }
        text.append(digit);
        changed();
    }

    private void deleteLast() {
        if (text.length() > 0) {
            text.setLength(text.length() - 1);
            // Only redraws and skips changed, because a shortened code can never be full.
            invalidate();
        }
    }

    private void changed() {
        invalidate();
        if (text.length() == vcTextCount && onAllFilledListener != null) {
            onAllFilledListener.onAllFilled(text.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Maps KEYCODE_0 to KEYCODE_9 onto '0' to '9'; KEYCODE_7, for example, gives '0' + 7,
            // which is '7'.
            append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Focus comes before showSoftInput because the keyboard is shown only for the focused
            // view. Returning true keeps the view receiving the whole gesture, up to ACTION_UP.
            requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the input method that this view accepts text, which leads it to call
        // onCreateInputConnection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Requests a numeric keyboard with a Done action and no fullscreen extract editor.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence committed, int newCursorPosition) {
                // Committed text may hold several characters, for example a suggestion. Each digit
                // is appended in turn, non-digits are skipped, and append stops at six.
                for (int i = 0; i < committed.length(); i++) {
                    if (Character.isDigit(committed.charAt(i))) {
                        append(committed.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes beforeLength digits, and at least one even when the keyboard asks for 0;
                // for example, deleteSurroundingText(0, 0) removes the last digit.
                for (int i = 0; i < Math.max(1, beforeLength); i++) {
                    deleteLast();
                }
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, the view asks for 48dp for each of the six boxes.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = dp(48) * vcTextCount;
        }
        // Each box is at most 48dp wide. A 240px-wide view gets 40px cells, so unless the parent
        // fixes the height, the view asks for 40px plus vertical padding.
        int cell = Math.min(width / vcTextCount, dp(48));
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(cell + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops SMS listening so the receiver registered on the context does not outlive the view.
        stopListen();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Draws nothing until there is room inside the padding.
        if (width <= 0 || height <= 0) {
            return;
        }
        float cellWidth = width / vcTextCount;
        // The gap on each side of a box is 6dp or a sixth of the cell, whichever is smaller. With
        // 60px cells at density 2, 6dp is 12px and a sixth is 10px, so the gap is 10px and the box
        // is 40px wide.
        float gap = Math.min(dp(6), cellWidth / 6);
        // Digits are sized to half the smaller of the cell's height and width.
        textPaint.setTextSize(Math.min(height, cellWidth) * 0.5f);
        for (int i = 0; i < vcTextCount; i++) {
            RectF background = new RectF(left + i * cellWidth + gap, top,
                    left + (i + 1) * cellWidth - gap, top + height);
            String digit = i < text.length() ? String.valueOf(text.charAt(i)) : null;
            // An empty box measures a "0" so its wrapper has the same size as a filled one.
            String measured = digit != null ? digit : "0";
            textPaint.getTextBounds(measured, 0, 1, textBounds);
            // charRect is the digit's ink box centred in the cell; the wrapper receives it so it
            // can draw relative to the glyph.
            float charLeft = background.centerX() - textBounds.width() / 2f;
            float charTop = background.centerY() - textBounds.height() / 2f;
            RectF charRect = new RectF(charLeft, charTop, charLeft + textBounds.width(),
                    charTop + textBounds.height());
            // Highlights the box at index text.length(), the next one to fill, and only while the
            // view has focus. Once all six are filled, no box matches.
            wrapperPaint.setColor(i == text.length() && hasFocus() ? CURRENT_COLOR : WRAPPER_COLOR);
            if (!wrapper.isCovered()) {
                wrapper.drawWrapper(canvas, wrapperPaint, background, charRect);
            }
            if (digit != null) {
                // Subtracting the bounds' left and top turns the ink box's corner into the
                // baseline origin that drawText expects.
                canvas.drawText(digit, charLeft - textBounds.left, charTop - textBounds.top, textPaint);
            }
            if (wrapper.isCovered()) {
                wrapper.drawWrapper(canvas, wrapperPaint, background, charRect);
            }
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
