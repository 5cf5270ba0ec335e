package com.trycatch.mysnackbar;

/** Stand-in for TSnackbar's Prompt (not served by any registry): the look of a snackbar by kind of message. */
public enum Prompt {

    SUCCESS(0xFF4CAF50),
    ERROR(0xFFF44336);

    private final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }
}
