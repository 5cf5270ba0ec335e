package com.google.android.gms.vision.barcode;

/** Stand-in for Google Play services' Barcode (needs a device's Play services app): only its GeoPoint, a latitude/longitude pair, is used. */
public class Barcode {

    public static class GeoPoint {
        public double lat;
        public double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
