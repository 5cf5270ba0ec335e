/*
 * Hosts the app's main screen: a five-tab bottom bar over five root fragments, plus startup work
 * that fills the shared BaseApp cache other screens read. initData runs the startup steps in
 * order. It sends the user to SplashActivity when no outlet is cached. Otherwise it counts cart
 * items in the local SQLite cart, asks the presenter for outlet, topping, delivery and invite-code
 * data, registers the Firebase token and starts location updates. Presenter results come back
 * through the MainView callbacks, which mostly write cache entries. Location fixes update the
 * latitude and longitude that showOutlets uses to rank outlets, and onDestroy removes the location
 * callback.
 */
package com.ixririo.shop.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.MainTabsBinding;
import app.contract.MainView;
import app.di.MessageModelModule;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Topping;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.presenter.MainPresenter;
import com.ixririo.shop.mvp.ui.activity.login.SplashActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.ui.fragments.CategoryFragment;
import com.ixririo.shop.mvp.ui.fragments.OrderListFragment;
import com.ixririo.shop.mvp.ui.fragments.SelfFragment;
import com.ixririo.shop.mvp.ui.fragments.VoucherFragment;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBar;
import com.ixririo.shop.mvp.utils.CartUtils;
import com.ixririo.shop.mvp.utils.CommonUtils;
import com.ixririo.shop.mvp.utils.DateTimeUtils;
import com.ixririo.shop.mvp.utils.LoginUtils;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.StatusBarUtils;

