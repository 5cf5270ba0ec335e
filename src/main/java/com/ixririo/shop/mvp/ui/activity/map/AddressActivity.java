/*
 * Lets the user pick a delivery address on a Google map, fill in unit, company and comment fields,
 * and return them all to the caller as an activity result. When the map is ready it centres on a
 * fixed point, then gets the device position from the fused client's last fix or, failing that,
 * from GPS and network LocationManager listeners, and places a marker there. Taps, camera moves
 * and text searches store coordinates in the shared latitude and longitude fields and post codes
 * to a main-thread Handler. The Handler starts worker threads that call the Android Geocoder, and
 * they post the resulting text back. The ownCameraMoves counter keeps the screen's own camera
 * moves from overwriting an address loaded from preferences.
 */
package com.ixririo.shop.mvp.ui.activity.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.AddressComponent2;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.presenter.AddressPresenter;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter;
import com.ixririo.shop.mvp.utils.AlertMessage;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.NetworkConnectChangedReceiver;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.FormBinding;
import app.binding.ToolbarHeaderBinding;
import app.contract.CartView;
import app.di.AddressModule;
import icon.MarkerIconFactory;
import clustering.OutletClusterItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own map-ready callback and as the listener for cluster and cluster-item clicks and
 * info-window clicks; setupMap registers it with each new ClusterManager.
 */
