package com.ixririo.shop.mvp.utils;

/**
 * Whether card payment (the card gateway's screens) is offered. The payment pickers hide their
 * card row when it is off. It is on: the card screens are part of the app.
 */
public class WirecardStatus {
    private static final boolean CARD_PAYMENT_ENABLED = true;

    public static boolean getWirecardStatus() {
        return CARD_PAYMENT_ENABLED;
    }
}
