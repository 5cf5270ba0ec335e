package com.google.android.gms.wallet;

/** Stand-in for Google Play services' PaymentDataRequest (needs a device's Play services app): a Google Pay request, kept as its JSON text. */
public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
