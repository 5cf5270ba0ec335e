package geo;

import geometry.Point;

/**
 * A latitude/longitude projected onto the Mercator world square by {@link MercatorProjection}:
 * a plane {@link Point}, so it can index map items directly.
 */
public class ProjectedPoint extends Point {
    public ProjectedPoint(double x, double y) {
        super(x, y);
    }
}
