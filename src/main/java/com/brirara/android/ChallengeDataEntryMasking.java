/*
 * Maps YES and NO to the "Y" and "N" codes that getValue returns as an Object.
 */
package com.brirara.android;

enum ChallengeDataEntryMasking implements ValueHolder {
    YES("Y"),
    NO("N");
    private final String value;

    ChallengeDataEntryMasking(String value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
