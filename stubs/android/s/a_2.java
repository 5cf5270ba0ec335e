package s;

import android.content.Context;

import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import u.d_2;

/** Stand-in for Android-PickerView's time picker builder (not served by any registry): collects the picker's settings and builds it. */
public class a_2 {

    public final Context context;
    public final d_2 listener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public u.a_2 customListener;
    public int textSizeSp = 18;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public float lineSpacingMultiplier = 1.6f;
    public int[] textXOffsets = new int[6];
    public boolean centerLabel = true;
    public int dividerColor = 0xFFD5D5D5;

    public a_2(Context context, d_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The time selected at first. */
    public a_2 d(Calendar date) {
        this.date = date;
        return this;
    }

    /** The earliest and latest times that can be picked. */
    public a_2 i(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** A custom layout shown over the wheels, handed to customListener once inflated. */
    public a_2 g(int layoutRes, u.a_2 customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** Text size of the wheels, in sp. */
    public a_2 c(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        return this;
    }

    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public a_2 k(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Labels of the six wheels. */
    public a_2 f(String year, String month, String day, String hours, String minutes, String seconds) {
        this.labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** Spacing of the wheels' rows, as a multiple of the text size. */
    public a_2 h(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** Horizontal text offsets of the six wheels, in px. */
    public a_2 j(int year, int month, int day, int hours, int minutes, int seconds) {
        this.textXOffsets = new int[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** true: a wheel's label shows once beside it; false: with every value. */
    public a_2 b(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    /** Colour of the lines around the selected row. */
    public a_2 e(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerView a() {
        return new TimePickerView(this);
    }
}
