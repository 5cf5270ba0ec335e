package com.jaygoo.widget;

/** Stand-in for RangeSeekBar's OnRangeChangedListener (not served by any registry), under the name some callers use: onRangeChanged is the value callback. */
public interface OnRangeChangedListener extends a_2 {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    @Override
    default void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        onRangeChanged(view, leftValue, rightValue, isFromUser);
    }
}
