/*
 * Holds the two wire flags, "Y" and "N", for the challenge information text indicator, read back
 * through getValue.
 */
package com.brirara.android;

/**
 * Challenge Information Text Indicator.
 */
enum ChallengeInfoTextIndicator implements ValueHolder {
    DISPLAY("Y"),
    DO_NOT_DISPLAY("N");

    private final String value;

    ChallengeInfoTextIndicator(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
