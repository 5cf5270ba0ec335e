package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import geo.MercatorProjection;
import geometry.Point;
import geometry.Rect;
import spatial.QuadTree;

/** Stand-in for Google Play services' maps-utils ClusterManager (needs a device's Play services app, through play-services-maps): groups the items that lie within 100 dp of each other at the map's zoom (placed by the app's geo.MercatorProjection, found through its spatial.QuadTree), has the renderer draw the groups, re-groups when the zoom changes and passes marker clicks on as cluster or item clicks. */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
        void onClusterInfoWindowClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }





    private static final float CLUSTER_DISTANCE_DP = 100f;

    private final Context context;
    private final GoogleMap map;
    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private float clusteredZoom = Float.NaN;

    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterInfoWindowClickListener<T> clusterInfoWindowClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private OnClusterItemInfoWindowClickListener<T> clusterItemInfoWindowClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
    }

    /** Adds an item; it shows after the next {@link #e()}. */
    public void addItem(T item) {
        items.add(item);
    }

    /** Groups the items at the map's current zoom and draws the groups. */
    public void cluster() {
        if (map == null) {
            return;
        }
        float zoom = map.getCameraPosition().zoom;
        clusteredZoom = zoom;
        renderer.onClustersChanged(group(zoom));
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterInfoWindowClickListener(OnClusterInfoWindowClickListener<T> listener) {
        this.clusterInfoWindowClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.clusterItemClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        this.clusterItemInfoWindowClickListener = listener;
    }

    @Override
    public void onCameraIdle() {
        if (map != null && map.getCameraPosition().zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            if (clusterInfoWindowClickListener != null) {
                clusterInfoWindowClickListener.onClusterInfoWindowClick(cluster);
            }
            return;
        }
        T item = renderer.getClusterItem(marker);
        if (item != null && clusterItemInfoWindowClickListener != null) {
            clusterItemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    /**
     * Takes the items in the order they were added; each item not yet grouped starts a group with
     * every other ungrouped item within the distance of it, at the average of their positions. The
     * items are placed on the world square of this zoom by the app's MercatorProjection and found
     * near each other through its QuadTree.
     */
    private List<Cluster<T>> group(float zoom) {
        float density = context.getResources().getDisplayMetrics().density;
        double size = 256.0 * density * Math.pow(2, zoom);
        double reach = CLUSTER_DISTANCE_DP * density;
        MercatorProjection projection = new MercatorProjection(size);
        QuadTree<Placed<T>> tree = new QuadTree<>(0, size, 0, size);
        List<Placed<T>> placed = new ArrayList<>();
        for (T item : items) {
            Placed<T> one = new Placed<>(placed.size(), item, projection.toPoint(item.getPosition()));
            placed.add(one);
            tree.add(one);
        }
        Set<Placed<T>> grouped = new HashSet<>();
        List<Cluster<T>> clusters = new ArrayList<>();
        for (Placed<T> first : placed) {
            if (!grouped.add(first)) {
                continue;
            }
            List<Placed<T>> near = new ArrayList<>(tree.query(new Rect(first.point.x - reach,
                    first.point.x + reach, first.point.y - reach, first.point.y + reach)));
            near.sort((a, b) -> Integer.compare(a.index, b.index));
            List<T> members = new ArrayList<>();
            members.add(first.item);
            for (Placed<T> other : near) {
                if (!grouped.contains(other)
                        && Math.hypot(other.point.x - first.point.x, other.point.y - first.point.y) <= reach) {
                    grouped.add(other);
                    members.add(other.item);
                }
            }
            double lat = 0;
            double lng = 0;
            for (T member : members) {
                lat += member.getPosition().latitude;
                lng += member.getPosition().longitude;
            }
            clusters.add(new ItemCluster<>(new LatLng(lat / members.size(), lng / members.size()), members));
        }
        return clusters;
    }

    /** An item at its point on the world square, as the QuadTree holds it. */
    private static final class Placed<T> implements QuadTree.Item {
        final int index;
        final T item;
        final Point point;

        Placed(int index, T item, Point point) {
            this.index = index;
            this.item = item;
            this.point = point;
        }

        @Override
        public Point getBounds() {
            return point;
        }
    }

    private static final class ItemCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final Collection<T> items;

        ItemCluster(LatLng position, List<T> items) {
            this.position = position;
            this.items = Collections.unmodifiableList(items);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
