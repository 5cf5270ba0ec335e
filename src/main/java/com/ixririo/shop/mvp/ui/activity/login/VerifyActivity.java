/*
 * Runs the one-time-code step of sign-in for the phone number passed in the intent. On creation it
 * asks the presenter for a code and starts a 60-second resend countdown. Filling every box of the
 * code view sends the code for verification. A successful result stores the member's ids and
 * tokens in the "UserInfo" preferences and in the app cache, then opens MainActivity when an
 * outlet is already saved, or MapActivity when none is. The countdown runs on a Timer thread and
 * posts each button change to the main looper. A switch turns automatic SMS code reading on and
 * off.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.VerifyActivityComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.ui.widget.verifycode.VerifyCodeView;
import com.ixririo.shop.mvp.ui.widget.verifycode.sms.SmsVerifyCodeFilter;
import com.ixririo.shop.mvp.utils.LoginUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import com.ixririo.shop.mvp.utils.SpUtils;
import com.ixririo.shop.mvp.utils.TokenUtils;

import java.util.Timer;
import java.util.TimerTask;

import app.binding.SwitchVerifyBinding;
import app.binding.ToolbarBinding;

import app.di.LoginModelModule;

import app.contract.LoginView;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class VerifyActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener{

    TextView titleView;
    RelativeLayout containerLayout;
    /**
     * Countdown currently driving the resend button; it is replaced on every code request and
     * cleared when it reaches zero or the activity is destroyed.
     */
    ResendTimerTask resendTask;
    /**
     * Each code request cancels the old Timer before creating a new one, so only one countdown
     * updates the button at a time.
     */
    private Timer resendTimer;
    VerifyCodeView codeView;
    TextView hintText;
    Button resendButton;
    /**
     * Read from the "phone" extra; used in the code request URL, in the verify call and as the
     * saved Username.
     */
    String phone;
    String inviteCode;
    private ProgressDialogUtils progressDialog;

    /**
     * 显示或隐藏 progress
     */
    private void showProgress(boolean show){
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getInstance(context);
            progressDialog.setMessage("login...");
        }
        if(show){
            progressDialog.show();
        }else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void navigateTo(Class pClz) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private boolean isTimerRunning = false;

    @Override
    public void hideLoading() {
        showProgress(false);

    }

    @Override
    public void onLoginResult(BaseResponse baseResponse) {
        SpUtils.put(context,"token",baseResponse.getToken());
        // finish() removes this screen, so Back from the map does not return to code entry.
        startActivity(new Intent(context, MapActivity.class));
        finish();
    }

    @Override
    public boolean isValidPhone(String cellnoStr) {
        return true;
    }

    @Override
    public void onVerifySuccess(MemberVerifyBean  baseResponse) {
        // A null result counts as a network failure; the screen stays open so the user can resend
        // or retype.
        if (baseResponse==null){
            showToast("Net error");
            return;
        }
        // An id of 0 means verification failed; the server's message is shown when present,
        // otherwise a generic one.
        if(baseResponse.getId()==0)
        {
            String Errmesg = "Net Error";
            if(baseResponse.getMsg() != null)
            {
                Errmesg = baseResponse.getMsg();
            }
            showToast(Errmesg);

        }
        else
        {
            SharedPreferences mPref = BaseApp.getContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPref.edit();
            editor.putString("Username", phone);
            editor.putString("member_id", "" + baseResponse.getId());
            editor.putString("wallet_id", "" + baseResponse.getWallet());
            // Stays empty when the server sends no device token.
            String token = "";
            if(baseResponse.getDevice_token() != null){
                token = baseResponse.getDevice_token();
            }

            // Opens the cart database (version 27) and checks sqlite_master for a CART table. When
            // the table is missing, or the count query returns no row, the device token is
            // cleared, so "device_token" is saved as "" in both the preferences and the cache.
            SQLiteOpenHelper siqle = new MySQliteDataHelper(BaseApp.getInstance().getApplicationContext(), "MYCART.db", null, 27);
            SQLiteDatabase db = siqle.getWritableDatabase();
            Cursor cursor = db.rawQuery("select count(*) as c from sqlite_master where type ='table' and name ='CART';", null);
            if(!cursor.moveToNext() || cursor.getInt(0) == 0)
                token = "";
            cursor.close();
            siqle.close();

            editor.putString("device_token", token);

            String access_token = "";
            if(baseResponse.getAccess() != null){
                access_token = baseResponse.getAccess();
            }

            String rand_code = "";
            if(baseResponse.getRand_code() != null){
                rand_code = baseResponse.getRand_code();
            }

            editor.putString("access_token", access_token);
            editor.putString("rand_code", rand_code);
            // commit() writes synchronously, so the next activity reads the new values from the
            // preferences.
            editor.commit();

            // The cache mirrors the saved values, but member_id and wallet_id are held as Integer
            // here while the preferences hold them as String.
            BaseApp.getInstance().putCache("Username", phone);
            BaseApp.getInstance().putCache("member_id", new Integer(baseResponse.getId()));
            BaseApp.getInstance().putCache("wallet_id", new Integer(baseResponse.getWallet()));
            BaseApp.getInstance().putCache("device_token", token);
            BaseApp.getInstance().putCache("access_token", access_token);
            BaseApp.getInstance().putCache("rand_code", rand_code);

            int validPeriodSec = baseResponse.getExpires_in();
            // Only a positive lifetime is recorded; 0 or a negative value leaves the cached token
            // expiry as it was.
            if(validPeriodSec>0){
                TokenUtils.setCacheToken(validPeriodSec);
            }

            // Of these saved outlet values, only outletId affects the route below.
            String outletId = mPref.getString("outlet_id","").toString();
            String outletName = mPref.getString("outlet_name", "").toString();
            String outletAddress = mPref.getString("outlet_address", "").toString();
            String outletOpentime = mPref.getString("outlet_opentime", "").toString();
            String outletClosetime = mPref.getString("outlet_closetime", "").toString();
            String outletSelectTime = mPref.getString("outlet_select_time", "").toString();
            String togpCategoryId = mPref.getString("top_category_id", "").toString();
            String outletHasSpicyPot = mPref.getString("outlet_has_spicy_pot", "").toString();

            // A saved outlet clears the main cache and opens MainActivity; an empty outlet id
            // sends the user to MapActivity to choose one.
            if (!outletId.equals("")) {
                LoginUtils.clearMainCache(context);

                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(context, MapActivity.class);
                startActivity(intent);
            }

            finish();
        }
    }

    @Override
    public void onRegisterResult(BaseResponse baseResponse) {

    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onPhoneChecked(String response) {
    }

    public void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        // Centred, with a y offset of -150 so the toast sits above the centre.
        toast.setGravity(Gravity.CENTER, 0, -150);
        toast.show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter is injected here; initData and onClick skip every request while it is
        // still null.
        VerifyActivityComponent.newBuilder().setAppComponent(appComponent).setVerifyModule(new LoginModelModule(this)).build().inject(this);
    }

    SwitchVerifyBinding binding;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // The binding must be set here because initData reads the toolbar views through
        // binding.includedRow.
        binding = SwitchVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.switch_verify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        final ToolbarBinding includedRow = binding.includedRow;
        titleView = includedRow.subtitleText;
        containerLayout = includedRow.titleLayout;
        titleView.setText("Verify Code");
        containerLayout.setVisibility(View.VISIBLE);

        resendButton = (Button) findViewById(R.id.button_resend);
        resendButton.setOnClickListener(this);
        codeView = (VerifyCodeView)findViewById(R.id.vcv);
        hintText = (TextView)findViewById(R.id.text_code_hint);
        phone = getIntent().getStringExtra("phone");
        if(phone != null)
            hintText.setText("Verification code sent to " + phone);
        inviteCode = getIntent().getStringExtra("invite_code");
        // A code is requested as soon as the screen opens, and the countdown starts at the same
        // time.
        if (presenter != null) {
            presenter.requestVerifyCode("api/v1/member/otp/?mobile_no=65" + phone);
            resendTask = new ResendTimerTask(60, resendButton, false);
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            resendTimer = new Timer();
            // No initial delay and a 1000 ms period, so the first tick runs at once and the button
            // shows 59 seconds straight away.
            resendTimer.schedule(resendTask, 0, 1000);
        }

        codeView = (VerifyCodeView) findViewById(R.id.vcv);
        VerifyCodeView.OnAllFilledListener listener =
                new VerifyCodeView.OnAllFilledListener() {
                    @Override
                    public void onAllFilled(String vcText) {
                        // Passes the phone number as both of the first two arguments, then the
                        // invite code from the intent, a fixed string, and the entered code.
                        if (presenter != null) {
                            presenter.verifyMember(phone, phone, inviteCode, "PASSWORD_PLACEHOLDER", vcText);
                        }
                    }
                };
        codeView.setOnAllFilledListener(listener);

        Switch button = (Switch) findViewById(R.id.switch_button);
        // The filter carries a required body prefix, a phrase the body must contain, and the code
        // view's digit count, so auto-reading is matched to this code format.
        SmsVerifyCodeFilter filter = new SmsVerifyCodeFilter();
        filter.setSmsBodyStart("Your iTea One-Time ");
        filter.setSmsBodyContains("PIN is");
        filter.setVerifyCodeCount(codeView.getVcTextCount());
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Listening for SMS codes runs only while the switch is on.
                if (checked) {
                    codeView.startListen(filter);
                } else {
                    codeView.stopListen();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Repeats the request-and-countdown steps of initData. The new task disables the
            // button again until the count reaches zero.
            case R.id.button_resend:{
                if (presenter != null) {
                    presenter.requestVerifyCode("api/v1/member/otp/?mobile_no=65" + phone);
                    resendTask = new ResendTimerTask(60, resendButton, false);
                    if (resendTimer != null) {
                        resendTimer.cancel();
                    }
                    resendTimer = new Timer();
                    resendTimer.schedule(resendTask, 0, 1000);
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling the task and the Timer stops further ticks once the activity is gone.
        if (resendTask != null) {
            resendTask.cancel();
            resendTask = null;
        }
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    /**
     * Counts down once a second on the Timer's thread. Button changes are posted through a
     * main-looper Handler because views may only be changed on the UI thread.
     */
    class ResendTimerTask extends TimerTask {
        private long remainingSeconds;
        private boolean clickable;
        private Button button;

        public ResendTimerTask(long seconds, Button button, boolean clickable) {
            this.remainingSeconds = seconds;
            this.button = button;
            this.clickable = clickable;

            // The button is disabled as soon as a countdown is created, before the first tick.
            this.button.setClickable(false);
        }

        @Override
        public void run() {
            // Decrements before formatting, so a 60-second start first shows 59.
            remainingSeconds--;
            long seconds = remainingSeconds;
            // Hours and minutes are worked out but only the seconds reach the text. For example, 5
            // remaining seconds are padded to "05" and shown as "Resend 05s".
            final long hours = (seconds / 60 / 60) % 60;
            final long minutes = (seconds / 60) % 60;
            seconds = seconds % 60;

            Handler mainHandler = new Handler(Looper.getMainLooper());

            final long finalSeconds = seconds;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // When zero is reached, the button turns green, reads "Resend OTP" and becomes
                    // clickable again.
                    if (finalSeconds > 0) {
                        String hour = "" + hours;
                        String minute = "" + minutes;
                        String second = "" + finalSeconds;

                        if (hour.length() < 2) {
                            hour = "0" + hour;
                        }

                        if (minute.length() < 2) {
                            minute = "0" + minute;
                        }

                        if (second.length() < 2) {
                            second = "0" + second;
                        }
                        button.setTextColor(getResources().getColor(R.color.text_color_white));
                        button.setBackgroundResource(R.drawable.verify_button_grey_bg);
                        button.setText("Resend " + second + "s");
                    } else {
                        button.setTextColor(getResources().getColor(R.color.text_color_white));
                        button.setBackgroundResource(R.drawable.verify_button_green_bg);
                        button.setText("Resend OTP");
                        button.setClickable(true);

                        // Cancelling the task stops further ticks; the Timer object stays until a
                        // resend or onDestroy cancels it.
                        if (resendTask != null) {
                            resendTask.cancel();
                            resendTask = null;
                        }
                    }
                }
            });
        }
    }
}
