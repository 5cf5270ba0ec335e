package com.google.android.gms.common;

/** Stand-in for Google Play services' ConnectionResult (needs a device's Play services app): the outcome of connecting to a stand-in service. */
public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
