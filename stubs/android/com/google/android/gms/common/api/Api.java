package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Api (needs a device's Play services app): a token for a service a GoogleApiClient is built with. */
public final class Api {

    public Api() {
    }
}
