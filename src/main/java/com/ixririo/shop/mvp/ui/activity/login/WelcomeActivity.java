/*
 * Shows a full-screen advertisement banner for a few seconds after launch, then forwards the user
 * to the right screen. Ads come from the "adv" intent extra; with none, it forwards at once. A
 * Handler tick fires once per second, re-posting itself while shouldContinue is true. Each tick
 * updates the countdown and shows the banner on the first second. It forwards early when the
 * network is lost, and forwards when the count ends. The skip button also forwards early.
 * goToNextScreen chooses login selection, the map or the main screen from the values saved in the
 * "UserInfo" preferences.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.b_2;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.utils.CommonUtils;
import com.ixririo.shop.mvp.utils.GlideImageLoader;
import com.ixririo.shop.mvp.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import app.binding.BannerScreenBinding;

import com.ixririo.shop.app.base.BaseMvpActivity;

/**
 * 启动广告页：轮播广告并倒计时后跳转
 */
public class WelcomeActivity extends BaseMvpActivity{
    private ArrayList<String> imageUrls;
    private ArrayList<String> titles;
    Banner banner;
    LinearLayout skipLayout;
    TextView countdownText;

    /**
     * Seconds the ads stay on screen; set to 5 in initData.
     */
    private int duration;
    List<AdvertisingBean> advertisements;

    int elapsedSeconds = 0;
    /**
     * Cleared by skip, lost network, timeout or destroy; once false, the tick is not scheduled
     * again.
     */
    boolean shouldContinue = true;

    /**
     * Message -1 is the tick. Each one runs onTick and then, only while shouldContinue holds,
     * schedules the next tick one second later.
     */
    Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onTick();
            if(shouldContinue == true) {
                timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);    // deley 1000 ms
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {

        countdownText = binding.captionView;
        skipLayout = binding.contentLayout;
        banner = binding.banner;

        advertisements = (List<AdvertisingBean>) getIntent().getSerializableExtra("adv");
        imageUrls = new ArrayList<>();
        titles = new ArrayList<>();

        // goToNextScreen already calls finish, so this path leaves the screen without starting the
        // banner.
        if (advertisements == null) {
            goToNextScreen();
        }else{
            // Titles and URLs are kept at matching indexes, so title i belongs to image i.
            for (int i = 0; i < advertisements.size(); i++) {
                imageUrls.add(advertisements.get(i).getUrl());
                titles.add(advertisements.get(i).getTitle());
            }

            //设置banner样式
            banner.v(1);
            //设置图片加载器
            banner.A(new GlideImageLoader());
            //设置图片集合
            banner.B(imageUrls);

            //设置banner动画效果
            banner.u(b_2.g);
            banner.x(titles);

        /*设置属性*/
            //设置自动轮播
            banner.t(true);
            //设置轮播时间
            banner.z(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.C(6);

            //设置点击事件
            banner.B(imageUrls).D(new f3.b_2() {
                @Override
                public void a(int position) {
                }
            }).G();
            duration = 5;

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The skip control stays hidden until the first tick shows it.
            if (skipLayout != null) {
                skipLayout.setVisibility(View.INVISIBLE);
                skipLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops the loop and drops the pending tick first, so a later onTick
                        // cannot forward a second time.
                        shouldContinue = false;
                        timerHandler.removeMessages(-1);
                        goToNextScreen();
                        finish();
                    }
                });
            }