public class AddressActivity extends BaseMvpActivity<AddressPresenter> implements OnMapReadyCallback, CartView
        , ClusterManager.OnClusterClickListener<OutletClusterItem>
        , ClusterManager.OnClusterInfoWindowClickListener<OutletClusterItem>
        , ClusterManager.OnClusterItemClickListener<OutletClusterItem>
        , ClusterManager.OnClusterItemInfoWindowClickListener<OutletClusterItem>{


    /**
     * Set by initLayout; initData dereferences it to reach every view below, so it has to be set
     * before initData runs.
     */
    FormBinding binding;

    TextView titleView;
    TextView addressView;
    TextView subtitleView;
    LinearLayout addressLayout;
    EditText houseNumberEdit;
    EditText companyEdit;
    EditText commentEdit;
    Button submitButton;

    EditText searchEdit;
    Button searchButton;

    OutletAdapter outletAdapter;

    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private LocationListener gpsListener;
    private LocationListener networkListener;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    IntentFilter intentFilter;
    NetworkConnectChangedReceiver networkReceiver;

    /**
     * Set by the first accepted fix from any source; startLocationUpdates and the LocationManager
     * listeners return early once it is true.
     */
    private boolean locationFound = false;
    private Random random = new Random(1984);
    /**
     * The address text the screen returns on submit. The edit dialog, the post-code dialog and the
     * geocode results on the Handler write it, but msgAddressFound writes it only while it is
     * still empty.
     */
    private String address = "";
    // The delivery address loaded from preferences.
    private String savedAddress = "";
    // Camera moves the screen makes itself (not the user) whose camera change has not come yet.
    private int ownCameraMoves = 0;
    private String searchQuery = "";
    String houseNumber = "";
    String company = "";
    String comment = "";
    /**
     * Cleared when a search is sent and set again when its result message arrives.
     */
    private boolean canSearch = true;
    /**
     * Starts empty and is overwritten by each geocoder result, which makes it null when that
     * result has no postal code; submit asks for a post code only in that null case.
     */
    String postCode="";
    /**
     * Built from latitude and longitude before each geocode message is sent; msgInitLocate is
     * dropped while it is null.
     */
    public Barcode.GeoPoint selectedPoint;
    private String firstEncoded = "ZmZmNWY1MzYtN2RmMC0=";
    private String secondEncoded = "NDY3NDE5YjgtOWIwMS0=";
    private int stateFlag = 0;
    /**
     * Message codes for the Handler. The locate, search and tap request codes each start a worker
     * thread, and the other codes carry that worker's String result back to the main thread.
     */
    public final int msgInitLocate = 10001;
    public final int msgAddressFound = 10002;
    public final int msgUnused = 10003;
    public final int msgSearchMapResult = 10004;
    public final int msgSearchGeocode = 10005;
    public final int msgTapGeocode = 10006;
    public final int msgTapTextResult = 10007;
    public final int msgNetError = 10008;

    /**
     * Runs on a worker thread started by msgInitLocate. It counts as online only when either
     * cached connectivity flag is a true Boolean; if both are missing or false it sends
     * msgNetError with an empty string. Otherwise it reverse-geocodes and sends msgAddressFound,
     * even when both tries give an empty string.
     */
    Runnable initialLocateTask = new Runnable() {
        public void run() {
            String addrStr = "";
            boolean ok = false;
            Boolean networkOK = (Boolean)BaseApp.getInstance().getCache("ConnectedWifi");
            Boolean mobileOK = (Boolean)BaseApp.getInstance().getCache("ConnectedMobile");

            if((networkOK != null && networkOK.booleanValue()) || (mobileOK != null && mobileOK.booleanValue())) {
                addrStr = reverseGeocodeAt(selectedPoint);
                ok = true;

                // retry once when the geocoder returns no address
                if((addrStr.equals(""))) {
                    addrStr = reverseGeocodeAt(selectedPoint);
                }
            }

            Message msg = new Message();
            msg.what = (ok) ? msgAddressFound : msgNetError;
            msg.obj = addrStr;
            handler.sendMessage(msg);
        }
    };

    /**
     * Same steps as initialLocateTask, including one retry on an empty result, but reports through
     * msgTapTextResult, which shows a failure toast on an empty string rather than ignoring it.
     */
    Runnable tapGeocodeTask = new Runnable() {
        public void run() {
            String addrStr = "";
            boolean ok = false;
            Boolean networkOK = (Boolean)BaseApp.getInstance().getCache("ConnectedWifi");
            Boolean mobileOK = (Boolean)BaseApp.getInstance().getCache("ConnectedMobile");

            if((networkOK != null && networkOK.booleanValue()) || (mobileOK != null && mobileOK.booleanValue())) {
                addrStr = reverseGeocodeAt(selectedPoint);
                ok = true;

                if((addrStr.equals(""))) {
                    addrStr = reverseGeocodeAt(selectedPoint);
                }


            }

            Message msg = new Message();
            msg.what = (ok) ? msgTapTextResult : msgNetError;
            msg.obj = addrStr;
            handler.sendMessage(msg);
        }
    };

    /**
     * Geocodes searchQuery, which the search button sets just before sending msgSearchGeocode. No
     * retry is made. On a match geocodeQuery has already moved latitude and longitude, and
     * msgSearchMapResult reads them.
     */
    Runnable searchGeocodeTask = new Runnable() {
        public void run() {
            String addrStr = "";
            boolean ok = false;
            Boolean networkOK = (Boolean)BaseApp.getInstance().getCache("ConnectedWifi");
            Boolean mobileOK = (Boolean)BaseApp.getInstance().getCache("ConnectedMobile");

            if((networkOK != null && networkOK.booleanValue()) || (mobileOK != null && mobileOK.booleanValue())) {
                addrStr = geocodeQuery(searchQuery);
                ok = true;
            }

            Message msg = new Message();
            msg.what = (ok) ? msgSearchMapResult : msgNetError;
            msg.obj = addrStr;
            handler.sendMessage(msg);
        }
    };

    /**
     * The single position marker. The first tap or camera change adds it and later ones slide it
     * with animateMarker, while setupMap and a search result each add a fresh one.
     */
    Marker marker = null;
    /**
     * Created on the thread that constructs the activity, so handleMessage runs on the main
     * thread; worker threads touch the views only through the result messages sent here.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            Toast toast = null;

            switch(msg.what) {
                case msgInitLocate:
                    if(selectedPoint == null)
                        break;

                    new Thread(initialLocateTask).start();
                    break;

                // Fills only an empty address, so an address loaded from preferences or typed by
                // the user is not replaced by the address of the device position.
                case msgAddressFound:
                    if(address.equals(""))
                    {
                        addressView.setText((String)msg.obj);
                        address = (String)msg.obj;
                    }
                    break;

                case msgSearchGeocode:
                    new Thread(searchGeocodeTask).start();
                    break;

                // geocodeQuery has moved latitude and longitude to the matched place. map.clear
                // drops the old marker before the new one is added. This moveCamera does not raise
                // ownCameraMoves, so the camera change it causes reverse-geocodes the same centre
                // again through msgTapGeocode.
                case msgSearchMapResult:
                    canSearch = true;

                    if(!((String)msg.obj).equals("")) {
                        addressView.setText((String) msg.obj);
                        address = (String)msg.obj;
                        LatLng latLng = new LatLng(latitude,longitude);

                        map.clear();
                        marker = map.addMarker(new MarkerOptions()
                                .position(latLng)
                                .anchor(0.5f, 1.0f) // Anchors the marker at its bottom centre
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                                .title("Marker of me"));
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                    } else {
                        toast = Toast.makeText(getApplicationContext(), "Search address failure", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
                        toast.show();
                    }
                    break;

                case msgTapGeocode:
                    new Thread(tapGeocodeTask).start();
                    break;

                // Unlike msgAddressFound, this replaces any current address, including a saved
                // one.
                case msgTapTextResult:
                    if(!((String)msg.obj).equals("")) {
                        addressView.setText((String) msg.obj);
                        address = (String)msg.obj;
                    } else {
                        toast = Toast.makeText(getApplicationContext(), "Search address failure", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, -150);
                        toast.show();
                    }
                    break;

                case msgNetError:
                    toast = Toast.makeText(getApplicationContext(), "Net Connection Error", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, -150);
                    toast.show();
                    break;

                default:break;
            }
        }};

    /**
     * Current point of interest, shared by location callbacks, map taps, camera changes and
     * geocodeQuery, which writes them from a worker thread. setupMap treats a latitude of exactly
     * 0.0 as no position yet.
     */
    private double latitude;
    private double longitude;
    /**
     * Called at the end of onMapReady, so map is set before any resulting updateMap. With
     * fine-location permission it asks the fused client for its last fix. Without it, it requests
     * fine and coarse location under request code 1, which onRequestPermissionsResult handles.
     */
    private void requestLastLocation() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {

            locationClient.getLastLocation().addOnSuccessListener(this, location -> applyLocation(location));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }


    /**
     * A null last fix, which the fused client returns when it holds none, falls back to live
     * LocationManager updates.
     */
    private void applyLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            locationFound = true;
            updateMap();
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Same steps as applyLocation; this is the callback used after the permission dialog grants
     * access.
     */
    private void applyPermittedLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            locationFound = true;
            updateMap();
        } else {
            startLocationUpdates();
        }
    }



    /**
     * Reached only from applyLocation and applyPermittedLocation, which run after a permission
     * check or grant. Registers GPS and network listeners with a 0 ms interval and 0 m distance.
     * The first fix sets locationFound, and later callbacks return early. onDestroy removes them.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (locationFound == true)
            return;

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // A null location still calls updateMap, which moves to setupMap's fallback centre if
            // latitude was never set.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
                    gpsListener = new LocationListener(){

                        public void onLocationChanged(Location location) {
                            if (locationFound == true)
                                return;

                            if (location == null) {
                                Toast.makeText(getApplicationContext(), "have not location", Toast.LENGTH_SHORT).show();
                            } else {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                locationFound = true;
                            }
                            updateMap();
                        }

                        public void onProviderDisabled(String provider) {

                        }
                        public void onProviderEnabled(String provider) {

                        }
                        public void onStatusChanged(String provider, int status, Bundle extras) {


                        }
                    }
            );
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
                    networkListener = new LocationListener(){

                        // Unlike the GPS listener, this sets locationFound only after updateMap,
                        // and a null location returns without setting it, so later callbacks still
                        // run.
                        public void onLocationChanged(Location location) {

                            if (locationFound == true)
                                return;

                            if (location == null)
                            {
                                Toast.makeText(getApplicationContext(), "have not location", Toast.LENGTH_SHORT).show();
                                updateMap();
                                return;

                            }
                            else
                            {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();

                            }
                            updateMap();
                            locationFound = true;
                        }

                        public void onProviderDisabled(String provider) {

                        }
                        public void onProviderEnabled(String provider) {

                        }
                        public void onStatusChanged(String provider, int status, Bundle extras) {


                        }
                    }
            );

        }
    }

    /**
     * Passes no items; setupMap rebuilds the cluster manager and the marker from the latitude and
     * longitude fields.
     */
    private void updateMap() {
        setupMap(null);
    }

    private GoogleMap map;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The header's subtitleText shows the screen title and its titleText is cleared.
        ToolbarHeaderBinding includedLayout = binding.includedLayout;
        titleView = includedLayout.subtitleText;
        addressView = binding.firstText;
        subtitleView = includedLayout.titleText;
        addressLayout = binding.firstLayout;
        houseNumberEdit = binding.thirdInput;
        companyEdit = binding.secondInput;
        commentEdit = binding.firstInput;
        submitButton = binding.secondButton;

        searchEdit = binding.fifthInput;
        searchButton = binding.firstButton;

        titleView.setText("Edit Address");
        subtitleView.setText("");

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map))
                .getMapAsync(this);

        // The fused client serves requestLastLocation and the permission-result path; the request
        // asks for high accuracy every 20 s.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(20 * 1000);
        // Takes the first non-null location of a batch, marks the position found and redraws the
        // map; a null result is ignored.
        locationCallback = new LocationCallback(){

            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location == null) {

                        continue;
                    }

                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    locationFound = true;
                    updateMap();
                    break;
                }
            }
        };

        // The comment comes from the launching intent, while address, house number and company
        // come from the UserInfo preferences. savedAddress keeps the loaded address so that camera
        // changes can tell whether it is still shown.
        comment = getIntent().getStringExtra("delivery_comment");

        SharedPreferences userInfo = this.getSharedPreferences("UserInfo", MODE_PRIVATE);
        address = userInfo.getString("delivery_address", "").toString();
        savedAddress = address;
        houseNumber = userInfo.getString("delivery_house_number", "").toString();
        company = userInfo.getString("delivery_company", "").toString();

        addressView.setText(address);
        houseNumberEdit.setText(houseNumber);
        companyEdit.setText(company);
        commentEdit.setText(comment);

        // Listens for connectivity and Wi-Fi state broadcasts until onDestroy unregisters it.
        networkReceiver = new NetworkConnectChangedReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        this .registerReceiver(networkReceiver, intentFilter);

        // Opens a dialog pre-filled with the current address. saveAddress rejects empty text with
        // a message. Otherwise it sets address and the view, but not the preferences or
        // savedAddress, so any later camera change re-geocodes and replaces it.
        addressLayout.setOnClickListener(new View.OnClickListener() {

            private void saveAddress(View v, DialogInterface dialog, int which) {
                String address = ((EditText) v.findViewById(R.id.et_URL)).getText().toString();

                if (TextUtils.isEmpty(address) ) {
                    showMessage("Address can not be null!");
                    return;
                }

                AddressActivity.this.address = address;

                addressView.setText(address);
            }

            @Override
            public void onClick(View v) {

                View addressEditView = LayoutInflater.from(context).inflate(R.layout.adapter_set_modify, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Edit Address");
                builder.setView(addressEditView);
                if(!address.equals("")) {
                    ((EditText) addressEditView.findViewById(R.id.et_URL)).setText(address);
                }
                builder.setPositiveButton("Modify", (dialog, which) -> saveAddress(addressEditView, dialog, which));
                builder.create().show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            // Replaces the last space-separated token of address with the entered code. Splitting
            // on single spaces keeps the empty tokens between double spaces, so the join preserves
            // them: "A  B  C 111" with code "999" becomes "A  B  C 999". An address without a
            // space is left unchanged.
            private void savePostCode(View v, DialogInterface dialog, int which) {
                String post_code = ((EditText) v.findViewById(R.id.et_URL)).getText().toString();

                if (TextUtils.isEmpty(post_code) ) {
                    showMessage("Post Code can not be null!");
                    return;
                }

                postCode = post_code;

                String[] parts = address.split(" ");

                if(parts != null && parts.length > 1) {
                    String addressString = "";
                    for(int i = 0; i < parts.length - 1; i++) {
                        if(i == 0) {
                            addressString = parts[i];
                        } else {
                            addressString += " " + parts[i];
                        }
                    }
                    addressString += " " + postCode;
                    address = addressString;
                }
                addressView.setText(address);
            }


            // Checks in order that the address is non-empty, that the house number is non-blank
            // and then whether postCode is null, which opens the post-code dialog and returns, so
            // a second tap is needed to submit. On success the trimmed fields and the post code go
            // back to the caller with RESULT_OK and the screen finishes.
            @Override
            public void onClick(View v) {
                if (address.equals("")) {
                    new AlertMessage(context, "Notification", "Address must be not null!", new Handler(Looper.getMainLooper()), 2);
                    return;
                }

                if(houseNumberEdit.getText().toString().trim().equals("")) {
                    new AlertMessage(context, "Notification", "Floor/Unit must be not null!", new Handler(Looper.getMainLooper()), 2);
                    return;
                }

                if(postCode == null) {
                    View addressEditView = LayoutInflater.from(context).inflate(R.layout.adapter_set_modify, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Edit Post Code");
                    builder.setView(addressEditView);
                    builder.setPositiveButton("Modify", (dialog, which) -> savePostCode(addressEditView, dialog, which));
                    builder.create().show();
                    return;
                }

                Intent data = new Intent();
                data.putExtra("address", address);
                data.putExtra("house_number", houseNumberEdit.getText().toString().trim());
                data.putExtra("company", companyEdit.getText().toString().trim());
                data.putExtra("comment", commentEdit.getText().toString().trim());
                data.putExtra("post_code", postCode);

                setResult(RESULT_OK, data);
                finish();
            }
        });

        // A blank query sends nothing and leaves canSearch as it was.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = searchEdit.getText().toString().trim();

                if(!query.equals("")) {
                    searchQuery = query;
                    handler.sendEmptyMessage(msgSearchGeocode);

                    canSearch = false;
                }
            }
        });
    }


    /**
     * Null until onMapReady stores the map.
     */
    protected GoogleMap getGoogleMap() {
        return map;
    }

    /**
     * Replaced on each setupMap call; the renderer constructor reads it, so it is assigned before
     * the renderer is built.
     */
    private ClusterManager<OutletClusterItem> mClusterManager;
    /**
     * Toasts the cluster size and the first item's title, then animates the camera to fit every
     * item with 100 px padding. Returning true tells the cluster manager the click is handled.
     * Exceptions from the camera update, such as a bounds update before the map is laid out, are
     * printed and not thrown.
     */
    @Override
    public boolean onClusterClick(Cluster<OutletClusterItem> cluster) {
        String names = cluster.getItems().iterator().next().title;

        Toast.makeText(getApplicationContext(), cluster.getSize() + " (Outlet: " + names + ")",
                Toast.LENGTH_SHORT).show();

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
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

    @Override
    public void onClusterItemInfoWindowClick(OutletClusterItem outletClusterItem) {

    }

    private List<Outlet> outlets;

    /**
     * Returning false leaves the marker click to the map's default handling.
     */
    @Override
    public boolean onClusterItemClick(OutletClusterItem outletClusterItem) {
        Outlet outlet = null;
        if(outlets != null) {
            for (int i = 0; i < outlets.size(); i++) {
                if ((outlets.get(i)).getOutlet_name().equals(((OutletClusterItem) outletClusterItem).name)) {
                    outlet = outlets.get(i);
                    break;
                }
            }
        }

        return false;
    }

    /**
     * Draws outlet items with the red_marker resource. The constructor prepares one icon factory
     * for single items and one built on the inflated multi_profile view for clusters, both sized
     * from custom_icon_size and custom_icon_padding.
     */
    private class OutletClusterRenderer extends DefaultClusterRenderer<OutletClusterItem> {
        private final MarkerIconFactory singleIconFactory;
        private final MarkerIconFactory clusterIconFactory ;
        private final ImageView clusterImage;
        private final ImageView singleImage;
        private final int iconSize;
        public OutletClusterRenderer() {
            super(getApplicationContext(), getGoogleMap(), mClusterManager);
            singleIconFactory = new MarkerIconFactory(getApplicationContext());
            clusterIconFactory = new MarkerIconFactory(getApplicationContext());

            View multiProfile = getLayoutInflater().inflate(R.layout.multi_profile, null);
            clusterIconFactory.setContentView(multiProfile);
            clusterImage = (ImageView) multiProfile.findViewById(R.id.image);
            singleImage = new ImageView(getApplicationContext());
            iconSize = (int) getResources().getDimension(R.dimen.custom_icon_size);
            singleImage.setLayoutParams(new ViewGroup.LayoutParams(iconSize,iconSize));
            int padding = (int) getResources().getDimension(R.dimen.custom_icon_padding);
            singleImage.setPadding(padding, padding, padding, padding);
            singleIconFactory.setContentView(singleImage);
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<OutletClusterItem> cluster, MarkerOptions markerOptions) {
            List<Drawable> drawables = new ArrayList<>(Math.min(4, cluster.getSize()));
            int width = iconSize;

            for (OutletClusterItem item : cluster.getItems()) {
                Drawable drawable = getResources().getDrawable(item.category_icon);
                drawable.setBounds(0, 0, width, width);
                drawables.add(drawable);
            }
            Drawable combined = new MultiDrawable(drawables);
            combined.setBounds(0, 0, width, width);

            clusterImage.setImageDrawable(combined);
            clusterIconFactory.makeIcon(String.valueOf(cluster.getSize()));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_marker));
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster a) {
            return false;
        }

        @Override
        protected void onBeforeClusterItemRendered(OutletClusterItem item, MarkerOptions markerOptions) {
            singleImage.setImageResource(item.category_icon);
            singleIconFactory.makeIcon();

            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_marker)).title(item.title);
        }
    }


    /**
     * Needs map to be set, because it registers camera-idle, marker-click and info-window
     * listeners on it. Each call builds a new ClusterManager and renderer and rebinds those
     * listeners to them.
     */
    protected void setupMap(List<OutletClusterItem> items) {

        mClusterManager = new ClusterManager<OutletClusterItem>(this, getGoogleMap());
        mClusterManager.setRenderer(new OutletClusterRenderer());

        getGoogleMap().setOnCameraIdleListener(mClusterManager);
        getGoogleMap().setOnMarkerClickListener(mClusterManager);
        getGoogleMap().setOnInfoWindowClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterInfoWindowClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);

        // A known position starts msgInitLocate, which fills address only if it is empty, and adds
        // a new marker. Both camera moves raise ownCameraMoves first, so the camera change they
        // cause keeps a saved address. With no position the camera goes to a fixed fallback centre
        // at zoom 19, provided the map exists.
        if(latitude != 0.0) {
            selectedPoint = new Barcode.GeoPoint(latitude, longitude);
            handler.sendEmptyMessage(msgInitLocate);
            LatLng latLng = new LatLng(latitude, longitude);
            marker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5f, 1.0f) // Anchors the marker at its bottom centre
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    .title("Marker of me"));
            ownCameraMoves++;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
        } else {
            LatLng latLng = new LatLng(1.31889, 103.89257);
            if(map != null) {
                ownCameraMoves++;
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
            }
        }

    }




    /**
     * Slides the marker linearly over 500 ms, repositioning it every 16 ms on a handler of the
     * calling thread that hides the activity's handler field. With t = elapsed / 500, 250 ms gives
     * t = 0.5, the midpoint of start and target. Once t reaches 1 the marker is hidden if
     * hideMarker is set and shown otherwise.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = map.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * toPosition.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Takes the first result only, and sets postCode as a side effect. Returns "" on IOException
     * or when there is no result.
     * The format is "feature  thoroughfare  locality postcode", and a missing part appears as
     * "null".
     */
    private String reverseGeocodeAt(Barcode.GeoPoint point) {
        Geocoder geoCoder = new Geocoder(this.getBaseContext(), Locale.getDefault());

        String addressString = "";
        try {
            // The lookup uses the latitude and longitude fields, which callers copied into point
            // just before posting the geocode message.
            List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return addressString;
            }
            Address address = (Address) addresses.get(0);

            // A result without a postal code sets postCode to null, which makes submit ask for
            // one.
            postCode = address.getPostalCode();

            addressString = address.getFeatureName() + "  " + address.getThoroughfare() + "  "
                    + address.getLocality()
                    + " " + address.getPostalCode();

        } catch (IOException ex) {

        }

        return addressString;
    }

    /**
     * Runs on a worker thread. It fetches up to 10 candidates, keeps the first with country code
     * "SG", then reverse-geocodes that position to build the text. It sets latitude, longitude and
     * postCode as side effects, and returns "" when no candidate matches or the geocoder has no
     * address at its position.
     */
    public String geocodeQuery(String query_str) {
        if (query_str.equals("")) {
            return "";
        }



        String addressString = "";
        Locale locale = new Locale("eng", "SGP");
        Geocoder geoCoder = new Geocoder(this.getApplicationContext(), locale);

        try {
            List<Address> addresses = geoCoder.getFromLocationName(query_str, 10);
            Address address = null;

            if (addresses != null && addresses.size() > 0) {
                for(Address adr : addresses) {
                    if("SG".equals(adr.getCountryCode())) {
                        address = adr;
                        break;
                    }
                }
            } else {
                address = null;
            }

            if(address != null) {

                // These are written before the reverse lookup, so they move to the candidate even
                // if that lookup then returns no address.
                latitude = address.getLatitude();
                longitude = address.getLongitude();

                List<Address> addresses2 = geoCoder.getFromLocation(address.getLatitude(),
                        address.getLongitude(), 1);
                if (addresses2 == null || addresses2.isEmpty()) {
                    return addressString;
                }
                Address address2 = (Address) addresses2.get(0);

                String area = address2.getThoroughfare();

                String street = address2.getSubThoroughfare();
                String block = address2.getPremises();

                postCode = address2.getPostalCode();

                addressString = address2.getFeatureName() + "  " + address2.getThoroughfare() + "  "
                        + address2.getLocality()
                        + " " + address2.getPostalCode();
            }
        } catch (IOException ex) {
            // The Toast is shown on the main thread, so this worker thread returns.
            runOnUiThread(() -> {
                Toast toast = Toast.makeText(getApplicationContext(), "Search address failure", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
                toast.show();
            });
        }

        return addressString;

    }

    /**
     * Unregisters the receiver from initData and removes the LocationManager listeners that
     * startLocationUpdates registered; a listener field stays null when its provider was disabled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if(gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
        }
        if(networkListener != null) {
            locationManager.removeUpdates(networkListener);
        }
    }

    /**
     * Builds the injection component with an AddressModule bound to this activity and injects the
     * activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AddressComponent2.builder().appComponent(appComponent).module(new AddressModule(this)).build().inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Inflates the view binding that initData reads its views from and sets its root as the
        // content view.
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.form;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageBoxUtils.showTopMessage(context, "Demo Shop", message, 5);
    }

    @Override
    public boolean useFragment() {
        return true;
    }


    /**
     * Stores map first, because the listeners and setupMap use it. It then centres on a fixed
     * start point at zoom 19 and only after that asks for the device location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng point) {

                latitude = point.latitude;
                longitude = point.longitude;
                selectedPoint = new Barcode.GeoPoint(latitude, longitude);

                handler.sendEmptyMessage(msgTapGeocode);

                if(marker == null)
                {
                    marker = map.addMarker(new MarkerOptions()
                            .position(point)
                            .anchor(0.5f, 1.0f) // Anchors the marker at its bottom centre
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                            .title("Marker of me"));
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 19));
                }
                else
                {
                    animateMarker(marker, point, false);
                }
            }
        });

        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                LatLng centre = cameraPosition.target;

                latitude = centre.latitude;
                longitude = centre.longitude;
                selectedPoint = new Barcode.GeoPoint(latitude, longitude);

                // The screen's own moves leave the saved delivery address in place while it is
                // shown; other moves replace the address with the one at the new centre.
                boolean ownMove = ownCameraMoves > 0;
                if(ownMove) ownCameraMoves--;
                if(!ownMove || address.equals("") || !address.equals(savedAddress))
                    handler.sendEmptyMessage(msgTapGeocode);
                // The first change with no marker adds one at the centre; later changes slide it
                // there.
                if(marker == null)
                {
                    marker = map.addMarker(new MarkerOptions()
                            .position(centre)
                            .anchor(0.5f, 1.0f) // Anchors the marker at its bottom centre
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                            .title("Marker of me"));
                    ownCameraMoves++;
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 19));
                }
                else
                {
                    animateMarker(marker, centre, false);
                }
            }
        });

        LatLng latLng = new LatLng(1.35899, 103.75104);
        ownCameraMoves++;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));

        requestLastLocation();
    }

    /**
     * Only the first result, fine location, is checked. A grant repeats the last-location request
     * and logs a SecurityException if one is thrown. A denial does nothing, and any other request
     * code redraws the map from the current fields.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults != null && grantResults.length > 0 &&
                    grantResults[0] != PackageManager.PERMISSION_DENIED) {
                try {
                    locationClient.getLastLocation().addOnSuccessListener(this, location -> applyPermittedLocation(location));

                } catch (SecurityException ex) {
                    Log.d("DEBUGMAP", ex.getLocalizedMessage());
                }
            }
        } else {
            updateMap();
        }
    }
}
