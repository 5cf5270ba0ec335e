/*
 * Startup screen that checks for an app update and then decides where the user goes. initData
 * registers a network-change receiver and calls loadUpdateInfo, which fetches update.json from the
 * server and parses it. Depending on the answer it shows an update dialog, shows a maintenance
 * message and stops, or calls verifyStoredLogin to check the stored username and rand code through
 * the presenter. The SplashView callbacks continue the chain: onVerifyResult saves any fresh token
 * and requests advertisements, and showAdvertising opens WelcomeActivity or falls through to
 * routeAfterSplash. routeAfterSplash copies stored user and outlet preferences into BaseApp's
 * cache and opens MainActivity or MapActivity. Values parsed from the JSON live in fields that the
 * dialog listeners read later.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.SplashComponent;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.presenter.SplashPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.utils.AlertMessage;
import com.ixririo.shop.mvp.utils.CommonUtils;
import com.ixririo.shop.mvp.utils.NetworkConnectChangedReceiver;
import com.ixririo.shop.mvp.utils.TokenUtils;

import binding.SplashBinding;
import app.contract.SplashView;
import app.di.SplashModule;

import com.ixririo.shop.app.base.BaseMvpActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SplashView; onVerifyResult and showAdvertising are the callbacks that carry startup
 * on after the presenter's requests.
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashView {
    SplashBinding binding;

    /**
     * Registered in initData and unregistered in onDestroy, so the two calls must stay paired.
     */
    NetworkConnectChangedReceiver networkReceiver;
    IntentFilter networkFilter;

    /**
     * Built only after update.json parses, so it is null on every fallback path that never reaches
     * the version check.
     */
    private AlertDialog updateDialog;
    DialogInterface.OnKeyListener keyListener;
    DialogInterface.OnClickListener positiveClickListener;
    DialogInterface.OnClickListener negativeClickListener;
    private long firstTimeMillis=0, secondTimeMillis=0;
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Filled from update.json. If versionCode stays empty, the version comparison is skipped and
     * login verification runs instead.
     */
    private String downloadUrl = "", dialogTitle = "", sizeText = "", versionDescription = "",
            versionCode = "";

    /**
     * forceUpdate changes what Cancel does in the update dialog; systemUpdating stops the startup
     * chain at the maintenance message.
     */
    private boolean forceUpdate = false, systemUpdating = false;
    private String updateTime = "", googleMapId = "ZmBtLOU0FmScC9RcNG7=", googleMapSecret = "NDO8NIU3WfpqIQLvVG0=";
    /**
     * Counts immediate retries made while offline. It only decides whether the error message
     * appears and is never reset.
     */
    private int retryCount = 0;

    TextView loadingText;
    LinearLayout loadingLayout;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Writes both map values into BaseApp's cache under the googlemapId and googlemapSecret
        // keys before any network work starts.
        BaseApp.getInstance().putCache("googlemapId", googleMapId);
        BaseApp.getInstance().putCache("googlemapSecret", googleMapSecret);

        // Listens for the general connectivity action and two Wi-Fi state actions.
        networkReceiver = new NetworkConnectChangedReceiver();
        networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        networkFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(networkReceiver, networkFilter);

        // Looked up before loadUpdateInfo so the response callback can hide them. The null checks
        // there cover a layout without these ids.
        loadingText = findViewById(R.id.loading_text);
        loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
        // Starts the whole chain: update check, then login verification, advertisements and
        // routing.
        loadUpdateInfo();
    }

    // Fetches the update info; without a usable answer it verifies the stored login when online, else retries.
    public void loadUpdateInfo(){
        // Wraps one asynchronous OkHttp call. It emits either a single body string or an error and
        // never calls onComplete.
        Observable<String> observable=Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                String url = GlobalConfiguration.serverUrl() + "/android/update.json";
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                //异步请求
                Call call=client.newCall(request);
                 // The callbacks run on OkHttp's own thread. observeOn below moves onNext and
                 // onError onto the main thread, but code that runs directly inside these
                 // callbacks stays off it.
                 call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //返回请求失败的回调
                        emitter.onError(e);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //返回获取的服务端的数据

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(loadingText!=null)loadingText.setVisibility(View.INVISIBLE);
                                if(loadingLayout!=null) loadingLayout.setVisibility(View.INVISIBLE);
                            }
                        });

                        // The whole body is read as a string whatever the HTTP status, so an error
                        // page is emitted too and ends up on the JSONException path.
                        if(response.body()!=null){
                            String jsonData = response.body().string();
                            emitter.onNext(jsonData);
                        }
                        else {
                            // Runs on OkHttp's callback thread. When either cached connection flag
                            // is true, it skips the update check and verifies the login; otherwise
                            // it retries.
                            Boolean WIFIConnected = (Boolean) BaseApp.getInstance().getCache("ConnectedWifi");
                            Boolean MobileConnected = (Boolean) BaseApp.getInstance().getCache("ConnectedMobile");
                            if((WIFIConnected != null && WIFIConnected) || (MobileConnected != null && MobileConnected)){
                                verifyStoredLogin();
                            }
                            else {
                                // Example: offline with retryCount 0, the error message is shown,
                                // the fetch starts again and retryCount becomes 1. Later offline
                                // failures retry silently and immediately.
                                if(retryCount==0)
                                    new AlertMessage(context,"Prompt Message",
                                            "Net connection error!",new Handler(Looper.getMainLooper()),100);

                                loadUpdateInfo();
                                retryCount++;
                            }
                        }

                    }
                });
            }
        });

        // subscribeOn(io) affects only the subscribe body, which just enqueues the call.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<String>() {
                    // Kept so that the version-check branch can end the subscription once it has
                    // acted.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(String jsonData) {
                        // An empty body is handled like a failed request.
                        if(jsonData.isEmpty()){

                            Boolean WIFIConnected = (Boolean) BaseApp.getInstance().getCache("ConnectedWifi");
                            Boolean MobileConnected = (Boolean) BaseApp.getInstance().getCache("ConnectedMobile");
                            if((WIFIConnected != null && WIFIConnected) || (MobileConnected != null && MobileConnected)){
                                verifyStoredLogin();
                            }
                            else {
                                if(retryCount==0)
                                    new AlertMessage(context,"Prompt Message",
                                            "Net connection error!",new Handler(Looper.getMainLooper()),100);

                                loadUpdateInfo();
                                retryCount++;
                            }
                            return;
                       }

                        try {
                            // getString throws JSONException when a key is missing, so every field
                            // read here, size included, must be present. Otherwise the catch path
                            // runs.
                            JSONObject jsonValue = new JSONObject(jsonData);
                            downloadUrl = jsonValue.getString("downloadUrl");
                            versionCode = jsonValue.getString("versionCode");
                            versionDescription = jsonValue.getString("versionDes");
                            String versionName = jsonValue.getString("versionName");
                            String updateMustly = jsonValue.getString("mustUpdate");
                            String abortCurrent = jsonValue.getString("server_update");
                            updateTime = jsonValue.getString("update_time");
                            // Only the exact string "true" turns on maintenance mode.
                            if(abortCurrent!=null && abortCurrent.equals("true")) systemUpdating=true;
                            if(updateTime==null) updateTime="20:00-23:00";
                            // Example: versionName "2.3" gives the title "Find new version 2.3".
                            dialogTitle="Find new version "+versionName;
                            sizeText="Size:"+jsonValue.getString("size");
                            // Only the exact string "true" makes the update mandatory. That stored
                            // flag is what the Cancel listener checks later.
                            if(updateMustly!=null && updateMustly.equals("true")){
                                forceUpdate = true;
                                updateDialog = buildUpdateDialog(dialogTitle, "This version that adds new functionality must be updated, update to new version?");
                            }
                            else updateDialog = buildUpdateDialog(dialogTitle, "Update to new version?");

                            // In maintenance mode the message is shown and the method returns. No
                            // dialog, no version check and no login verification follow.
                            if(systemUpdating==true){
                                new AlertMessage(context,"Prompt Message",
                                        "System update ("+updateTime+")," +
                                                "temporarily unavailable at this time!",new Handler(Looper.getMainLooper()),30);
                                return;
                            }
                            else {
                                // The back key must not dismiss the update dialog
                                keyListener = new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                                        // Returning true consumes the back key; every other key is
                                        // passed on.
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                };
                                // With back and outside touches blocked, only the Update or Cancel
                                // button can close the dialog.
                                updateDialog.setOnKeyListener(keyListener);
                                updateDialog.setCanceledOnTouchOutside(false);
                            }

                        }catch (JSONException e) {
                            // A parse failure takes the same online-verify or offline-retry
                            // fallback as a failed request.
                            e.printStackTrace();
                            Boolean WIFIConnected = (Boolean) BaseApp.getInstance().getCache("ConnectedWifi");
                            Boolean MobileConnected = (Boolean) BaseApp.getInstance().getCache("ConnectedMobile");
                            if((WIFIConnected != null && WIFIConnected) || (MobileConnected != null && MobileConnected))
                                verifyStoredLogin();
                            else {
                                if(retryCount==0)
                                    new AlertMessage(context,"Prompt Message",
                                            "Net connection error!",new Handler(Looper.getMainLooper()),100);

                                loadUpdateInfo();
                                retryCount++;
                            }
                            return;
                        }

                        // versionCode must be a decimal integer string for parseInt.
                        if(!versionCode.equals("")){
                            // Example: server "15" against installed 14 shows the dialog; against
                            // installed 15 it continues straight to verifyStoredLogin.
                            int newVersionCode = Integer.parseInt(versionCode);
                            try {
                                PackageManager packageManager = getPackageManager();
                                PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                                // This local hides the field of the same name and holds the
                                // installed version code.
                                int versionCode = packageInfo.versionCode;
                                if (newVersionCode > versionCode) updateDialog.show();
                                else verifyStoredLogin();

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Ends the subscription after a version comparison. The
                            // empty-versionCode branch below does not dispose.
                            disposable.dispose();
                        }
                        else verifyStoredLogin();

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Reached through onFailure. It applies the same connection-flag fallback
                        // as the other failure paths.
                        e.printStackTrace();
                        Boolean WIFIConnected = (Boolean) BaseApp.getInstance().getCache("ConnectedWifi");
                        Boolean MobileConnected = (Boolean) BaseApp.getInstance().getCache("ConnectedMobile");
                        if ((WIFIConnected != null && WIFIConnected) || (MobileConnected != null && MobileConnected))
                            verifyStoredLogin();
                        else {
                            if(retryCount==0)
                                new AlertMessage(context,"Prompt Message",
                                        "Net connection error!",new Handler(Looper.getMainLooper()),100);

                            loadUpdateInfo();
                            retryCount++;
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates the dialog without showing it, and replaces both listener fields on every call.
     */
    private AlertDialog buildUpdateDialog(String title,String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(description);
        positiveClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing after opening the store stops the splash from going on to login.
                openPlayStore();
                SplashActivity.this.finish();
            }
        };
        builder.setPositiveButton("Update",positiveClickListener);

        negativeClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // An optional update continues startup; a mandatory one closes the splash screen
                // without continuing.
                if (!forceUpdate) {
                    verifyStoredLogin();
                } else {
                    SplashActivity.this.finish();
                }
            }
        };
        builder.setNegativeButton("Cancel",negativeClickListener);
        return builder.create();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds SplashComponent from the app component and a SplashModule holding this activity,
        // then injects into this activity.
        SplashComponent.builder()
                .appComponent(appComponent)
                .module(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Sets the content view from the binding directly, before returning the layout id.
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.splash;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Reads the saved session and outlet from the UserInfo preferences. Without a username or rand
     * code it takes the guest path; otherwise it takes the logged-in path. Both paths then start
     * the next screen and finish.
     */
    private void routeAfterSplash() {

        Intent intent;
        // Every read defaults to "", so a missing key counts as an empty string in the checks
        // below.
        SharedPreferences sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String username = sp.getString("Username", "").toString();
        String password = sp.getString("Password", "").toString();
        String memberId = sp.getString("member_id", "").toString();
        String walletId = sp.getString("wallet_id", "").toString();
        String deviceToken = sp.getString("device_token", "").toString();

        String outletId = sp.getString("outlet_id", "").toString();
        String outletName = sp.getString("outlet_name", "").toString();
        String outletAddress = sp.getString("outlet_address", "").toString();

        String outletOpenTime = sp.getString("outlet_opentime", "").toString();
        String outletCloseTime = sp.getString("outlet_closetime", "").toString();
        String outletSelectTime = sp.getString("outlet_select_time", "").toString();
        String topCategoryId = sp.getString("top_category_id", "").toString();
        String outletHasSpicyPot = sp.getString("outlet_has_spicy_pot", "").toString();

        String accessToken = sp.getString("access_token", "").toString();
        String randCode = sp.getString("rand_code", "").toString();



        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(randCode)) {
            if(!outletId.equals("")){

                // A stored outlet is restored only when its id is numeric, its select time is a
                // valid date and its close time is non-empty.
                if (CommonUtils.isNumeric(outletId) && CommonUtils.isValidDate(outletSelectTime) && !TextUtils.isEmpty(outletCloseTime)) {
                    BaseApp.getInstance().putCache("outlet_id", new Integer(outletId));
                    BaseApp.getInstance().putCache("outlet_name", new String(outletName));
                    BaseApp.getInstance().putCache("outlet_address", new String(outletAddress));
                    BaseApp.getInstance().putCache("outlet_closetime", new String(outletCloseTime));
                    BaseApp.getInstance().putCache("outlet_opentime", new String(outletOpenTime));
                    BaseApp.getInstance().putCache("outlet_select_time", outletSelectTime);

                    if(CommonUtils.isNumeric(outletHasSpicyPot))
                        BaseApp.getInstance().putCache("outlet_has_spicy_pot", new Integer(outletHasSpicyPot));
                    
                    // A numeric top category leads to MainActivity; without one the user goes to
                    // MapActivity.
                    if(CommonUtils.isNumeric(topCategoryId)){
                        BaseApp.getInstance().putCache("top_category_id", new Integer(topCategoryId));
                        intent=new Intent(context, MainActivity.class);
                    }
                    else{
                        intent = new Intent(context, MapActivity.class);
                    }
                }
                else{
                    // An invalid stored outlet resets the cached outlet, spicy-pot and category
                    // values to 0 before MapActivity.
                    BaseApp.getInstance().putCache("outlet_id", new Integer(0));
                    BaseApp.getInstance().putCache("outlet_has_spicy_pot", new Integer(0));
                    BaseApp.getInstance().putCache("top_category_id", new Integer(0));
                    intent = new Intent(context, MapActivity.class);
                }
            }
            else {
                // With no stored outlet id, the cache is left untouched.
                intent = new Intent(context, MapActivity.class);
            }

            // Finishing keeps the splash screen off the back stack.
            startActivity(intent);
            this.finish();
            return;
        }

        BaseApp.getInstance().putCache("Username", username);
        // Both ids are cached as Integers, or both as 0 when either is non-numeric. Example:
        // memberId "12" with walletId "" caches 0 and 0.
        if (CommonUtils.isNumeric(memberId) && CommonUtils.isNumeric(walletId)) {
            BaseApp.getInstance().putCache("member_id", new Integer(memberId));
            BaseApp.getInstance().putCache("wallet_id", new Integer(walletId));

        } else {
            BaseApp.getInstance().putCache("member_id", new Integer(0));
            BaseApp.getInstance().putCache("wallet_id", new Integer(0));
        }
        BaseApp.getInstance().putCache("device_token", deviceToken);
        BaseApp.getInstance().putCache("access_token", accessToken);
        BaseApp.getInstance().putCache("rand_code", randCode);


        // Applies the same outlet validity check as the guest path.
        if (CommonUtils.isNumeric(outletId) && CommonUtils.isValidDate(outletSelectTime) && !TextUtils.isEmpty(outletCloseTime)) {
            BaseApp.getInstance().putCache("outlet_id", new Integer(outletId));
            BaseApp.getInstance().putCache("outlet_name", new String(outletName));
            BaseApp.getInstance().putCache("outlet_address", new String(outletAddress));
            BaseApp.getInstance().putCache("outlet_closetime", new String(outletCloseTime));
            BaseApp.getInstance().putCache("outlet_opentime", new String(outletOpenTime));
            BaseApp.getInstance().putCache("outlet_select_time", outletSelectTime);

            if(CommonUtils.isNumeric(outletHasSpicyPot))
                BaseApp.getInstance().putCache("outlet_has_spicy_pot", new Integer(outletHasSpicyPot));


            if(CommonUtils.isNumeric(topCategoryId)){
                BaseApp.getInstance().putCache("top_category_id", new Integer(topCategoryId));

                intent=new Intent(context, MainActivity.class);
            }
            else {
                // Unlike the guest path, a missing top category here also resets outlet_id and the
                // spicy-pot flag to 0, even though the outlet strings were already cached.
                BaseApp.getInstance().putCache("outlet_id", new Integer(0));
                BaseApp.getInstance().putCache("outlet_has_spicy_pot", new Integer(0));
                BaseApp.getInstance().putCache("top_category_id", new Integer(0));
                intent = new Intent(context, MapActivity.class);
            }

        }
        else{
            // When the outlet check fails, the cached outlet values are left unchanged.
            intent = new Intent(context, MapActivity.class);
        }

        startActivity(intent);
        this.finish();
    }


    /**
     * Sends the stored username and rand code even when they are empty. With no presenter, nothing
     * further is requested.
     */
    private void verifyStoredLogin() {

        if (presenter != null) {
            SharedPreferences sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            String username = sp.getString("Username", "").toString();
            String randCode = sp.getString("rand_code", "").toString();
            presenter.verifyMember(username, randCode);

        }

    }

    @Override
    public void onVerifyResult(MemberVerifyBean memberVerifyBean) {
        // Only a result with an access token updates the preferences and the cache. Advertisements
        // are requested either way.
        if(memberVerifyBean!=null && memberVerifyBean.getAccess()!=null){
            SharedPreferences.Editor editor = BaseApp.getContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
            String token = "";
            String randcode = "";
            if (memberVerifyBean.getAccess() != null)
                token = memberVerifyBean.getAccess();
            if (memberVerifyBean.getRand_code() != null)
                randcode = memberVerifyBean.getRand_code();
            editor.putString("access_token", token);
            editor.putString("rand_code", randcode);
            // commit writes synchronously, so the preferences are saved before the cache copies
            // and the next step.
            editor.commit();
            BaseApp.getInstance().putCache("access_token", token);
            BaseApp.getInstance().putCache("rand_code", randcode);
            // A token lifetime is cached only when expires_in is positive.
            int second = memberVerifyBean.getExpires_in();
            if (second > 0) TokenUtils.setCacheToken(second);
        }

        presenter.loadAdvertising(999);
    }

    @Override
    public void showAdvertising(List<AdvertisingBean> advertisings) {


        // Any non-null list, even an empty one, goes to WelcomeActivity. Only null routes
        // directly.
        if (advertisings != null) {
            Intent intent = new Intent(context, WelcomeActivity.class);
            // The cast needs the runtime list type to implement Serializable.
            intent.putExtra("adv", (Serializable) advertisings);
            startActivity(intent);
            this.finish();
        } else {
           routeAfterSplash();
        }
    }

    /**
     * Opens the fixed store page. If no app can handle the link, it shows a toast instead of
     * crashing.
     */
    private void openPlayStore(){
        String appPackageName=getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixririo.shop")));
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(getApplicationContext(), "Your mobile hasn't set up google play store.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData registered the receiver.
        if(networkReceiver!=null) unregisterReceiver(networkReceiver);
    }
}
