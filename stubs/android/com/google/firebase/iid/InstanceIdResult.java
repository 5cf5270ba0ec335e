package com.google.firebase.iid;

/** Stand-in for Google Play services' Firebase InstanceIdResult (needs a device's Play services app): holds the app instance's token, read by a(). */
public final class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    /** The token. */
    public String a() {
        return token;
    }
}