import statusbar.StatusBarStyle;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainPresenter>
        implements MainView {
    /**
     * Taken from the view binding at the start of initData, before initBottomBar adds tabs to it.
     */
    public BottomBar bottomBar;
    public q.rorbin.badgeview.a_2 badgeView;
    /**
     * Created in initBottomBar in bar order: home 0, voucher 1, cart 2, order 3, account 4.
     * cartTab shows the cart count badge, and showResult uses a non-null accountTab as its sign
     * that the bar was built.
     */
    public com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab homeTab, accountTab, voucherTab, cartTab,orderTab;
    /**
     * Copied from the "outlet_id" cache entry in initData. It goes into the cart SQL, the outlet
     * URL and the topping, size and delivery requests, and showOutlets compares it with the
     * nearest outlet's id.
     */
    private int outletId;
    private int cartCount = 0;
    /**
     * The client, request and callback are built near the end of initData, so they stay null if
     * initData returns early. onDestroy checks for that.
     */
    private FusedLocationProviderClient locationClient;
    private com.google.android.gms.location.LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Both are 0.0 until the first fix arrives. They are written by the last-location paths and
     * the periodic callback, and read by showOutlets.
     */
    private double latitude;
    private double longitude;
    /**
     * Inflated in initLayout; initData reads binding.bottomBar, so initLayout must have run first.
     */
    MainTabsBinding binding;

    @SuppressLint("CheckResult")
    private void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices return
        // here without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager.areNotificationsEnabled()) {
            return;
        }
        // Request code 0 is not handled in onRequestPermissionsResult, which only reacts to code
        // 1, so the result of this request is ignored.
        requestPermissions(new String[]{
                android.Manifest.permission.POST_NOTIFICATIONS
        }, 0);
    }

    /**
     * Static list that holds the live MainActivity at index 0. initData clears it and inserts the
     * new instance, and showResult reads index 0 instead of this.
     */
    public static List<MainActivity> instances = new ArrayList<MainActivity>();
    /**
     * Slot i holds the fragment for tab i. showHideFragment in the tab listener indexes this array
     * with the tab position.
     */
    private me.yokeyword.fragmentation.c_2[] fragments = new me.yokeyword.fragmentation.c_2[5];

    private void initFragments() {
        // After the activity is recreated, the fragment manager already holds the root fragments.
        // CategoryFragment is used as the marker, and the existing instances are reused instead of
        // stacking new copies. Only the fresh path loads them, with index 0 shown first.
        if (findFragment(CategoryFragment.class) == null) {
            fragments[0] = new CategoryFragment();
            fragments[1] = new VoucherFragment();
            fragments[2] = new CartFragment();
            fragments[3] = new OrderListFragment();
            fragments[4] = new SelfFragment();
            loadMultipleRootFragment(R.id.fl_container, 0, fragments);
        } else {
            fragments[0] = findFragment(CategoryFragment.class);
            fragments[1] = findFragment(VoucherFragment.class);
            fragments[2] = findFragment(CartFragment.class);
            fragments[3] = findFragment(OrderListFragment.class);
            fragments[4] = findFragment(SelfFragment.class);
        }
    }

    private boolean areNotificationsEnabled2() {
        // The compat call works on every API level, unlike requestNotificationPermission, which
        // only acts on API 33 and later.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    /**
     * A null last location leaves the coordinates unchanged and skips the reload. The outlet list
     * is reloaded because showOutlets ranks outlets using these coordinates.
     */
    private void updateLocation(Location lastLocation) {
        // A null last location leaves the coordinates unchanged and skips the reload.
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            if (presenter!=null) {
                presenter.loadOutletList();
            }
        }

    }

    /**
     * Same update as updateLocation, used on the path that runs right after the user grants
     * location permission.
     */
    private void updateLocationOnPermission(Location lastLocation) {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            if (presenter!=null) {
                presenter.loadOutletList();
            }
        }
    }

    /**
     * These static accessors let the anonymous LocationCallback read and write the private
     * coordinates of a given instance.
     */
    static double getLatitude(MainActivity act) {
        return act.latitude;
    }

    static double getLongitude(MainActivity act) {
        return act.longitude;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    static me.yokeyword.fragmentation.c_2[] getFragments(MainActivity act) {
        return act.fragments;
    }

    static void setLatitude(MainActivity act, double latitude) {
        act.latitude = latitude;
    }

    static void setLongitude(MainActivity act, double longitude) {
        act.longitude = longitude;
    }

    private void requestLocation() {

        // Only fine location is checked. When granted, the one-off last location triggers an
        // outlet reload, and periodic updates are delivered on the main looper. Otherwise both
        // permissions are requested with code 1, and onRequestPermissionsResult then repeats these
        // two calls.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnSuccessListener(this, location -> {
                updateLocation(location);
            });
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,},
                    1);
        }
    }

    private void initBottomBar() {
        // Fragments must exist before the listener below can index them.
        initFragments();

        homeTab = new com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab(context, R.drawable.icon_category_tab, "Home");
        voucherTab = new com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab(context, R.drawable.icon_bottom_voucher, "Voucher");
        cartTab = new com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab(context, R.drawable.icon_shopcart, "Cart  ");
        orderTab=new com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab(context, R.drawable.order_ic, "Order");
        accountTab = new com.ixririo.shop.mvp.ui.widget.bottombar.BottomBarTab(context, R.drawable.icon_account_tab, "Account");
        bottomBar.addItem(homeTab).addItem(voucherTab).addItem(cartTab).addItem(orderTab).addItem(accountTab);
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // A user who is not logged in can only stay on Home (position 0). Choosing any
                // other tab opens login instead of switching fragments.
                if (!LoginUtils.loginReady(context) && position > 0) {
                    LoginUtils.jumpLogin(context);
                } else {
                    showHideFragment(fragments[position], fragments[prePosition]);
                    // Showing a hidden fragment does not run its onResume, so the Account and
                    // Voucher tabs are refreshed by calling it directly each time they are shown.
                    if (position == 4) {
                        SelfFragment selfFragment = (SelfFragment) fragments[4];
                        selfFragment.onResume();
                    }
                    if (position == 1) {
                        VoucherFragment voucherFragment = (VoucherFragment) fragments[1];
                        voucherFragment.onResume();
                    }
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting a non-Home tab while logged out also goes to login.
                if (!LoginUtils.loginReady(context) && position > 0) {
                    LoginUtils.jumpLogin(context);
                }
            }
        });

    }

    protected void initStatusBar() {
        StatusBarStyle.apply(MainActivity.this, null);
        StatusBarUtils.setWindowStatusBarColor(context, R.color.toolbar_bg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bottomBar = binding.bottomBar;
        initStatusBar();
        initBottomBar();
        // Opens the local cart database, version 27. The same helper serves the CART count query
        // below and the INFO query later in initData.
        SQLiteOpenHelper myDataBaseHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);


        Object out = BaseApp.getInstance().getCache("outlet_id");
        // No cached outlet means the session is not set up. The previously registered MainActivity
        // is finished, the static cart fragment list is emptied and SplashActivity is started. The
        // return skips all later setup, including the location client.
        if (out == null) {
            if (instances != null && instances.size() > 0) {
                Activity activity = instances.get(0);
                if (activity != null) {
                    instances.clear();
                    activity.finish();
                }
            }
            /** 清空购物车界面**/
            if (CartFragment.instances != null && CartFragment.instances.size() > 0
                    && CartFragment.instances.get(0) != null) {
                CartFragment.instances.clear();
            }
            startActivity(new Intent(context, SplashActivity.class));
            return;
        } else {
            /** 计算购物车数量*/
            Object secondOut = BaseApp.getInstance().getCache("outlet_id");
            String sql = "";
            if (secondOut == null) {
                return;
            }
            outletId = (Integer) secondOut;
            // Sums item quantities for the current outlet only. For example, two CART rows with
            // counts 2 and 3 for outlet 7 give cartCount 5 and a badge of 5.
            sql = "select sum(count) from CART where outlet_id=" + outletId;
            SQLiteDatabase sqLiteDatabase = myDataBaseHelper.getWritableDatabase();
            Cursor cursor2 = sqLiteDatabase.rawQuery(sql, null);
            if (cursor2.moveToNext()) {
                cartCount = cursor2.getInt(0);
            } else {
                cartCount = 0;
            }
            cursor2.close();

            // A zero count leaves the cart badge untouched.
            if (cartCount != 0) {
                cartTab.setUnreadCount(cartCount);
            }

            Intent intent = getIntent();
            // Callers choose the starting tab with the "fragment_index" extra; without it the Home
            // tab (0) is selected.
            int index = intent.getIntExtra("fragment_index", 0);
            bottomBar.setCurrentItem(index);
        }
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            requestNotificationPermission();
        }
        badgeView = new q.rorbin.badgeview.e_2(context);
        if (presenter != null) {
            // The presenter calls below take today's local date as "yyyy-MM-dd", e.g. "2024-03-05"
            // style text.
            SimpleDateFormat s_f = new SimpleDateFormat("yyyy-MM-dd");
            String localDate = String.format("%s", s_f.format(new Date()));
            Object m_id = BaseApp.getInstance().getCache("member_id");
            int member_id;
            // Member-specific requests are made only when a member id is cached; the value is cast
            // as an Integer.
            if (m_id != null) {
                member_id = (int) m_id;
                presenter.updateInviteCode(1, member_id, 1, localDate, 1);
                presenter.loadDetail(member_id);
            }
            // The outlet detail URL embeds the id with a trailing slash; the result arrives in
            // showOutlet.
            String url = "/api/v1/outlet/outlet-simple/" + outletId +
                    "/";
            presenter.loadOutlet(url);
        }

        // Earlier entries are dropped without being finished here, so after this step index 0 is
        // always this instance, which showResult relies on.
        if (instances != null && instances.size() > 0) {

            for (int i = 0; i < instances.size(); i++) {
                Activity activity = instances.get(i);
            }
            instances.clear();

        }
        instances.add(0, this);
        if (presenter != null) {
            // The result arrives in showToppings, which caches it or requests again on null.
            presenter.loadToppings(0, 999, outletId);
        }


        // Notification channels exist from API 26. The channel is recreated on every start, which
        // Android treats as an update of the existing channel with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = getString(R.string.default_notification_channel_id);
            String channelTitle = getString(R.string.default_notification_channel_title);
            NotificationManager manager = getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
            }
        }

        FirebaseMessaging.getInstance().E("weather").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                String msg = getString(R.string.msg_subscribed);
                if (!task.isSuccessful()) {
                    msg = getString(R.string.msg_subscribe_failed);
                }
            }
        });

        // Read before the token request so the callback can see the value cached at startup.
        String device_token = (String) BaseApp.getInstance().getCache("device_token");
        // On success, the new token is saved to the "UserInfo" preferences and the cache in both
        // branches, and is sent through updateStatus when the user is logged in. A failure is only
        // logged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w("MainActivity", "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                String token = task.getResult().a();
                // 0 is sent as the member id when none is cached.
                int m_id = 0;
                if (BaseApp.getInstance().getCache("member_id") != null) {
                    m_id = (int) BaseApp.getInstance().getCache("member_id");
                }
                if (device_token != null) {
                    SharedPreferences.Editor editor = BaseApp.getContext().getSharedPreferences("UserInfo", MODE_PRIVATE).edit();
                    editor.putString("device_token", token);
                    // commit writes synchronously, so the preference is stored before updateStatus
                    // is called.
                    editor.commit();
                    BaseApp.getInstance().putCache("device_token", token);
                    if (LoginUtils.loginReady(context)) {
                        presenter.updateStatus(m_id, token, 0);
                    }
                } else {
                    SharedPreferences.Editor editor = BaseApp.getContext().getSharedPreferences("UserInfo", MODE_PRIVATE).edit();
                    editor.putString("device_token", token);
                    editor.commit();
                    BaseApp.getInstance().putCache("device_token", token);
                    if (LoginUtils.loginReady(context)) {
                        presenter.updateStatus(m_id, token, 0);
                    }
                }

                String msg = getString(R.string.msg_token_fmt, token);
            }
        });
        if (presenter != null) {

            // Delivery settings for the outlet; the response or its absence is handled in
            // showDeliverySet.
            presenter.queryDeliverySet(0.0F, 0.0F, outletId);

        }
        // Runs only when notifications are disabled for the app. It looks up the INFO row for the
        // cached member (0 when none) and parses column 2 as a "yyyy-MM-dd" date. Parse failures
        // are swallowed.
        if (!areNotificationsEnabled2()) {
            /**Check activities **/

            int mId = 0;
            if (BaseApp.getInstance().getCache("member_id") != null) {
                mId = (int) BaseApp.getInstance().getCache("member_id");
            }

            String infoSql = "select * from INFO where member_id=" + mId;
            SQLiteDatabase writableDatabase = myDataBaseHelper.getWritableDatabase();
            Cursor cursor = null;
            if (writableDatabase != null) {
                cursor = writableDatabase.rawQuery(infoSql, null);
            }
            if (cursor != null && cursor.moveToNext()) {
                String activityDate = cursor.getString(2);
                if (!TextUtils.isEmpty(activityDate)) {
                    try {

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date activity_date = sdf.parse(activityDate);
                        Date now = new Date();
                        long l = now.getTime() - activity_date.getTime();
                        // Integer division truncates to whole days. For example, a date three days
                        // ago, read at 15:00 today, gives about 3.6 days, so day becomes 3.
                        long day = l / 1000 / 60 / 60 / 24;

                    } catch (Exception ex) {

                    }
                }
            }
            // The cursor is closed whether or not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (presenter!=null) {
            presenter.loadSizeToppings(outletId,999);
        }
        locationClient= LocationServices.getFusedLocationProviderClient(this);
        // High-accuracy updates requested every 20,000 ms, that is every 20 seconds.
        locationRequest= com.google.android.gms.location.LocationRequest.create();
        locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(20000);
        // Stores the first non-null fix of each batch. Unlike updateLocation, it does not reload
        // outlets, so new coordinates only take effect at the next outlet list load.
        locationCallback=new LocationCallback(){
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location!=null) {
                        double lat = location.getLatitude();
                        double lng = location.getLongitude();
                         setLatitude(MainActivity.this, lat);
                         setLongitude(MainActivity.this, lng);
                        Log.d("location_r", getLatitude(MainActivity.this) + "     " + getLongitude(MainActivity.this));

                        break;
                    }

                }

            }
        };
        // Called last because it needs the client, request and callback built just above.
        requestLocation();


    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component, passing this activity to the module as its view, and
        // injects this activity.
        com.ixririo.shop.di.component.MainComponent
                .newBuilder()
                .setAppComponent(appComponent)
                .setMainModule(new MessageModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Inflates the binding and sets it as the content view directly. The layout id is still
        // returned to the caller.
        binding = MainTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.main_tabs;
    }

    @Override
    public void onOrderUpdated(String msg) {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showDeliverySet(DeliverySet response) {
        // Caches delivery settings for other screens, then builds "time_list" and
        // "time_frame_list". A null response stores fixed defaults instead: 10:00 to 20:00 in
        // 30-minute steps, 10 display days and today disabled.
        Date to_date = null, from_date = null;
        if (response != null) {
            BaseApp.getInstance().putCache("min_delivery_fee", new Float(response.getMin_delivery_fee()));
            BaseApp.getInstance().putCache("max_delivery_fee", new Float(response.getMax_delivery_fee()));
            BaseApp.getInstance().putCache("min_limit_minute", new Integer(response.getMin_limit_minute()));
            BaseApp.getInstance().putCache("max_limit_minute", new Integer(response.getMax_limit_minute()));
            BaseApp.getInstance().putCache("week_times_list", response.getDeliveryweektimes());
            BaseApp.getInstance().putCache("start_date", response.getStart_date());
            BaseApp.getInstance().putCache("end_date", response.getEnd_date());
            BaseApp.getInstance().putCache("max_show_days", response.getMax_show_days());
            BaseApp.getInstance().putCache("today_enable", response.getToday_enable());
            BaseApp.getInstance().putCache("interval_minute", response.getInterval_minute());
            BaseApp.getInstance().putCache("tomorrow_pickup_end_order_time", response.getTomorrow_pickup_end_order_time());
            BaseApp.getInstance().putCache("tomorrow_delivery_end_order_time", response.getTomorrow_delivery_end_order_time());
            BaseApp.getInstance().putCache("tomorrow_pickup_end_order_time_enable", response.getTomorrow_pickup_end_order_time_enable());
            BaseApp.getInstance().putCache("tomorrow_delivery_end_order_time_enable", response.getTomorrow_delivery_end_order_time_enable());
            String min_start_time = response.getMin_start_time();
            String max_end_time = response.getMax_end_time();
            int interval_minute = response.getInterval_minute();
            // Time slots are built only when both bounds are present. Otherwise only the scalar
            // settings above are cached.
            if (min_start_time != null && max_end_time != null) {
                if (interval_minute != 0) {
                    SimpleDateFormat s_f = new SimpleDateFormat("yyyy-MM-dd");
                    String localDate = String.format("%s", s_f.format(new Date()));
                    String start_time = localDate + " " + min_start_time;
                    String end_time = localDate + " " + max_end_time;

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        from_date = formatter.parse(start_time);
                        to_date = formatter.parse(end_time);
                    } catch (Exception ex) {

                    }
                    // If either time fails to parse, the method returns with the settings cached
                    // but no time lists built.
                    if (from_date == null || to_date == null) return;
                    // Minutes to milliseconds, e.g. 30 minutes gives 1,800,000 ms.
                    int step = interval_minute * 60 * 1000;
                    List<String> timeList = DateTimeUtils.getTimes(from_date, to_date, step);
                    List<String> StartEndTimeList = new ArrayList<>();
                    if (timeList != null) {
                        // The start time is placed first, and each adjacent pair then becomes one
                        // frame. For example, if the list is ["10:00","10:30","11:00"] after
                        // insertion, the frames are "10:00-10:30" and "10:30-11:00", always one
                        // fewer than the times.
                        timeList.add(0, min_start_time);
                        BaseApp.getInstance().putCache("time_list", timeList);
                        for (int i = 0; i < timeList.size(); i++) {
                            int j = i;
                            j = j + 1;
                            if (j < timeList.size()) {
                                StartEndTimeList.add(timeList.get(i) + "-" + timeList.get(j));
                            }

                        }
                        BaseApp.getInstance().putCache("time_frame_list", StartEndTimeList);
                    }
                } else {
                    // An interval of 0 gives a single frame covering the whole window, e.g.
                    // "10:00-20:00". "time_list" is not written in this branch.
                    List<String> StartEndTimeList = new ArrayList<>();
                    StartEndTimeList.add(min_start_time + "-" + max_end_time);
                    BaseApp.getInstance().putCache("time_frame_list", StartEndTimeList);
                }


            }

        } else {
            BaseApp.getInstance().putCache("min_delivery_fee", new Float(0));
            BaseApp.getInstance().putCache("max_delivery_fee", new Float(0));
            BaseApp.getInstance().putCache("min_limit_minute", new Integer(0));
            BaseApp.getInstance().putCache("max_limit_minute", new Integer(0));
            BaseApp.getInstance().putCache("week_times_list", new ArrayList<>());
            BaseApp.getInstance().putCache("start_date", new Date());
            BaseApp.getInstance().putCache("end_date", new Date());
            BaseApp.getInstance().putCache("max_show_days", new Integer(10));
            BaseApp.getInstance().putCache("today_enable", new Boolean(false));
            BaseApp.getInstance().putCache("interval_minute", new Integer(1));
            BaseApp.getInstance().putCache("tomorrow_pickup_end_order_time", new String("20:00"));
            BaseApp.getInstance().putCache("tomorrow_delivery_end_order_time", new String("20:00"));
            BaseApp.getInstance().putCache("tomorrow_pickup_end_order_time_enable", new Boolean(false));
            BaseApp.getInstance().putCache("tomorrow_delivery_end_order_time_enable", new Boolean(false));
            SimpleDateFormat s_f = new SimpleDateFormat("yyyy-MM-dd");
            String localDate = String.format("%s", s_f.format(new Date()));
            String start_time = localDate + " " + "10:00";
            String end_time = localDate + " " + "20:00";
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                from_date = formatter.parse(start_time);
                to_date = formatter.parse(end_time);
            } catch (Exception ex) {

            }
            if (from_date == null || to_date == null) return;
            // The fixed default step is 30 minutes, or 1,800,000 ms.
            List<String> timelist = DateTimeUtils.getTimes(from_date, to_date, 30 * 60 * 1000);
            List<String> HoursTimeList = new ArrayList<>();
            if (timelist != null) {
                // Same pairing as above. If the list is ["10:00","10:30",...,"20:00"], the frames
                // run "10:00-10:30" up to the last pair.
                timelist.add(0, "10:00");
                BaseApp.getInstance().putCache("time_list", timelist);
                for (int i = 0; i < timelist.size(); i++) {
                    int j = i;
                    j = j + 1;
                    if (j < timelist.size()) {
                        HoursTimeList.add(timelist.get(i) + "-" + timelist.get(j));
                    }

                }
                BaseApp.getInstance().putCache("time_frame_list", HoursTimeList);
            }

        }

    }

    @Override
    public void showToppings(List<Topping> toppingList) {

        // A null list starts another topping request for the same outlet, so each null response
        // leads to a new request.
        if (toppingList != null) {
            BaseApp.getInstance().putCache("topping_list", toppingList);
        } else {
            presenter.loadToppings(0, 999, outletId);
        }

    }

    @Override
    public void showProducts(List<Product> productList, String params) {
        // After the size and topping products are cached, cart items of the "Size" and "Topping"
        // kinds are refreshed from them. A null list changes nothing.
        if (productList != null) {
            BaseApp.getInstance().putCache("product_size_topping_list", productList);
            CartUtils.updateCartItem(context,"Size");
            CartUtils.updateCartItem(context,"Topping");
        }
    }


    @Override
    public void showOutlet(Outlet outlet) {
        // Stores the outlet's hours, closed flag, minimum amounts, pickup choice and server time
        // for other screens.
        if (outlet != null) {

            BaseApp.getInstance().putCache("outlet_opentime", outlet.getOutlet_opentime());
            BaseApp.getInstance().putCache("outlet_closetime", outlet.getOutlet_closetime());
            BaseApp.getInstance().putCache("outlet_closed", new Boolean(outlet.getClosed()));
            BaseApp.getInstance().putCache("delivery_min_amount", new Float(outlet.getDelivery_min_amount()));
            BaseApp.getInstance().putCache("pickup_min_amount", new Float(outlet.getPickup_min_amount()));
            BaseApp.getInstance().putCache("pickup_choice", new Integer(outlet.getPickup_choice()));
            BaseApp.getInstance().putCache("server_system_time",new Long(outlet.getSystem_time()));
            BaseApp.getInstance().putCache("outlet_count_date",outlet.getOutlet_count_date());
        } else {
            // A null outlet is requested again only when a member id is cached.
            Object member_id = BaseApp.getInstance().getCache("member_id");
            if (member_id != null) {
                String url = "/api/v1/outlet/outlet-simple/" + outletId +
                        "/";
                presenter.loadOutlet(url);
            }
        }
    }

    /**
     * 0 means the first back press is always more than 2000 ms after it and shows the toast.
     */
    private double lastBackPressTime = 0;

    @Override
    public void showMessage(String message) {
        MessageBoxUtils.showTopMessage(context,"iTEA Message",message,3);
    }

    @Override
    public void onInvicodeRetrieved(InvicodeRetBean param, int voucher_type) {
        int count = 0;
        // A null result is cached as a voucher count of 0 before the voucher display is refreshed.
        if (param != null) count = param.getCount();
        BaseApp.getInstance().putCache("voucher_count", new Integer(count));
        CartUtils.updateVoucher();
    }

    public void onEmpty() {

    }

    @Override
    public void showOutlets(List<Outlet> outletList) {
        // Outlets with pickup_choice 1 are removed from the ranking copy, but the full list is
        // cached. Each remaining outlet gets a distance from the stored coordinates, rounded to
        // two decimals, e.g. 3.14159 becomes 3.14.
        if (outletList != null) {
            List<Outlet> copyInvicodeList = new ArrayList<>(outletList);
            List<Outlet> tempList = new ArrayList<Outlet>();
            for (Outlet out : copyInvicodeList) {
                if (out.getPickup_choice() == 1) {
                    tempList.add(out);
                }
            }
            if (tempList.size() > 0) {
                for (Outlet voucher : tempList) {
                    copyInvicodeList.remove(voucher);
                }
            }
            BaseApp.getInstance().putCache("outlet_list", outletList);
            if (copyInvicodeList.size() > 0) {
                for (Outlet out : copyInvicodeList) {
                    double dis = calculateDistance(out.getOutlet_longitude(), latitude, out.getOutlet_latitude(), longitude);
                    out.setInterval(new BigDecimal(dis).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    // "recent_select_outlet" is set only when the current outlet is among the
                    // ranked outlets.
                    if (out.getId() == outletId) {
                        BaseApp.getInstance().putCache("recent_select_outlet", out);
                    }
                }
            }

            if (copyInvicodeList.size() > 0) {
                // Ordering comes from Outlet's own compareTo. Index 0 after sorting is cached as
                // the nearest outlet and passed with the current outletId to
                // CommonUtils.checkLocationOutlet.
                Collections.sort(copyInvicodeList);
                Outlet outlet = copyInvicodeList.get(0);
                if (outlet != null) {
                    BaseApp.getInstance().putCache("nearest_outlet", outlet);
                    BaseApp.getInstance().putCache("nearest_outlet_id", outlet.getId());
                    Log.d("Location_out", outlet.getId() + "    " + outletId);
                    CommonUtils.checkLocationOutlet(presenter, context, outlet.getId(), outletId, outlet.getOutlet_name());
                }
            } else {
                // With no rankable outlet, the nearest id is cached as 0 and checked against the
                // current outlet with an empty name.
                BaseApp.getInstance().putCache("nearest_outlet_id", 0);
                CommonUtils.checkLocationOutlet(presenter, context, 0, outletId, "");
            }
        } else {
            // A null list asks for the outlet list again.
            if (presenter!=null) {
             presenter.loadOutletList();
            }
        }
    }

    /**
     * Great-circle distance in kilometres (haversine formula).
     */
    public double calculateDistance(double lat1, double lat2, double lon1, double lon2) {
        // Mean Earth radius in km. Differences are lat2 minus lat1 and lon2 minus lon1, converted
        // to radians. For example, two points one degree of latitude apart on one meridian give
        // dLat 0.017453, a of about 7.615e-5, c of 0.017453 and d of about 111.19 km.
        double R = 6371;
        double dLat = (lat2 - lat1) * Math.PI / 180;
        double dLon = (lon2 - lon1) * Math.PI / 180;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(lat1 * Math.PI / 180) * Math.cos(lat2 * Math.PI / 180) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = R * c;
        return d;
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic location updates started in requestLocation. The null check covers an
        // initData that returned before building them.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 comes from requestLocation. Only the first result is checked, which is fine
        // location in that request's array.
        if (requestCode == 1) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    // Repeats the calls from requestLocation's granted branch. A SecurityException
                    // from the location client is logged instead of crashing.
                    try {
                        locationClient.getLastLocation().addOnSuccessListener(this, location -> {
                            // Got last known location. In some rare situations this can be null.
                            updateLocationOnPermission(location);
                        });
                        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

                    } catch (SecurityException e) {
                        Log.d("DEBUGMAP", e.getLocalizedMessage());
                    }
                }
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart on every return to this screen. The invite-code request also repeats
        // here for a cached member, on top of the one in initData.
        CartUtils.updateCart(context);
        if (presenter != null) {
            Object member_id = BaseApp.getInstance().getCache("member_id");
            if (member_id != null) {
                int mem_id = (int) member_id;
                SimpleDateFormat s_f = new SimpleDateFormat("yyyy-MM-dd");
                String localDate = String.format("%s", s_f.format(new Date()));
                presenter.updateInviteCode(1, mem_id, 1, localDate, 1);
            }
        }

    }

    @Override
    public void handleBackPress() {
        double currentTimeMillis = System.currentTimeMillis();
        // Two presses within 2000 ms take the else branch. For example, a press at 10,000 ms shows
        // the toast and records the time, and a press at 11,500 ms is 1,500 ms later, so it goes
        // to the else branch.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            Toast toast = Toast.makeText(getApplicationContext(), "Next press will exit!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, -150);
            toast.show();
            lastBackPressTime = currentTimeMillis;
        } else {
            com.jess.arms.utils.a_2.a();
        }
    }

    @Override
    public void showResult(BaseResponse response) {
        // Works on the instance at index 0 of the static list rather than on this, and only once
        // its account tab exists. The cache gets the banner colour (when present), the activity
        // flag and the image URL.
        if (instances != null && instances.size() > 0) {
            MainActivity mainAct = instances.get(0);
            if (mainAct.accountTab != null) {
                if (response != null) {

                    if (response.getBackgroud_color() != null) {
                        BaseApp.getInstance().putCache("activity_banner_color", response.getBackgroud_color());
                    }
                    BaseApp.getInstance().putCache("is_activity", new Boolean(response.getIs_activity()));
                    BaseApp.getInstance().putCache("activity_img_url", response.getImg_url());
                    Object cache = BaseApp.getInstance().getCache("unsigned_count");

                    int unsigned_count = 0;
                    if (cache != null) {
                        unsigned_count = (int) cache;
                    }

                    // The activity image dialog opens only when an activity is on and the response
                    // reports lucky_times above 0.
                    if (response.getIs_activity() && response.getLucky_times() > 0) {
                        ActivityImageDialog dialog = new ActivityImageDialog(context);
                        dialog.showImageDialog();
                    }

                }


            }

        }
        // Runs whether or not the response was null, using member id 0 when none is cached.
        if (presenter != null) {

            int member_id = 0;
            Object m = BaseApp.getInstance().getCache("member_id");
            if (m != null) {
                member_id = (int) m;
            }
            SimpleDateFormat s_f = new SimpleDateFormat("yyyy-MM-dd");
            String localDate = String.format("%s", s_f.format(new Date()));
             presenter.createInviteCode(3, 1, member_id, 4, localDate);


        }

    }

    @Override
    public void onInvicodeResult(InvicodeRetBean response, int kind) {
        // Opens the reward screen only when the response reports at least one voucher. The results
        // list is passed as a Serializable extra under "voucherList".
        if (response != null && response.getCount()>0) {
            Intent intent=new Intent(context, VoucherRewardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("voucherList",(Serializable)response.getResults());
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }


}
