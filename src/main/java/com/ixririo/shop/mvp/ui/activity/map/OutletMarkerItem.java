package com.ixririo.shop.mvp.ui.activity.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Clustering item with a fixed LatLng built from the given latitude and longitude and an optional
 * title and snippet, which the getters return unchanged.
 */
public class OutletMarkerItem implements ClusterItem {
    private String snippet;
    private final LatLng position;
    private String title;

    /**
     * Items made with this constructor have a null title and snippet.
     */
    public OutletMarkerItem(double lat, double lng) {
        position = new LatLng(lat, lng);
        title = null;
        snippet = null;
    }

    public OutletMarkerItem(double lat, double lng, String title, String snippet) {
        position = new LatLng(lat, lng);
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
