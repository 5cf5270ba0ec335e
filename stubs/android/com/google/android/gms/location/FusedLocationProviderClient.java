package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Play services' FusedLocationProviderClient (needs a device's Play services app): answers from Android's LocationManager. Like the real client it throws SecurityException when the app lacks location permission. */
public class FusedLocationProviderClient {

    private final Context context;
    private final GoogleApiClient client;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.client = new GoogleApiClient.Builder(this.context).build();
    }

    /** The newest last known location of the enabled providers, or null when none has one. */
    public Task<Location> getLastLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return Tasks.forResult(newest);
    }

    /** Hands each location that LocationServices.FusedLocationApi hears to the callback, one per batch, on the looper. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(client, request, listener, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, listener);
        }
        return Tasks.forResult(null);
    }
}
