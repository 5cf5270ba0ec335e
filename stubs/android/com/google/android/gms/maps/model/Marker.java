package com.google.android.gms.maps.model;

/** Stand-in for Google Play services' Marker (needs a device's Play services app): a marker the map holds, with its position, texts, image and visibility. */
public final class Marker {

    /** Told when a marker is removed, so its map can drop it. */
    public interface OnRemoveListener {
        void onRemove(Marker marker);
    }

    private final OnRemoveListener owner;
    private LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private boolean visible = true;

    public Marker(MarkerOptions options, OnRemoveListener owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        owner.onRemove(this);
    }
}
