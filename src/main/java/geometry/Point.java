package geometry;

/**
 * A point in a flat, projected plane (the map's world coordinates), as the spatial index stores
 * its items.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{x=" + x + ", y=" + y + "}";
    }
}
