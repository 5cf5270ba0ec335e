package u;

/** Stand-in for Android-PickerView's OnTimeSelectListener (not served by any registry), under the name some callers use. */
public interface OnTimeSelectListener extends d_2 {
}
