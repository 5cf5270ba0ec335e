package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Google Play services' FusedLocationProviderApi (needs a device's Play services app): forwards updates from Android's LocationManager (GPS and network for high accuracy, network otherwise) to the listener, on the given looper. */
public class FusedLocationProviderApi {

    private final Map<LocationListener, List<android.location.LocationListener>> registrations = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                       final LocationListener listener, Looper looper) {
        LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);

        // Each enabled provider gets its own forwarder, so at high accuracy the listener may hear
        // separate GPS and network fixes, unlike the real fused provider, which merges its
        // sources. A provider disabled at request time is skipped for good.
        for (String provider : providers) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            android.location.LocationListener forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            };
            locationManager.requestLocationUpdates(provider, request.minUpdateMillis(), 0f, forwarder, looper);
            synchronized (registrations) {
                List<android.location.LocationListener> forwarders = registrations.get(listener);
                if (forwarders == null) {
                    forwarders = new ArrayList<>();
                    registrations.put(listener, forwarders);
                }
                forwarders.add(forwarder);
            }
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        List<android.location.LocationListener> forwarders;
        synchronized (registrations) {
            forwarders = registrations.remove(listener);
        }
        if (forwarders == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (android.location.LocationListener forwarder : forwarders) {
            locationManager.removeUpdates(forwarder);
        }
    }
}
