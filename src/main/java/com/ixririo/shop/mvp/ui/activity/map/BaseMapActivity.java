/*
 * Shows a map fragment and hands the first ready GoogleMap to subclasses through onMapInitialized.
 * The map is requested in onCreate and again on every onResume, but onMapReady ignores every
 * delivery after the first, so the hook runs once per activity instance.
 */
package com.ixririo.shop.mvp.ui.activity.map;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.ixririo.shop.R;

public abstract class BaseMapActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap googleMap;

    protected int getLayoutId() {
        return R.layout.activity_google_map;
    }

    protected GoogleMap getGoogleMap() {
        return googleMap;
    }

    protected abstract void onMapInitialized();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        loadMapAsync();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first map instance is kept
        if (this.googleMap != null) {
            return;
        }

        // The map is stored before the hook runs so that getGoogleMap already returns it inside
        // onMapInitialized.
        this.googleMap = googleMap;
        onMapInitialized();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMapAsync();
    }

    private void loadMapAsync() {
        // The layout from getLayoutId must contain a SupportMapFragment with id google_map for
        // this cast and call to work.
        SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.google_map));
        mapFragment.getMapAsync(this);
    }
}
