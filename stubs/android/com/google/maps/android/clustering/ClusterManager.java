package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for Google Play services' maps-utils ClusterManager (needs a device's Play services app, through play-services-maps): groups the items that lie within 100 dp of each other at the map's zoom, has the renderer draw the groups, re-groups when the zoom changes and passes marker clicks on as cluster or item clicks. Some callers use the short names d (add an item), e (cluster) and j, k, l, m (set the four click listeners), and c_3, d_2, e_2, f_2 for the listener interfaces. */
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

    /** {@link OnClusterClickListener} under the short name some callers use. */
    public interface c_3<T extends ClusterItem> extends OnClusterClickListener<T> {
    }

    /** {@link OnClusterInfoWindowClickListener} under the short name some callers use. */
    public interface d_2<T extends ClusterItem> extends OnClusterInfoWindowClickListener<T> {
    }

    /** {@link OnClusterItemClickListener} under the short name some callers use. */
    public interface e_2<T extends ClusterItem> extends OnClusterItemClickListener<T> {
    }

    /** {@link OnClusterItemInfoWindowClickListener} under the short name some callers use. */
    public interface f_2<T extends ClusterItem> extends OnClusterItemInfoWindowClickListener<T> {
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
    public void d(T item) {
        items.add(item);
    }

    /** Groups the items at the map's current zoom and draws the groups. */
    public void e() {
        if (map == null) {
            return;
        }
        float zoom = map.getCameraPosition().zoom;
        clusteredZoom = zoom;
        renderer.onClustersChanged(group(zoom));
    }

    public void j(OnClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void k(OnClusterInfoWindowClickListener<T> listener) {
        this.clusterInfoWindowClickListener = listener;
    }

    public void l(OnClusterItemClickListener<T> listener) {
        this.clusterItemClickListener = listener;
    }

    public void m(OnClusterItemInfoWindowClickListener<T> listener) {
        this.clusterItemInfoWindowClickListener = listener;
    }

    @Override
    public void onCameraIdle() {
        if (map != null && map.getCameraPosition().zoom != clusteredZoom) {
            e();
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
     * every other ungrouped item within the distance of it, at the average of their positions.
     */
    private List<Cluster<T>> group(float zoom) {
        float density = context.getResources().getDisplayMetrics().density;
        double size = 256.0 * density * Math.pow(2, zoom);
        double reach = CLUSTER_DISTANCE_DP * density;
        List<T> left = new ArrayList<>(items);
        List<Cluster<T>> clusters = new ArrayList<>();
        while (!left.isEmpty()) {
            T first = left.remove(0);
            double[] at = worldPoint(first.getPosition(), size);
            List<T> members = new ArrayList<>();
            members.add(first);
            for (int i = 0; i < left.size(); ) {
                double[] other = worldPoint(left.get(i).getPosition(), size);
                if (Math.hypot(other[0] - at[0], other[1] - at[1]) <= reach) {
                    members.add(left.remove(i));
                } else {
                    i++;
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

    private static double[] worldPoint(LatLng latLng, double size) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return new double[]{(latLng.longitude + 180.0) / 360.0 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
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