            // The first tick runs one second after setup.
            timerHandler.sendMessageDelayed(timerHandler.obtainMessage(-1), 1000);    // deley 1000 ms

        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    BannerScreenBinding binding;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = BannerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.banner_screen;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        shouldContinue = false;
        // Removing every pending message keeps ticks from running after the activity is gone.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * No saved Username leads to LoginSelectActivity. A Username with a non-numeric member_id or
     * wallet_id also leads there. Otherwise the ids are cached. A numeric outlet id, a valid
     * select time and a non-empty close time cache the outlet and open MainActivity when
     * top_category_id is numeric, or MapActivity when it is not. Any other outlet state opens
     * MapActivity.
     */
    public void goToNextScreen(){
        SharedPreferences mPref = this.getSharedPreferences("UserInfo", this.MODE_PRIVATE);


        String userName = mPref.getString("Username", "").toString();
        String passwd = mPref.getString("Password", "").toString();
        String member_id = mPref.getString("member_id", "").toString();
        String wallet_id = mPref.getString("wallet_id", "").toString();
        String token = mPref.getString("device_token", "").toString();

        String outletId = mPref.getString("outlet_id","").toString();
        String outletName = mPref.getString("outlet_name", "").toString();
        String outletAddress = mPref.getString("outlet_address", "").toString();
        String outletOpentime = mPref.getString("outlet_opentime", "").toString();
        String outletClosetime = mPref.getString("outlet_closetime", "").toString();
        String outletSelectTime = mPref.getString("outlet_select_time", "").toString();
        String togpCategoryId = mPref.getString("top_category_id", "").toString();
        String outletHasSpicyPot = mPref.getString("outlet_has_spicy_pot", "").toString();

        Intent intent;
        if(!TextUtils.isEmpty(userName)){
            BaseApp.getInstance().putCache("Username", userName);
            if(!CommonUtils.isNumeric(member_id) || !CommonUtils.isNumeric(wallet_id))
            {
                intent = new Intent(context, LoginSelectActivity.class);
                startActivity(intent);

                finish();
                return;
            }

            // The ids are parsed only after the isNumeric check above has passed.
            BaseApp.getInstance().putCache("member_id", new Integer(member_id));
            BaseApp.getInstance().putCache("wallet_id", new Integer(wallet_id));
            BaseApp.getInstance().putCache("device_token", token);

            if(CommonUtils.isNumeric(outletId) && CommonUtils.isValidDate(outletSelectTime) && !TextUtils.isEmpty(outletClosetime))
            {
                {
                    BaseApp.getInstance().putCache("outlet_id", new Integer(outletId));
                    BaseApp.getInstance().putCache("outlet_name", new String(outletName));
                    BaseApp.getInstance().putCache("outlet_address", new String(outletAddress));
                    BaseApp.getInstance().putCache("outlet_opentime", new String(outletOpentime));
                    BaseApp.getInstance().putCache("outlet_closetime", new String(outletClosetime));
                    BaseApp.getInstance().putCache("outlet_select_time", outletSelectTime);
                    // The spicy-pot flag is cached only when numeric and has no effect on the
                    // route.
                    if(CommonUtils.isNumeric(outletHasSpicyPot))
                    {
                        BaseApp.getInstance().putCache("outlet_has_spicy_pot", new Integer(outletHasSpicyPot));
                    }
                    if(CommonUtils.isNumeric(togpCategoryId))
                    {
                        BaseApp.getInstance().putCache("top_category_id", new Integer(togpCategoryId));
                        intent = new Intent(context, MainActivity.class);
                    }
                    else
                    {
                        intent = new Intent(context, MapActivity.class);
                    }
                }
            }
            else
            {
                intent = new Intent(context, MapActivity.class);
            }
        }
        else
        {
            intent = new Intent(context, LoginSelectActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * With a duration of 5, ticks 1 to 5 show 4s, 3s, 2s, 1s and 0s, and tick 5 forwards. The
     * elapsed count is returned, but the handler ignores it.
     */
    private int onTick() {
        elapsedSeconds++;
        // A lost connection forwards at once, whatever the count.
        if(!NetUtils.isConnected(context))
        {
            shouldContinue = false;
            goToNextScreen();
            finish();
            return elapsedSeconds;
        }

        // The banner and skip control become visible only on the first tick.
        if (elapsedSeconds == 1) {
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
            }
            if (skipLayout != null) {
                skipLayout.setVisibility(View.VISIBLE);
            }
        }

        if (countdownText != null) {
            countdownText.setText((duration - elapsedSeconds) + "s");
        }

        if (elapsedSeconds == duration) {
            shouldContinue = false;
            goToNextScreen();
            finish();
        }

        return elapsedSeconds;
    }
}
