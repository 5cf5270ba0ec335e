/*
 * Maps each category to the two-digit code getValue returns: 01 for payment, 02 for non-payment.
 */
package com.brirara.android;

/**
 * Message category of an authentication request.
 */
enum MessageCategory implements ValueHolder {
    PAYMENT("01"),
    NON_PAYMENT("02");

    private final String value;

    MessageCategory(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
