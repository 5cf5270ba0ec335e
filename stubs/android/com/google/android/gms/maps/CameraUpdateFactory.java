package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for Google Play services' CameraUpdateFactory (needs a device's Play services app): the camera moves the app makes. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(latLng, Projection.clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(current.target, Projection.clampZoom(zoom), current.tilt, current.bearing));
    }

    /**
     * Centres the bounds and zooms so they fit inside the map less the padding (pixels). Like the
     * real map, applying it before the map view has been laid out throws IllegalStateException.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
            }
            double[] sw = Projection.worldPoint(bounds.southwest, 0, density);
            double[] ne = Projection.worldPoint(bounds.northeast, 0, density);
            double spanX = Math.abs(ne[0] - sw[0]);
            double spanY = Math.abs(sw[1] - ne[1]);
            double room = Math.max(1, Math.min(width - 2 * padding, height - 2 * padding));
            double span = Math.max(spanX, spanY);
            float zoom = span == 0 ? Projection.MAX_ZOOM : (float) (Math.log(room / span) / Math.log(2));
            double[] centre = {(sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2};
            return new CameraPosition(Projection.fromWorldPoint(centre, 0, density),
                    Projection.clampZoom(zoom), current.tilt, current.bearing);
        });
    }
}
