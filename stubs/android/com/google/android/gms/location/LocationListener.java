package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for Google Play services' LocationListener (needs a device's Play services app): told each new location. */
public interface LocationListener {

    void onLocationChanged(Location location);
}
