/*
 * Lets a user reset a forgotten password using a mobile number, a one-time code and a new
 * password, then offers to go back to login. initData copies the binding's views into fields and
 * attaches the click handlers. The resend button asks the presenter whether the mobile exists, and
 * onPhoneChecked then requests a code and starts a Timer countdown that repaints the button on the
 * main thread. The submit button runs four field checks in order and, only when all of them pass,
 * asks the presenter to change the password. Presenter callbacks carry on from there:
 * onRegisterResult logs in, onLoginResult stores the token and opens MainActivity, and onDestroy
 * stops any countdown still running.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import com.ixririo.shop.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.FormBinding2;
import app.binding.ToolbarBinding;
import app.contract.LoginView;
import app.di.LoginModule2;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.LoginComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.utils.SpUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.Timer;
import java.util.TimerTask;

public class PasswordActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {
    RelativeLayout headerLayout;
    TextView titleView;
    EditText mobileInput;
    EditText verifyCodeInput;
    TextView sendCodeButton;
    EditText passwordInput;
    EditText confirmPasswordInput;
    Button submitButton;
    ImageView passwordToggle;
    ImageView confirmPasswordToggle;
    /**
     * Created together in onPhoneChecked and cleared together, either by the countdown's final
     * tick or by onDestroy; null means no countdown is running.
     */
    PasswordCountdownTask countdownTask;
    Timer countdownTimer;
    /**
     * Assigned in initLayout; initData reads every child view from it, so initLayout must have run
     * first.
     */
    FormBinding2 binding;

    /**
     * Tracks whether each password field currently shows plain text; both start false, matching
     * the masked state, and flip on every tap of the matching eye icon.
     */
    private boolean passwordVisible = false;
    private boolean confirmPasswordVisible = false;

    /**
     * Always returns true; this screen has no invite-code step.
     */
    @Override
    public boolean isValidPhone(String inviteCode) {
        return true;
    }

    /**
     * Both the submit and resend buttons use this activity's onClick, which tells them apart by
     * view id.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        FormBinding2 b = binding;
        ToolbarBinding toolbarBinding = b.header;

        headerLayout = toolbarBinding.titleLayout;
        titleView = toolbarBinding.subtitleText;
        mobileInput = b.addressField;
        verifyCodeInput = b.nameField;
        sendCodeButton = b.errorView;
        passwordInput = b.phoneField;
        confirmPasswordInput = b.emailField;
        submitButton = b.saveButton;
        passwordToggle = b.avatarView;
        confirmPasswordToggle = b.flagView;
        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        titleView.setText("Forgot Password");
        headerLayout.setVisibility(View.VISIBLE);
        // Each tap swaps the icon and the transformation: from visible back to masked with
        // PasswordTransformationMethod, or from masked to plain text with
        // HideReturnsTransformationMethod. It then inverts the flag so the next tap reverses the
        // change.
        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    passwordToggle.setImageResource(R.drawable.ic_password_invisible);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordToggle.setImageResource(R.drawable.ic_password_visible);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
            }
        });

        // Same toggle logic as above, with its own flag so the confirmation field's visibility
        // does not depend on the first field.
        confirmPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmPasswordVisible) {
                    confirmPasswordToggle.setImageResource(R.drawable.ic_password_invisible);
                    confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    confirmPasswordToggle.setImageResource(R.drawable.ic_password_visible);
                    confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                confirmPasswordVisible = !confirmPasswordVisible;
            }
        });
    }

    /**
     * Saves the returned token under the "token" key before opening MainActivity, and finishes so
     * that Back does not return to this form.
     */
    @Override
    public void onLoginResult(BaseResponse bean) {
        SpUtils.put(context, "token", bean.getToken());
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void onVerifySuccess(MemberVerifyBean memberVerifyBean) {

    }

    /**
     * Does not read the response; it logs in straight away with the trimmed mobile and password
     * still typed in the form.
     */
    @Override
    public void onRegisterResult(BaseResponse baseResponse) {
        String memberId = mobileInput.getText().toString().trim();
        String passwd = passwordInput.getText().toString().trim();
        if (presenter != null) {
            presenter.login(memberId, passwd);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Builds the login component from the app component and a LoginModule2 tied to this view, then
     * injects into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LoginComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new LoginModule2(this))
                .build()
                .inject(this);
    }

    /**
     * Inflates the binding and makes its root the content view before returning the layout id to
     * the caller.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = FormBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_password;
    }

    @Override
    public void showLoading() {

    }

    /**
     * Shows a confirmation dialog. OK opens LoginActivity whatever class is passed in, and CANCEL
     * only closes the dialog.
     */
    @Override
    public void navigateTo(Class cls) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(" Modified Successfully");
        builder.setMessage("Login in now?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PasswordActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    public void onPhoneChecked(String code) {
        // A code equal to "OK" only shows a toast. Any other value requests a code for the trimmed
        // mobile appended to the request path, and starts the countdown with no initial delay and
        // a 1000 ms period.
        if ("OK".equals(code)) {
            showMessage("Mobile is not exist");
        } else {
            if (presenter != null) {
                presenter.requestVerifyCode("api/getcode/65" + mobileInput.getText().toString().trim());
            }
            // Starting at 60, the first tick at 0 s shows 59s and the 60th tick, about 59 s later,
            // reaches 0 and restores the button.
            countdownTask = new PasswordCountdownTask(60, sendCodeButton, false);
            countdownTimer = new Timer();
            countdownTimer.schedule(countdownTask, 0, 1000);
        }
    }

    @Override
    public void showMessage(String message) {
        // The toast is centred with a vertical offset of -150.
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -150);
        toast.show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {
        // All four inputs are read and trimmed up front for either button, although the resend
        // path uses only the mobile.
        String memberId = mobileInput.getText().toString().trim();
        String passwd = passwordInput.getText().toString().trim();
        String passwdConfirm = confirmPasswordInput.getText().toString().trim();
        String verifyCode = verifyCodeInput.getText().toString().trim();
        switch (view.getId()) {
            case R.id.save_button:
                // && short-circuits, so the checks run in this order and only the first failing
                // one shows its toast. For example, a valid mobile with a 5-character code stops
                // at the code check, and the password checks never run.
                if (isMobileValid(memberId)
                        && isVerifyCodeValid(verifyCode)
                        && isPasswordNotEmpty(passwd)
                        && isPasswordMatch(passwd, passwdConfirm)) {
                    if (presenter != null) {
                        Log.d("DEBUGPASS", "ok");
                        presenter.modifyPassword(passwd, memberId, verifyCode);
                    }
                }
                break;
            case R.id.button_resend:
                // Only asks whether the mobile exists; requesting the code and starting the
                // countdown happen later in onPhoneChecked.
                if (isMobileValid(memberId)) {
                    if (presenter != null) {
                        presenter.checkUserExist(memberId);
                    }
                }
                break;
        }
    }

    /**
     * Cancels the task and the timer so no further ticks post updates to this activity's views
     * once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTask != null) {
            countdownTask.cancel();
            this.countdownTask = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Exact, case-sensitive comparison of the already trimmed values: "abc" and "abc" match, while
     * "Abc" and "abc" do not.
     */
    public boolean isPasswordMatch(String password, String passwdConfirm) {
        boolean valid = true;
        if (!password.equals(passwdConfirm)) {
            valid = false;
            showMessage("password is different");
        }
        return valid;
    }


    /**
     * Rejects an empty code, then one shorter than 6 characters, then any value not equal to the
     * one cached under "verifyCode" in BaseApp. A 7-character code passes the length test and is
     * left to the cache comparison.
     */
    public boolean isVerifyCodeValid(String verifyCode) {
        String message = "";
        boolean valid = true;
        if (TextUtils.isEmpty(verifyCode)) {
            valid = false;
            message = "verify code is empty";
        } else if (verifyCode.length() < 6) {
            valid = false;
            message = "verify code must be 6 character";
        } else if (!verifyCode.equals(BaseApp.getInstance().getCache("verifyCode"))) {
            valid = false;
            message = "verify code is Error";
        }
        if (!valid) {
            showMessage(message);
        }
        return valid;
    }

    /**
     * Only rejects empty input; there is no length or content rule for the new password.
     */
    public boolean isPasswordNotEmpty(String password) {
        String message = "";
        boolean valid = true;
        if (TextUtils.isEmpty(password)) {
            valid = false;
            message = "password must been not null";
        }
        if (!valid) {
            showMessage(message);
        }
        return valid;
    }


    /**
     * Requires exactly 8 characters, all digits. "1234567" fails the length test and shows the
     * first message; "1234567a" passes it and fails the digit test with the second message.
     */
    public boolean isMobileValid(String mobile) {

        String message = "";
        boolean valid = true;
        if (TextUtils.isEmpty(mobile) || mobile.length() != 8) {
            valid = false;
            message = "mobile must been not null and  8 characters";
        } else if (!TextUtils.isDigitsOnly(mobile)) {
            valid = false;
            message = "mobile must be 8 number characters";
        }
        if (!valid) {
            showMessage(message);
        }
        return valid;
    }

    /**
     * Counts down once per Timer tick on the timer's own thread and posts each display change to
     * the main looper, because views may only be changed on the UI thread. Constructing the task
     * disables the button and switches it to the waiting colour.
     */
    class PasswordCountdownTask extends TimerTask {
        private long times;
        private TextView sendCodeView;
        private boolean isEnable;

        public PasswordCountdownTask(long times, TextView sendCodeView, boolean isEnable) {
            this.times = times;
            this.sendCodeView = sendCodeView;
            this.isEnable = isEnable;
            sendCodeView.setClickable(false);
            sendCodeView.setTextColor(getResources().getColor(R.color.send_code_waiting));
        }

        @Override
        public void run() {
            // Decrements before formatting, so the first tick after starting at 60 shows 59.
            --times;
            long hour = times / 60 / 60 % 60;
            long minute = times / 60 % 60;
            final long second = times % 60;

            // 获取Main looper
            Handler handler = new Handler(Looper.getMainLooper());
            // 使用getMainLooper创建Handler，然后调用post方法
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The posted work reads the second value captured for this tick. When it
                    // reaches 0, the button is restored, and the activity's task and timer fields
                    // are cancelled and cleared to end the countdown.
                    if (second > 0) {
                        String hourStr = hour + "";
                        String minuteStr = minute + "";
                        String secondStr = second + "";
                        if (hourStr.length() < 2) {
                            hourStr = "0" + hourStr;
                        }
                        if (minuteStr.length() < 2) {
                            minuteStr = "0" + minuteStr;
                        }
                        if (secondStr.length() < 2) {
                            secondStr = "0" + secondStr;
                        }
                        // The label shows the seconds zero-padded to two digits; for example, 7
                        // becomes "07s SEND".
                        sendCodeView.setText(secondStr + "s SEND");
                    } else {
                        sendCodeView.setTextColor(getResources().getColor(R.color.send_code_ready));
                        sendCodeView.setText("SEND OTP");
                        sendCodeView.setClickable(true);
                        if (countdownTask != null) {
                            countdownTask.cancel();
                            countdownTask = null;
                        }
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                    }
                }
            });
        }
    }
}
