package u;

import android.view.View;

/** Stand-in for Android-PickerView's custom-layout listener (not served by any registry): hears the inflated custom layout, to wire its buttons. */
public interface a_2 {

    void a(View v);
}
