/*
 * Shows a list of shop outlets beside a Google map and lets the user pick one. Tabs tagged 0 and
 * 10 make the presenter load the "0,2" or "1,2" outlet set, and the results come back through
 * showOutlets, which stores them in outlets and calls refreshOutletMarkers. After onMapReady, the
 * device position is taken from the fused provider's last location, or else from one-shot GPS and
 * network listeners. Each fix reruns refreshOutletMarkers, which computes distances, sorts,
 * refills the adapter and rebuilds markers through updateClusterMap. These paths share latitude,
 * longitude, hasLocation, outlets, googleMap and clusterManager, and a latitude of 0 means no fix.
 * Tapping an outlet saves it to the app cache and the UserInfo preferences, then opens
 * MainActivity when a connection flag is set.
 */
package com.ixririo.shop.mvp.ui.activity.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.MapComponent;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.presenter.OutletPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter2;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.NetworkConnectChangedReceiver;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.TabRecyclerBinding;
import app.di.OutletModule;
import app.contract.OutletListView;

import clustering.OutletClusterItem;

import icon.MarkerIconFactory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MapActivity extends BaseMvpActivity<OutletPresenter>
        implements OnMapReadyCallback, OutletListView, ClusterManager.OnClusterClickListener<OutletClusterItem>,
        ClusterManager.OnClusterInfoWindowClickListener<OutletClusterItem>,
        ClusterManager.OnClusterItemClickListener<OutletClusterItem>,
        ClusterManager.OnClusterItemInfoWindowClickListener<OutletClusterItem> {
    RecyclerView recyclerView;
    SupportMapFragment mapFragment;
    TabLayout tabLayout;
    TextView titleText;
    TextView subtitleText;

    /**
     * Nothing in this class assigns it, yet initData and initRecyclerView call methods on it, so
     * it must already be set when initData runs.
     */
    OutletAdapter2 outletAdapter;

    private GoogleMap googleMap;
    /**
     * Holds the last non-null list passed to showOutlets. refreshOutletMarkers sorts it in place
     * and hands the same list to the adapter. Switching tabs clears the adapter but keeps this
     * list until the next result arrives.
     */
    private List<Outlet> outlets;
    /**
     * Each updateClusterMap call replaces this with a new instance and points the map's listeners
     * at it.
     */
    private ClusterManager<OutletClusterItem> clusterManager;
    private List<OutletClusterItem> clusterItems;
    NetworkConnectChangedReceiver networkReceiver;
    IntentFilter intentFilter;

    /**
     * Device position in degrees. refreshOutletMarkers and updateClusterMap read latitude == 0 as
     * "no fix yet", while hasLocation only stops startLocationUpdates and its listeners from
     * taking a second fix.
     */
    private double latitude;
    private double longitude;
    private boolean hasLocation = false;
    private Random random = new Random(1984);

    private FusedLocationProviderClient locationClient;
    /**
     * Created in initData. After a completed redraw, refreshOutletMarkers passes it to
     * removeLocationUpdates.
     */
    private LocationCallback locationCallback;
    /**
     * Kept so onDestroy can remove a listener that has not yet received a fix and removed itself.
     */
    private LocationListener gpsListener;
    private LocationListener networkListener;
    private LocationRequest locationRequest;
    private TabRecyclerBinding binding;

    private String googleMapId = "ZmZmNWY1MzYtN2RmMC0=";
    private String googleMapSecret = "NDO8NIU3WfpqIQLvVG0=";
    /**
     * Counts the null results received by showOutlets, so that only the first one shows the error
     * message.
     */
    private int errorCount = 0;
    /**
     * 0 while the Pick Up tab is selected and 10 for Delivery, matching the tab tags set in
     * setupTabs.
     */
    private Integer selectedCategoryId = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MapComponent.builder().setAppComponent(appComponent).setModule(new OutletModule(this)).build().inject(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // The layout comes from the binding inflated here, and initData reads every view through
        // binding, so it depends on this having run first.
        binding = TabRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.fragment_tab_recycler;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
        titleText = binding.includeBinding.subtitleText;
        subtitleText = binding.includeBinding.titleText;
        tabLayout = binding.tabLayout;

        // Tabs are added before the intent is checked, so tab 1 exists when it is selected below.
        // Selecting it also runs the tab listener from setupTabs.
        setupTabs();

        BaseApp.getInstance().putCache("googlemapId", googleMapId);
        BaseApp.getInstance().putCache("googlemapSecret", googleMapSecret);

        titleText.setText("Select Outlet");
        subtitleText.setText("");

        // A "type" extra of "delivery" selects the Delivery tab and loads the "1,2" set; any other
        // value, or no extra, loads "0,2". With a null presenter nothing is requested.
        String orderType = getIntent().getStringExtra("type");
        if (orderType != null) {
            if (orderType.equals("delivery")) {
                TabLayout.Tab selectedTab = tabLayout.getTabAt(1);
                selectedTab.select();
                selectedCategoryId = 10;
                if(presenter != null)
                    presenter.loadOutlets("1,2");
            } else {
                if (presenter != null)
                    presenter.loadOutlets("0,2");
            }
        } else {
            if (presenter != null)
                presenter.loadOutlets("0,2");
        }

        // Reuses a map fragment already in the google_map container, as after recreation;
        // otherwise it creates and commits a new one.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.google_map, mapFragment)
                    .commit();
        }

        mapFragment.getMapAsync(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        initRecyclerView();

        // Asks for high accuracy with a desired interval of 20000 ms, that is 20 seconds.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(20000);

        // Takes a fix from the fused provider, sets hasLocation and redraws. refreshOutletMarkers
        // then removes this callback from locationClient, and a null result is ignored.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null)
                    return;

                // Only the first non-null location is used
                for (Location location : locationResult.getLocations()) {
                    if (location == null)
                        continue;

                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    hasLocation = true;

                    refreshOutletMarkers();
                    return;
                }
            }
        };

        // Listens for connectivity and Wi-Fi state broadcasts for the activity's whole life, and
        // onDestroy unregisters it.
        networkReceiver = new NetworkConnectChangedReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        this.registerReceiver(networkReceiver, intentFilter);

        // Notification channels exist only from Android O (API 26), and creating a channel whose
        // id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_title);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
            }
        }

        FirebaseMessaging.getInstance().E("weather")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = getString(R.string.msg_subscribed);
                        if (!task.isSuccessful()) {
                            msg = getString(R.string.msg_subscribe_failed);
                        }
                    }
                });

        // Saves the chosen outlet twice: as typed values in the in-memory BaseApp cache and as
        // strings in the private UserInfo preferences, resetting top_category_id to 0 in both.
        // Whether it navigates then depends on the cached connection flags.
        outletAdapter.setOnOutletClickListener(new OutletAdapter2.OnOutletClickListener() {
            @Override
            public void onOutletClick(View view, Outlet outlet) {
                // Name, address, open time and close time must be non-null here, because new
                // String(...) throws on null; the preference copies below would store the text
                // "null" instead.
                BaseApp.getInstance().putCache("outlet_id", new Integer(outlet.getId()));
                BaseApp.getInstance().putCache("outlet_name", new String(outlet.getOutlet_name()));
                BaseApp.getInstance().putCache("outlet_address", new String(outlet.getOutlet_address()));
                BaseApp.getInstance().putCache("outlet_opentime", new String(outlet.getOutlet_opentime()));
                BaseApp.getInstance().putCache("outlet_closetime", new String(outlet.getOutlet_closetime()));
                BaseApp.getInstance().putCache("outlet_has_spicy_pot", new Integer(outlet.getOutlet_has_spicy_pot()));
                BaseApp.getInstance().putCache("top_category_id", new Integer(0));

                SharedPreferences.Editor editor = BaseApp.getContext().getSharedPreferences("UserInfo", MODE_PRIVATE).edit();
                editor.putString("outlet_id", (new StringBuilder()).append("").append(outlet.getId()).toString());
                editor.putString("outlet_name", (new StringBuilder()).append("").append(outlet.getOutlet_name()).toString());
                editor.putString("outlet_address", (new StringBuilder()).append("").append(outlet.getOutlet_address()).toString());
                editor.putString("outlet_opentime", (new StringBuilder()).append("").append(outlet.getOutlet_opentime()).toString());
                editor.putString("outlet_closetime", (new StringBuilder()).append("").append(outlet.getOutlet_closetime()).toString());
                editor.putString("top_category_id", "0");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The selection date is written as yyyy-MM-dd in the device's default time zone.
                // commit writes the preferences synchronously, before MainActivity is started.
                editor.putString("outlet_select_time", String.format("%s", sdf.format(new Date())));
                editor.putString("outlet_has_spicy_pot", (new StringBuilder()).append("").append(outlet.getOutlet_has_spicy_pot()).toString());
                editor.commit();

                BaseApp.getInstance().putCache("outlet_select_time", String.format("%s", sdf.format(new Date())));

                // A flag that was never cached reads as null and counts as not connected. With
                // neither flag true, the user sees an error and stays on this screen.
                Boolean isConnectedWifi = (Boolean) BaseApp.getInstance().getCache("ConnectedWifi");
                Boolean isConnectedMobile = (Boolean) BaseApp.getInstance().getCache("ConnectedMobile");
                if ((isConnectedWifi != null && isConnectedWifi) || (isConnectedMobile != null && isConnectedMobile))
                {
                    Intent intent = new Intent(context, com.ixririo.shop.mvp.ui.activity.MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from MainActivity
                    // does not return here.
                    MapActivity.this.finish();
                }
                else
                    showMessage("Net connection error");
            }
        });
    }

    /**
     * Tag 0 marks Pick Up and tag 10 marks Delivery. The listener is added after both tabs, so the
     * automatic selection of the first added tab does not trigger a load, and initData makes the
     * first request.
     */
    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText("Pick Up").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("Delivery").setTag(10));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without an Integer tag gives null and is ignored. Tags other than 0 and 10
                // clear the list and update selectedCategoryId but request nothing.
                Integer categoryId = (Integer) tab.getTag();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdf.format(new java.util.Date());
                String str = String.format("%s", date);
                if (categoryId != null) {
                    // Empties the list at once so the previous tab's outlets are not shown while
                    // the new request is pending. A null presenter leaves it empty.
                    outletAdapter.setNewData(new ArrayList<>());

                    selectedCategoryId = categoryId;

                    if (categoryId == 0) {
                        if (presenter == null)
                            return;

                        presenter.loadOutlets("0,2");
                    } else if (categoryId == 10) {
                        if (presenter == null)
                            return;

                        presenter.loadOutlets("1,2");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The click listener is set before the adapter is attached, and outletAdapter must be non-null
     * here.
     */
    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        outletAdapter.setOnItemClickListener((adapter, view, position) -> onOutletItemClick(adapter, view, position));
        recyclerView.setAdapter(outletAdapter);
    }

    /**
     * Highlights the tapped row and centres the map on that outlet. moveCamera jumps without
     * animation, then animateCamera zooms to level 14 around that centre.
     */
    private void onOutletItemClick(BaseQuickAdapter adapter, View view, int position) {
        outletAdapter.setSelectedPosition(position);
        Outlet thisOutlet = outletAdapter.getItem(position);
        double lat = thisOutlet.getOutlet_longitude();
        double lng = thisOutlet.getOutlet_latitude();
        LatLng sydney = new LatLng(lat, lng);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(14.0f));
    }

    /**
     * Called from onMapReady, and it checks only fine location. When that is granted, the fused
     * provider's cached fix goes to applyLastLocation; otherwise both location permissions are
     * requested with code 1, and the answer arrives in onRequestPermissionsResult.
     */
    private void requestLastLocation() {
        int isGranted = androidx.core.content.ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (isGranted == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnSuccessListener(MapActivity.this, location -> {
                applyLastLocation(location);
            });
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        }
    }

    /**
     * Request code 1 is the one requestLastLocation uses. grantResults[0] is the fine-location
     * answer because it was listed first, and an empty array, as when the dialog is dismissed,
     * does nothing. Any other code just redraws the markers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                try {
                    locationClient.getLastLocation().addOnSuccessListener(MapActivity.this, location -> {
                        applyLastLocationAfterPermission(location);
                    });
                } catch (SecurityException se) {
                    // getLastLocation throws SecurityException without permission. Here it is only
                    // logged, and the markers keep their no-fix layout.
                    Log.d("DEBUGMAP", se.getLocalizedMessage());
                }
            }
        } else
            refreshOutletMarkers();
    }

    /**
     * A null fix means the fused provider had no cached location, so a live fix is requested from
     * LocationManager instead.
     */
    private void applyLastLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            hasLocation = true;
            refreshOutletMarkers();
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Handles the fix the same way as applyLastLocation, on the path after the permission dialog.
     */
    private void applyLastLocationAfterPermission(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            hasLocation = true;
            refreshOutletMarkers();
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Reached only through the two apply methods, which run inside a successful fused-location
     * request, so the missing-permission lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Once any source has delivered a fix, no LocationManager listener is registered.
        if (hasLocation)
            return;

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Each enabled provider gets a listener with 0 ms and 0 m thresholds, so the first fix
        // arrives as soon as possible. If neither GPS nor network is enabled, nothing is
        // registered and the list keeps its no-distance order.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location gpsloc) {
                    // Removing itself first makes the listener one-shot, even when it returns
                    // early below.
                    locationManager.removeUpdates(this);

                    // If the network listener already supplied a fix, this later one is dropped.
                    if (hasLocation)
                        return;
                    // A null fix leaves latitude unchanged (0 if no fix was taken), so the redraw
                    // below takes the no-fix branch.
                    if (gpsloc == null) {
                        Toast.makeText(getApplicationContext(), "have not location", Toast.LENGTH_SHORT).show();
                    } else {
                        latitude = gpsloc.getLatitude();
                        longitude = gpsloc.getLongitude();
                        hasLocation = true;
                    }

                    refreshOutletMarkers();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle bundle) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            });
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener = new LocationListener() {

                @Override
                public void onLocationChanged(Location netloc) {
                    // Uses the same one-shot pattern as the GPS listener, so whichever provider
                    // delivers first wins.
                    locationManager.removeUpdates(this);
                    if (hasLocation)
                        return;

                    if (netloc == null) {
                        Toast.makeText(getApplicationContext(), "have not location", Toast.LENGTH_SHORT).show();
                        refreshOutletMarkers();
                        return;
                    }

                    latitude = netloc.getLatitude();
                    longitude = netloc.getLongitude();
                    refreshOutletMarkers();
                    hasLocation = true;
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle bundle) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            });
        }
    }

    /**
     * Redraws everything from outlets and the current position. With a fix (latitude != 0) it
     * first writes each outlet's distance and sorts; without one the list keeps the order
     * showOutlets received. Either way it refills the adapter, selects row 0 and builds one marker
     * per outlet.
     */
    private void refreshOutletMarkers() {
        if (latitude != 0) {
            if (outlets != null) {
                for (Outlet outlet : outlets) {
                    // Outlets flagged by getTop_show are moved to the device's own position, so
                    // their distance rounds to 0.00.
                    if (outlet.getTop_show()) {
                        outlet.setOutlet_longitude((float) latitude);
                        outlet.setOutlet_latitude((float) longitude);
                    }

                    double dis = 0;
                    dis = calculateDistance(outlet.getOutlet_longitude(), latitude, outlet.getOutlet_latitude(), longitude);
                    BigDecimal b = new BigDecimal(dis);
                    // Rounds to two decimals, half up: 3.14159 becomes 3.14 and 0.125 becomes
                    // 0.13. new BigDecimal(double) keeps the exact binary value, so 1.005, stored
                    // just below that value, rounds down to 1.00.
                    double d1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    outlet.setInterval(d1);
                }

                // Uses Outlet's natural ordering (it must be Comparable) and sorts the shared list
                // in place.
                Collections.sort(outlets);
            }

            // Without a list nothing can be drawn. Returning here also skips removing
            // locationCallback at the end.
            clusterItems = new ArrayList<>();
            if (outlets == null)
                return;

            outletAdapter.replaceData(outlets);
            // With a fix, row 0 is the first outlet in sort order.
            outletAdapter.setSelectedPosition(0);

            // Builds one item per outlet, in list order; onClusterItemClick later matches a tapped
            // marker back to its row by name.
            for (Outlet outlet : outlets) {
                OutletClusterItem item = new OutletClusterItem(
                        new LatLng(outlet.getOutlet_longitude(), outlet.getOutlet_latitude()),
                        outlet.getOutlet_address(),
                        R.drawable.red_marker,
                        outlet.getId(),
                        outlet.getOutlet_name(),
                        outlet.getOutlet_closetime(),
                        outlet.getOutlet_has_spicy_pot(),
                        outlet.getTop_category_id()
                );
                clusterItems.add(item);
            }

            updateClusterMap(clusterItems);
        } else {
            // No fix yet, so this repeats the same rebuild without distances or sorting.
            clusterItems = new ArrayList<>();
            if (outlets == null)
                return;

            outletAdapter.replaceData(outlets);
            outletAdapter.setSelectedPosition(0);

            for (Outlet outlet : outlets) {
                OutletClusterItem item = new OutletClusterItem(
                        new LatLng(outlet.getOutlet_longitude(), outlet.getOutlet_latitude()),
                        outlet.getOutlet_address(),
                        R.drawable.red_marker,
                        outlet.getId(),
                        outlet.getOutlet_name(),
                        outlet.getOutlet_closetime(),
                        outlet.getOutlet_has_spicy_pot(),
                        outlet.getTop_category_id()
                );
                clusterItems.add(item);
            }

            updateClusterMap(clusterItems);
        }

        // After a completed redraw, the fused updates for locationCallback are stopped; the early
        // returns above leave them registered.
        if (locationClient == null)
            return;

        locationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Adds to the current clusterManager, so updateClusterMap must create it first. Nothing is
     * drawn until cluster() runs.
     */
    private void addClusterItems(List<OutletClusterItem> clusterItems) {
        for (OutletClusterItem item : clusterItems) {
            clusterManager.addItem(item);
        }
    }

    /**
     * A new renderer is made for each ClusterManager. Its super constructor reads getGoogleMap()
     * and clusterManager, so both must already hold the current map and manager.
     */
    private class OutletClusterRenderer extends DefaultClusterRenderer<OutletClusterItem> {
        private final MarkerIconFactory iconGenerator;
        private final MarkerIconFactory labelIconGenerator;
        private final ImageView iconImageView;
        private final ImageView labelImageView;
        private final int iconSize;

        /**
         * iconGenerator wraps a padded ImageView of custom_icon_size. labelIconGenerator wraps the
         * marker_cluster layout and keeps its image view to receive combined icons.
         */
        public OutletClusterRenderer() {
            super(getApplicationContext(), getGoogleMap(), clusterManager);

            iconGenerator = new MarkerIconFactory(getApplicationContext());
            labelIconGenerator = new MarkerIconFactory(getApplicationContext());
            View clusterView = getLayoutInflater().inflate(R.layout.marker_cluster, null);

            labelIconGenerator.setContentView(clusterView);
            labelImageView = (ImageView) clusterView.findViewById(R.id.image);
            iconImageView = new ImageView(getApplicationContext());
            iconSize = (int) getResources().getDimension(R.dimen.custom_icon_size);
            iconImageView.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
            int shapePadding = (int) getResources().getDimension(R.dimen.custom_icon_padding);
            iconImageView.setPadding(shapePadding, shapePadding, shapePadding, shapePadding);
            iconGenerator.setContentView(iconImageView);
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<OutletClusterItem> cluster, MarkerOptions object) {
            // Caps the initial capacity at 4: a 10-item cluster starts with room for 4, but every
            // item's icon is still added.
            final List<Drawable> clusterIcons = new ArrayList<>(Math.min(4, cluster.getSize()));
            int width = iconSize;
            int height = iconSize;

            for (OutletClusterItem p : cluster.b()) {
                Drawable cp = getResources().getDrawable(p.category_icon);
                cp.setBounds(0, 0, width, height);
                clusterIcons.add(cp);
            }

            Drawable icon = new MultiDrawable(clusterIcons);
            icon.setBounds(0, 0, width, height);
            labelImageView.setImageDrawable(icon);

            labelIconGenerator.makeIcon(String.valueOf(cluster.getSize()));
            object.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_marker));
        }

        /**
         * Returning false makes the renderer draw every outlet as its own marker, never a grouped
         * one, however close they are.
         */
        @Override
        protected boolean shouldRenderAsCluster(Cluster<OutletClusterItem> cluster) {
            return false;
        }

        /**
         * Each outlet marker uses the red_marker resource and the item's title, which the info
         * window shows.
         */
        @Override
        protected void onBeforeClusterItemRendered(OutletClusterItem observe, MarkerOptions object) {
            iconImageView.setImageResource(observe.category_icon);
            iconGenerator.makeIcon();

            object.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_marker))
                    .title(observe.title);
        }
    }

    /**
     * Toasts the cluster size and the first element's title, then fits the camera to all item
     * positions with 100 px padding. newLatLngBounds throws before the map is laid out, so the
     * exception is caught. Returning true consumes the click.
     */
    @Override
    public boolean onClusterClick(Cluster<OutletClusterItem> cluster) {
        String firstName = cluster.b().iterator().next().title;
        Toast.makeText(getApplicationContext(), cluster.getSize() + " (Outlet: " + firstName + ")", Toast.LENGTH_SHORT).show();

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.b()) {
            builder.include(item.getPosition());
        }

        final LatLngBounds bounds = builder.build();
        try {
            getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<OutletClusterItem> cluster) {

    }

    /**
     * Matches by outlet name: the first outlet with an equal name is highlighted and scrolled to,
     * and row 0 is used if none matches. Returning false lets the map also apply its default
     * marker-click behaviour.
     */
    @Override
    public boolean onClusterItemClick(OutletClusterItem observe) {
        if (outlets != null) {
            // Select the outlet with the marker's name, or the first one if none matches
            int position = 0;
            for (int i = 0; i < outlets.size(); i++) {
                if (outlets.get(i).getOutlet_name().equals(observe.name)) {
                    position = i;
                    break;
                }
            }
            outletAdapter.setSelectedPosition(position);
            this.recyclerView.scrollToPosition(position);
            return false;
        }
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(OutletClusterItem observe) {
    }

    // Haversine distance in kilometres
    public double calculateDistance(double longitude1, double longitude2, double latitude1, double latitude2) {
        // Mean Earth radius in km. The first two arguments enter the formula as the two latitudes
        // in degrees (their cosines are taken) and the last two as longitudes. For example, one
        // degree apart in the first pair gives c ≈ 0.017453 rad, about 111.19 km.
        final int R = 6371;

        double latDistance = (longitude2 - longitude1) * Math.PI / 180;
        double lonDistance = (latitude2 - latitude1) * Math.PI / 180;
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(longitude1 * Math.PI / 180) * Math.cos(longitude2 * Math.PI / 180) * Math.sin(lonDistance / 2)
                * Math.sin(lonDistance / 2);

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c;
        return distance;
    }

    /**
     * Used for network errors raised by the outlet click handler and by showOutlets.
     */
    @Override
    public void showMessage(String message) {
        MessageBoxUtils.showTopMessage(context, "Outlet map", message, 5000);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * A non-null list replaces outlets and is drawn. A null one re-requests the selected tab's set
     * at once, and errorCount limits the message to the first failure: three null results give one
     * message and three new requests.
     */
    @Override
    public void showOutlets(List<Outlet> outlets) {
        if (outlets != null) {
            this.outlets = outlets;
            refreshOutletMarkers();
        }
        else {
            if (errorCount == 0)
                showMessage("Net connection error");

            if (tabLayout.getSelectedTabPosition() == 0) {
                presenter.loadOutlets("0,2");
            } else {
                presenter.loadOutlets("1,2");
            }

            errorCount++;
        }
    }

    /**
     * Clears the markers drawn before (another tab's outlets), then creates a new ClusterManager
     * and wires it to the map's camera-idle, marker-click and info-window listeners, replacing
     * earlier ones. The renderer is set before items are added.
     */
    protected void updateClusterMap(List<OutletClusterItem> clusterItems2) {
        // There is no map before onMapReady, but onMapReady calls refreshOutletMarkers again, so
        // outlets that loaded earlier still get drawn.
        if (getGoogleMap() == null)
            return;
        if (getGoogleMap() != null)
            getGoogleMap().clear();
        // The manager must be assigned before the renderer is built, because
        // OutletClusterRenderer's constructor reads the clusterManager field.
        clusterManager = new ClusterManager<>(this, getGoogleMap());
        clusterManager.setRenderer(new OutletClusterRenderer());
        if (getGoogleMap() != null) {
            getGoogleMap().setOnCameraIdleListener(clusterManager);
            getGoogleMap().setOnMarkerClickListener(clusterManager);
            getGoogleMap().setOnInfoWindowClickListener(clusterManager);
        }

        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterInfoWindowClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setOnClusterItemInfoWindowClickListener(this);
        addClusterItems(clusterItems2);
        clusterManager.cluster();
        LatLng sydney;
        // With a fix, a "Marker of me" marker is added after the clear and the camera centres on
        // the device. Otherwise the camera moves to a fixed fallback point, different from the
        // starting point in onMapReady.
        if (latitude != 0) {
            sydney = new LatLng(latitude, longitude);
            googleMap.addMarker(new MarkerOptions().position(sydney).title("Marker of me"));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        } else {
            sydney = new LatLng(1.31889, 103.89257);
            if (googleMap == null)
                return;

            googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        }

        // Both branches end at zoom level 14.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(14.0f));
    }

    /**
     * Returns null until onMapReady has run.
     */
    protected GoogleMap getGoogleMap() {
        return this.googleMap;
    }

    /**
     * Unregisters the receiver from initData and removes any LocationManager listener that is
     * still registered; listeners that already fired have removed themselves.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null && gpsListener != null)
            locationManager.removeUpdates(gpsListener);
        if (locationManager != null && networkListener != null)
            locationManager.removeUpdates(networkListener);
    }

    /**
     * Requests location before storing the map, since those results arrive later, after googleMap
     * is set. The camera starts at a fixed point at zoom 14, and refreshOutletMarkers draws
     * outlets that arrived before the map was ready.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        requestLastLocation();

        this.googleMap = googleMap;
        LatLng sydney = new LatLng(1.35899, 103.75104);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(14.0f));
        refreshOutletMarkers();
    }
}
