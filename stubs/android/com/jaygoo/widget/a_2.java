package com.jaygoo.widget;

/** Stand-in for RangeSeekBar's range listener (not served by any registry): hears value changes and the start and end of a drag. */
public interface a_2 {

    /** The values changed; isFromUser is false when set from code. */
    void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** A drag of the left (or right) thumb starts. */
    void b(RangeSeekBar view, boolean isLeft);

    /** A drag of the left (or right) thumb ends. */
    void c(RangeSeekBar view, boolean isLeft);
}
