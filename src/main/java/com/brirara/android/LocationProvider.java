/*
 * Keeps one process-wide cached device location and refreshes it on demand through the Google Play
 * services fused location API. refreshLocation checks, in order, that location mode is on, that
 * two minutes have passed since the last stored fix, that Play services is available, that
 * fine-location permission is granted and that no other refresh is running. It then blocks the
 * calling thread for up to ten seconds to connect and up to ten more while it waits for one fix. A
 * listener on a temporary HandlerThread stores that fix, and getLastLocation returns it, so
 * lastLocation and lastLocationTime are shared across threads.
 */
package com.brirara.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.HandlerThread;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Simple utility for getting location payload by pre-requirements.
 */
final class LocationProvider {

    /**
     * Created lazily by getInstance; every caller of getInstance reads the cached location held by
     * this one object.
     */
    private static LocationProvider instance;
    TagLogger logger = new TagLogger(LocationProvider.class);
    private Location lastLocation;
    /**
     * Wall-clock millis of the last fix the listener stored, where 0 means none. For example, a
     * fix stored at time T makes a call at T+60000 see 60000 < 120000 and skip, while a call at
     * T+130000 fetches again.
     */
    private long lastLocationTime;
    /**
     * True while a refresh is running, so concurrent callers skip the fetch instead of building a
     * second client.
     */
    private AtomicBoolean requestInProgress = new AtomicBoolean();

    private LocationProvider() {
    }

    /**
     * Returns singleton instance
     */
    static LocationProvider getInstance() {
        if (instance == null) {
            instance = new LocationProvider();
        }
        return instance;
    }

    /**
     * Convenience method to obtain Location Mode (OFF, ON - Battery Saving, ON - Precise)
     */
    static Integer getLocationMode(Context context) throws Settings.SettingNotFoundException {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
    }

    /**
     * Checks apps permission.
     */
    Boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Get last device location data.
     */
    Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Checked if the geo location service is enabled.
     */
    boolean isLocationEnabled(Context context) {
        // Starts at OFF, so a missing setting counts as location disabled.
        int mode = Settings.Secure.LOCATION_MODE_OFF;

        try {
            mode = getLocationMode(context);
        } catch (Settings.SettingNotFoundException ignored) {
        }

        return mode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Tries to get a new value of the location (with google play service and if corresponding permission allows).
     */
    void refreshLocation(final Context context) {
        // Resetting the time to 0 means the first refresh after location is switched back on
        // fetches at once instead of waiting out the two-minute window.
        if (!isLocationEnabled(context)) {
            lastLocation = null;
            lastLocationTime = 0;
            return;
        }

        // Verify if two minutes in milliseconds have passed before we try fetch location again.
        if (TimeUnit.MINUTES.toMillis(2) < (System.currentTimeMillis() - lastLocationTime)) {

            // Verify if google play service exist.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {

                // Verify we have assess to needed GPS location.
                if (!hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    return;
                }

                // Only the caller that flips false to true fetches. Other callers return at once
                // and read whatever lastLocation holds, which is null while this fetch is still
                // running.
                if (requestInProgress.compareAndSet(false, true)) {
                    try {
                        // Cleared before fetching, so a timeout or a failed connection leaves no
                        // fix. lastLocationTime keeps its old value, so the next call retries.
                        lastLocation = null;
                        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();

                        // Blocks for up to 10 seconds, so this method has to be called off the
                        // main thread.
                        ConnectionResult result = googleApiClient.blockingConnect(10, TimeUnit.SECONDS);
                        if (result.isSuccess()) {

                            // Refresh location.
                            LocationRequest locationRequest = LocationRequest.create();
                            // A 100 ms interval asks for fixes as fast as possible; the first fix
                            // delivered ends the request.
                            locationRequest.setInterval(100);
                            locationRequest.setFastestInterval(100);
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                            // Guards the wait/notify hand-off and makes the listener and the
                            // finally block take turns removing updates and disconnecting.
                            final Object lock = new Object();

                            // Try get new location.
                            HandlerThread locationServiceHandlerThread = new HandlerThread("Thread for updating location");
                            locationServiceHandlerThread.start();

                            final LocationListener locationListener =
                                    new LocationListener() {
                                        @Override
                                        public void onLocationChanged(Location location) {
                                            logger.logDebug("Successfully get location");

                                            lastLocation = location;
                                            lastLocationTime = System.currentTimeMillis();

                                            // The isConnected check lets whichever side runs first
                                            // unregister and disconnect, and makes the other side
                                            // skip that step.
                                            synchronized (lock) {
                                                if (googleApiClient.isConnected()) {
                                                    LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                                                    googleApiClient.disconnect();
                                                }
                                                lock.notifyAll();
                                            }
                                        }
                                    };
                            // Passing the HandlerThread's looper delivers callbacks on that
                            // thread, because the calling thread is blocked in the wait below.
                            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest,
                                    locationListener, locationServiceHandlerThread.getLooper());

                            try {
                                synchronized (lock) {
                                    // Returns when the listener notifies or after 10 seconds,
                                    // whichever comes first; on a timeout lastLocation stays null.
                                    lock.wait(TimeUnit.SECONDS.toMillis(10L));
                                }
                            } catch (InterruptedException e) {
                                logger.logError("Can not get location", e);
                            } finally {
                                synchronized (lock) {
                                    if (googleApiClient.isConnected()) {
                                        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
                                        googleApiClient.disconnect();
                                    }
                                }
                                // Stops the temporary looper thread once the client has been
                                // released.
                                locationServiceHandlerThread.quit();
                            }
                        } else {
                            logger.logDebug("GoogleApiClient can not connect");
                        }
                    } finally {
                        // Reset in finally so that an exception during the fetch still lets later
                        // refreshes run.
                        requestInProgress.set(false);
                    }
                }
            }
        }
    }
}
