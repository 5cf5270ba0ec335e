package com.ixririo.shop.mvp.ui.activity.map;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's geocoding service for the tests: Android's Geocoder answers from the places a test
 * gives, the nearest ones for a position and those whose text holds the words for a name.
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {
    public static final List<Address> places = new ArrayList<>();
    /** Places found by name that have no address at their position (a reservoir, the sea). */
    public static final List<Address> namedOnly = new ArrayList<>();
    /** The geocoding service cannot be reached: a lookup by name throws IOException. */
    public static boolean offline;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>(places);
        found.sort(Comparator.comparingDouble(place -> Math.hypot(place.getLatitude() - latitude,
                place.getLongitude() - longitude)));
        return found.subList(0, Math.min(maxResults, found.size()));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
        if (offline) throw new IOException("geocoding service unreachable");
        List<Address> found = new ArrayList<>();
        List<Address> named = new ArrayList<>(places);
        named.addAll(namedOnly);
        for (Address place : named) {
            String text = place.getFeatureName() + " " + place.getThoroughfare() + " " + place.getPostalCode();
            if (found.size() < maxResults && text.toLowerCase().contains(name.toLowerCase())) {
                found.add(place);
            }
        }
        return found;
    }

    /** A place in Singapore. */
    public static Address place(double latitude, double longitude, String feature, String street, String postCode) {
        Address place = new Address(java.util.Locale.US);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setFeatureName(feature);
        place.setThoroughfare(street);
        place.setLocality("Singapore");
        place.setPostalCode(postCode);
        place.setCountryCode("SG");
        return place;
    }
}
