/*
 * Names the protocol component an error belongs to, pairing each one-letter wire code from
 * getValue with a readable label, e.g. "S" with "3DS Server".
 */
package com.brirara.android;

/**
 * Error Component.
 */
enum ErrorComponent implements ValueHolder {
    THREE_DS_SDK("C", "3DS SDK"),
    THREE_DS_SERVER("S", "3DS Server"),
    DS("D", "DS"),
    ACS("A", "ACS");

    private final String value;
    private final String humanReadableValue;

    ErrorComponent(String value, String humanReadableValue) {
        this.value = value;
        this.humanReadableValue = humanReadableValue;
    }

    public String getHumanReadableValue() {
        return humanReadableValue;
    }

    @Override
    public String getValue() {
        return value;
    }
}
