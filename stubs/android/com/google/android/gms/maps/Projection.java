package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Play services' Projection (needs a device's Play services app): turns map points into screen pixels and back, with the Web Mercator projection of 256 dp tiles around the camera target at the centre of the map view. */
public final class Projection {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public Point toScreenLocation(LatLng location) {
        double[] point = worldPoint(location, camera.zoom, density);
        double[] centre = worldPoint(camera.target, camera.zoom, density);
        return new Point((int) Math.round(point[0] - centre[0] + width / 2.0),
                (int) Math.round(point[1] - centre[1] + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] centre = worldPoint(camera.target, camera.zoom, density);
        double[] world = {point.x - width / 2.0 + centre[0], point.y - height / 2.0 + centre[1]};
        return fromWorldPoint(world, camera.zoom, density);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** The pixel {x, y} of a point on the whole world's map at this zoom. */
    static double[] worldPoint(LatLng latLng, float zoom, float density) {
        double size = worldSize(zoom, density);
        double x = (latLng.longitude + 180.0) / 360.0 * size;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    static LatLng fromWorldPoint(double[] point, float zoom, float density) {
        double size = worldSize(zoom, density);
        double lng = point[0] / size * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * point[1] / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
