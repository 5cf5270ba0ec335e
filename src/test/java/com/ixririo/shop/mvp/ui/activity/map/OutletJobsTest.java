/*
 * Robolectric tests that drive the outlet list (MapActivity), the main screen's nearest-outlet
 * offer and the delivery address screen (AddressActivity) against the ServerTest server. They
 * assert on rendered list rows, map markers, the "UserInfo" preferences, the BaseApp cache and the
 * result a screen hands back. Each test starts from an empty PlacesGeocoder, set up by the @Before
 * step, with every server outlet open all day. A test then adds its own places, opening hours,
 * member or phone position before it builds or launches a screen, so that state is already there
 * when the screen first reads it. Rows are read only after each one has been scrolled into view
 * and laid out.
 */
package com.ixririo.shop.mvp.ui.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.Marker;
import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ScreenDriver;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.login.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import shopserver.ShopData;

/**
 * Choosing an outlet (MapActivity, and the nearest outlet on the main screen) and a delivery
 * address (AddressActivity) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class OutletJobsTest extends ServerTest {
    /**
     * Every activity AppHost reports, in the order it reports them. JUnit makes a new test
     * instance per test, so the list starts empty each time. mapFromTheAppsStart relies on that
     * when it checks the first entry.
     */
    private final List<Activity> started = new ArrayList<>();

    /**
     * PlacesGeocoder keeps its places and offline flag in static fields, which a new test instance
     * does not reset, so they are emptied here. Opening 00:00–23:59 makes every outlet count as
     * open whatever the clock says. outsideOpeningHoursTheRowSaysSo overrides one outlet
     * afterwards.
     */
    @Before
    public void openAllDay() {
        PlacesGeocoder.places.clear();
        PlacesGeocoder.namedOnly.clear();
        PlacesGeocoder.offline = false;
        for (ShopData.Outlet outlet : server.data().outlets) {
            outlet.outlet_opentime = "00:00";
            outlet.outlet_closetime = "23:59";
        }
    }

    /**
     * The private preferences file the tests read the chosen outlet from and seed login and
     * delivery details into.
     */
    private static SharedPreferences userInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    /**
     * Adds member 7 to the server and writes matching login keys: Username equals the member's
     * mobile_no and rand_code is the same. A launch then goes from the welcome screen to
     * MapActivity. commit() writes synchronously, so the keys are in place before the app starts.
     */
    private void storedMember() {
        ShopData.Member member = new ShopData.Member();
        member.id = 7;
        member.mobile_no = "91234567";
        member.rand_code = "r4nd";
        server.data().members.add(member);
        userInfo().edit().putString("Username", "91234567").putString("rand_code", "r4nd")
                .putString("member_id", "7").putString("wallet_id", "3").commit();
    }

    /** The phone knows where it is (near Tampines Mall) and may tell the app. */
    private static void locatedNearTampines() {
        // Without the granted permission the app could not read the fix set below. 1.3500,
        // 103.9400 is the point the tests expect to be 0.59 km from Tampines Mall.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.3500);
        here.setLongitude(103.9400);
        here.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * The member must be stored before the launch, because the app reads the preferences as it
     * starts. launchAndFollow returns the screen in front once the app settles. The cast throws
     * ClassCastException if the app stopped on any screen other than the map.
     */
    private MapActivity mapFromTheAppsStart() throws Exception {
        storedMember();
        Activity front = AppHost.launchAndFollow(started::add);
        assertTrue(started.get(0) instanceof WelcomeActivity);
        return (MapActivity) front;
    }

    /** The outlet rows in list order, each laid out in turn. */
    private static List<View> rows(MapActivity map) {
        // RecyclerView lays out only rows near the visible area, and
        // findViewHolderForAdapterPosition returns null for a row not laid out. So each row is
        // scrolled to, and the main looper idled to run the layout, before its view is taken.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < map.outletAdapter.getItemCount(); i++) {
            map.recyclerView.scrollToPosition(i);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            rows.add(map.recyclerView.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /**
     * Throws if the id is missing from the row (NullPointerException) or is not a TextView
     * (ClassCastException).
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> outletNames(MapActivity map) {
        List<String> names = new ArrayList<>();
        for (View row : rows(map)) {
            names.add(text(row, R.id.tv_outlet));
        }
        return names;
    }

    /** The address screen as an order opens it, settled. */
    private AddressActivity addressScreen() throws Exception {
        // No extras are added, so the screen opens without a delivery comment. After setup() has
        // run create, start and resume, follow lets it finish its first address lookup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class);
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        AppHost.follow(screen, 500, 200, started::add);
        return screen;
    }

    /** A finger lifted at (x, y) on the address screen's map. */
    private static void tapMap(AddressActivity screen, float x, float y) {
        // A DOWN and an UP at the same point and the same time make a tap with no movement, not a
        // drag of the map.
        View map = screen.getSupportFragmentManager().findFragmentById(R.id.google_map).getView();
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static List<String> markerTitles(MapActivity map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getGoogleMap().getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /**
     * The phone is placed near Tampines, so the list is sorted by distance. The phone's own marker
     * ("Marker of me") is added after the outlet markers.
     */
    @Test
    public void chosenOutletIsStoredAndTheMainScreenOpens() throws Exception {
        locatedNearTampines();
        MapActivity map = mapFromTheAppsStart();

        // Pick Up lists the outlets that offer pick-up, nearest first, and marks them and the phone.
        assertEquals(List.of("Tampines Mall", "Bugis Junction"), outletNames(map));
        View tampines = rows(map).get(0);
        assertEquals("Distance:0.59km", text(tampines, R.id.tv_interval));
        assertEquals(List.of("Tampines Mall", "Bugis Junction", "Marker of me"), markerTitles(map));

        tampines.findViewById(R.id.tv_pickup2).performClick();
        // Clicking the pick-up button closes the map. follow waits for the next screen and returns
        // the one in front.
        Activity front = AppHost.follow(map, 500, 200, started::add);

        SharedPreferences saved = userInfo();
        // The id is stored in preferences as the string "2", while the cache is checked below for
        // the number 2.
        assertEquals("2", saved.getString("outlet_id", ""));
        assertEquals("Tampines Mall", saved.getString("outlet_name", ""));
        assertEquals("4 Tampines Central 5 #B1-20, Singapore 529510", saved.getString("outlet_address", ""));
        assertEquals("00:00", saved.getString("outlet_opentime", ""));
        assertEquals("23:59", saved.getString("outlet_closetime", ""));
        // The selection date is today's date in yyyy-MM-dd, formatted here at assertion time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), saved.getString("outlet_select_time", ""));
        assertEquals("0", saved.getString("top_category_id", ""));
        assertEquals("0", saved.getString("outlet_has_spicy_pot", ""));
        // assertEquals boxes 2 to an Integer, so the check passes only if the cache holds an
        // Integer, not a Long or a String.
        assertEquals(2, BaseApp.getInstance().getCache("outlet_id"));
        // Choosing an outlet finishes the map screen and brings MainActivity to the front.
        assertTrue(map.isFinishing());
        assertTrue(front instanceof MainActivity);
    }

    /**
     * The main screen measures the distance again from the same phone position, so it must match
     * the 0.59 km the list showed.
     */
    @Test
    public void mainScreenMeasuresTheChosenOutletFromThePhone() throws Exception {
        locatedNearTampines();
        MapActivity map = mapFromTheAppsStart();
        rows(map).get(0).findViewById(R.id.tv_pickup2).performClick();
        AppHost.follow(map, 500, 200, started::add);

        // The distance the order screen's store dialog shows.
        ScreenDriver.await(() -> BaseApp.getInstance().getCache("recent_select_outlet") != null);
        assertEquals(0.59, ((Outlet) BaseApp.getInstance().getCache("recent_select_outlet")).getInterval(), 0.001);
    }

    @Test
    public void outsideOpeningHoursTheRowSaysSo() throws Exception {
        // Outlet 2 is Tampines Mall.
        ShopData.Outlet tampines = server.data().outlet(2);
        // "HH" is zero-padded, so comparing strings matches comparing hours. At 09 the hours
        // become 13:00–23:00, at 12 or 23 they become 01:00–11:00. Either way the current hour
        // falls outside them.
        boolean morning = new SimpleDateFormat("HH").format(new Date()).compareTo("12") < 0;
        tampines.outlet_opentime = morning ? "13:00" : "01:00";
        tampines.outlet_closetime = morning ? "23:00" : "11:00";

        // No location is set, so the rows keep the server's order: Bugis Junction first, Tampines
        // Mall second.
        MapActivity map = mapFromTheAppsStart();

        View bugis = rows(map).get(0);
        View closed = rows(map).get(1);
        assertEquals("Business Hours:" + tampines.outlet_opentime + "-" + tampines.outlet_closetime,
                text(closed, R.id.tv_outlet_business_hours));
        assertEquals(View.VISIBLE, closed.findViewById(R.id.workTimeTips).getVisibility());
        assertEquals("Pre-order", text(closed, R.id.tv_pickup2));
        assertEquals(View.GONE, bugis.findViewById(R.id.workTimeTips).getVisibility());
        assertEquals("Place\nOrder", text(bugis, R.id.tv_pickup2));
    }

    /**
     * No location permission is granted in this test.
     */
    @Test
    public void withoutALocationTheOutletsKeepTheServersOrder() throws Exception {
        MapActivity map = mapFromTheAppsStart();
        // Answers the permission request (code 1) as refused for both fine and coarse location.
        // The screen then lists outlets without a phone position.
        map.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED});
        AppHost.follow(map, 300, 200, started::add);

        // With no position the list keeps the server's order, the distance shows 0.0km and no
        // phone marker is added.
        assertEquals(List.of("Bugis Junction", "Tampines Mall"), outletNames(map));
        assertEquals("Distance:0.0km", text(rows(map).get(0), R.id.tv_interval));
        assertEquals(List.of("Bugis Junction", "Tampines Mall"), markerTitles(map));
    }

    @Test
    public void homeDeliveryBannerOpensTheOutletsThatDeliver() throws Exception {
        // The main screen opens with outlet 1 (Bugis Junction) already chosen in the cache.
        BaseApp.getInstance().putCache("outlet_id", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.follow(main, 500, 200, started::add);
        // The banner widget's first child is its ViewPager, whose children are the banner pages.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);

        // The second banner is the one titled "delivery".
        banners.getChildAt(1).performClick();
        MapActivity map = (MapActivity) AppHost.follow(main, 500, 200, started::add);

        assertEquals("delivery", map.getIntent().getStringExtra("type"));
        // A "delivery" start selects the second tab, which lists only the outlets that deliver, so
        // Tampines Mall is left out.
        assertEquals(1, map.tabLayout.getSelectedTabPosition());
        assertEquals(List.of("Bugis Junction", "Jurong Point"), outletNames(map));
        assertEquals(List.of("Bugis Junction", "Jurong Point"), markerTitles(map));
    }

    @Test
    public void whenNoOutletDeliversTheDeliveryTabIsEmpty() throws Exception {
        for (ShopData.Outlet outlet : server.data().outlets) {
            // With pickup_choice 0 on every outlet, the delivery tab is expected to list nothing.
            outlet.pickup_choice = 0;
        }
        MapActivity map = mapFromTheAppsStart();

        // Moving to the delivery tab reloads the list, and follow waits for that to finish.
        map.tabLayout.getTabAt(1).select();
        AppHost.follow(map, 300, 200, started::add);

        assertEquals(0, map.outletAdapter.getItemCount());
        // The markers follow the list, so an empty list leaves none.
        assertTrue(markerTitles(map).isEmpty());
    }

    @Test
    public void mainScreenOffersTheOutletNearestThePhone() throws Exception {
        locatedNearTampines();
        // Bugis Junction is the current outlet while the phone is near Tampines Mall, so the main
        // screen offers the switch in a dialog.
        BaseApp.getInstance().putCache("outlet_id", 1);
        BaseApp.getInstance().putCache("outlet_name", "Bugis Junction");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.follow(main, 500, 200, started::add);

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tampines Mall is the outlet nearest to you. Switch to it?",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Accepting the offer stores outlet 2 and replaces this main screen with a new
        // MainActivity.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity front = AppHost.follow(main, 500, 200, started::add);

        assertEquals("2", userInfo().getString("outlet_id", ""));
        assertEquals("Tampines Mall", BaseApp.getInstance().getCache("outlet_name"));
        assertTrue(main.isFinishing());
        assertTrue(front instanceof MainActivity);
    }

    @Test
    public void deliveryAddressIsPickedOnTheMapAndReturned() throws Exception {
        // The map's starting centre resolves to Blk 150, because getFromLocation sorts places by
        // straight-line distance in degrees.
        PlacesGeocoder.places.add(PlacesGeocoder.place(1.35899, 103.75104, "Blk 150", "Bukit Batok Street 11", "650150"));
        PlacesGeocoder.places.add(PlacesGeocoder.place(1.3240, 103.9300, "Blk 123", "Bedok North Road", "460123"));
        // House number and company come from preferences, while the comment comes from the intent.
        // The result is checked for all three.
        userInfo().edit().putString("delivery_house_number", "#05-12").putString("delivery_company", "Acme").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("delivery_comment", "Leave at the door");
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        AppHost.follow(screen, 500, 200, started::add);

        // The address under the map's centre, then the one searched for.
        assertEquals("Blk 150  Bukit Batok Street 11  Singapore 650150", screen.addressView.getText().toString());
        // The search text matches "Blk 123 Bedok North Road 460123" without regard to case, so the
        // search lands on that place.
        screen.searchEdit.setText("Bedok North");
        screen.searchButton.performClick();
        AppHost.follow(screen, 500, 200, started::add);
        assertEquals("Blk 123  Bedok North Road  Singapore 460123", screen.addressView.getText().toString());

        // Submitting finishes the screen with RESULT_OK. The post code comes from the address
        // found by the search.
        screen.submitButton.performClick();

        assertTrue(screen.isFinishing());
        Intent result = Shadows.shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals("Blk 123  Bedok North Road  Singapore 460123", result.getStringExtra("address"));
        assertEquals("#05-12", result.getStringExtra("house_number"));
        assertEquals("Acme", result.getStringExtra("company"));
        assertEquals("Leave at the door", result.getStringExtra("comment"));
        assertEquals("460123", result.getStringExtra("post_code"));
    }

    @Test
    public void savedDeliveryAddressStaysWhenTheScreenOpens() throws Exception {
        locatedNearTampines();
        PlacesGeocoder.places.add(PlacesGeocoder.place(1.35899, 103.75104, "Blk 150", "Bukit Batok Street 11", "650150"));
        PlacesGeocoder.places.add(PlacesGeocoder.place(1.3500, 103.9400, "Blk 201", "Tampines Street 21", "520201"));
        // This saved address stays on screen, although both the map's start and the phone position
        // resolve to other places.
        userInfo().edit().putString("delivery_address", "Blk 9  Bedok North Road  Singapore 460009").commit();

        // The map starts over Blk 150, then moves to the phone near Blk 201.
        AddressActivity screen = addressScreen();

        assertEquals("Blk 9  Bedok North Road  Singapore 460009", screen.addressView.getText().toString());
    }

    @Test
    public void aTapOnOpenSeaSaysNoAddressWasFound() throws Exception {
        // The geocoder knows no place at all near the map.
        AddressActivity screen = addressScreen();
        // Counting toasts before the tap means the check below counts only the toast the tap
        // caused.
        int toasts = ShadowToast.shownToastCount();

        // PlacesGeocoder has no places, so the lookup for the tapped point returns an empty list.
        tapMap(screen, 20, 20);
        AppHost.follow(screen, 500, 200, started::add);

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Search address failure", ShadowToast.getTextOfLatestToast());
        // The address field stays empty after the failure.
        assertEquals("", screen.addressView.getText().toString());
    }

    @Test
    public void aSearchThatFindsNoAddressSaysSo() throws Exception {
        // "Marina" names a place without a country, then a reservoir with no address at it.
        Address elsewhere = PlacesGeocoder.place(25.7617, -80.1918, "Marina", "Marina Way", "33131");
        // The first match has no country code.
        elsewhere.setCountryCode(null);
        PlacesGeocoder.namedOnly.add(elsewhere);
        // The second match has no street or postcode, so its search text is "Marina Reservoir null
        // null" and still contains "marina". Neither place is in places, so a lookup at its
        // position finds no address.
        PlacesGeocoder.namedOnly.add(PlacesGeocoder.place(1.2870, 103.8560, "Marina Reservoir", null, null));
        AddressActivity screen = addressScreen();
        int toasts = ShadowToast.shownToastCount();

        screen.searchEdit.setText("Marina");
        screen.searchButton.performClick();
        AppHost.follow(screen, 500, 200, started::add);

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Search address failure", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchWhileTheGeocoderIsOfflineSaysSo() throws Exception {
        PlacesGeocoder.places.add(PlacesGeocoder.place(1.35899, 103.75104, "Blk 150", "Bukit Batok Street 11", "650150"));
        AddressActivity screen = addressScreen();
        // Set only after the screen has settled. Only name lookups check this flag, so the
        // starting lookup had already succeeded anyway.
        PlacesGeocoder.offline = true;

        screen.searchEdit.setText("Bedok North");
        screen.searchButton.performClick();
        AppHost.follow(screen, 500, 200, started::add);

        assertEquals("Search address failure", ShadowToast.getTextOfLatestToast());
        // The search has ended and may be made again.
        Field canSearch = AddressActivity.class.getDeclaredField("canSearch");
        canSearch.setAccessible(true);
        assertTrue("search is enabled again", canSearch.getBoolean(screen));
    }

    @Test
    public void closingTheAddressScreenStopsItsLocationUpdates() throws Exception {
        // The phone may tell the app where it is but has no fix yet.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled but no last known location is set. The screen is expected to
        // register one update listener for each provider.
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)).setup();
        AppHost.follow(controller.get(), 500, 200, started::add);
        assertEquals(2, Shadows.shadowOf(locationManager).getLocationUpdateListeners().size());

        // Runs the rest of the lifecycle to destroy. List.equals compares elements, so any empty
        // list passes the check.
        controller.pause().stop().destroy();

        assertEquals(List.of(), Shadows.shadowOf(locationManager).getLocationUpdateListeners());
    }
}
