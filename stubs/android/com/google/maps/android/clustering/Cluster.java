package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/** Stand-in for Google Play services' maps-utils Cluster (needs a device's Play services app, through play-services-maps): items grouped at one position. */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    /** The items, under the name some callers use. */
    default Collection<T> b() {
        return getItems();
    }

    int getSize();
}
