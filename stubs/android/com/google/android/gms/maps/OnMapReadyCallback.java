package com.google.android.gms.maps;

/** Stand-in for Google Play services' OnMapReadyCallback (needs a device's Play services app): handed the map once it can be used. */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
