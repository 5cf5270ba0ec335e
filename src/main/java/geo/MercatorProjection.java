package geo;

import com.google.android.gms.maps.model.LatLng;

import geometry.Point;

public class MercatorProjection {
    final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    /**
     * Transform a {@link Point} into a {@link LatLng}.
     *
     * @param point the point to transform
     * @return the corresponding latitude and longitude
     */
    public LatLng toLatLng(Point point) {
        double x = point.x / worldSize;
        double y = point.y / worldSize;
        // x runs 0 to 1 across the world, so x 0 gives longitude -180, x 1 gives 180 and a point
        // at worldSize/2 gives 0.
        double lng = (x - .5) * 360;
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-(0.5 - y) * 2 * Math.PI)) * 2);
        return new LatLng(lat, lng);
    }

    public ProjectedPoint toPoint(LatLng latLng) {
        double x = .5 + latLng.longitude / 360;
        double latSin = Math.sin(Math.toRadians(latLng.latitude));
        // North lies toward y 0: latitude 0 gives y 0.5, and y grows without bound as latitude
        // nears ±90.
        double y = .5 + 0.5 * Math.log((1 + latSin) / (1 - latSin)) / -(2 * Math.PI);
        return new ProjectedPoint(worldSize * x, worldSize * y);

    }


}
