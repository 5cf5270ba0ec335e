package com.google.android.gms.maps.model;

/** Stand-in for Google Play services' BitmapDescriptor (needs a device's Play services app): names a marker image, either a drawable resource or the default pin in a hue. */
public final class BitmapDescriptor {

    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The drawable resource id, or 0 for the default pin. */
    public int getResourceId() {
        return resourceId;
    }

    /** The default pin's hue in degrees; NaN for a drawable resource. */
    public float getHue() {
        return hue;
    }
}
