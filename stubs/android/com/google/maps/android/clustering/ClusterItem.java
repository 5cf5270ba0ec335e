package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Play services' maps-utils ClusterItem (needs a device's Play services app, through play-services-maps): an item the ClusterManager places on the map. */
public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
