/*
 * Maps challenge completion to the "Y" and "N" codes that getValue returns.
 */
package com.brirara.android;

enum ChallengeCompletionIndicator implements ValueHolder {
    COMPLETED("Y"),
    NOT_COMPLETED("N");
    private final String value;

    ChallengeCompletionIndicator(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
