package u;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView's time-select listener (not served by any registry): hears the chosen time. */
public interface d_2 {

    /** Called with the chosen time; v is the view that confirmed it, or null when confirmed from code. */
    void a(Date date, View v);
}
