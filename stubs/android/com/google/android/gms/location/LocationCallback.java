package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationCallback (needs a device's Play services app): told each batch of new locations. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
