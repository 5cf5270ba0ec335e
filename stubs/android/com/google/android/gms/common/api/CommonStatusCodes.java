package com.google.android.gms.common.api;

/** Stand-in for Google Play services' CommonStatusCodes (needs a device's Play services app): the status codes the stand-ins and their callers use. */
public class CommonStatusCodes {

    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;
    public static final int TIMEOUT = 15;

    protected CommonStatusCodes() {
    }
}
