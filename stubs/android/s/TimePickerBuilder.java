package s;

import android.content.Context;

import u.OnTimeSelectListener;

/** Stand-in for Android-PickerView's TimePickerBuilder (not served by any registry), under the name some callers use. */
public class TimePickerBuilder extends a_2 {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
