/*
 * Registers a new account from a mobile number, a one-time code, a password with confirmation,
 * accepted terms and an optional 4-character invite code, then offers to log in. The resend button
 * asks the presenter about the mobile; onPhoneChecked requests a code only when the answer is
 * "OK", and starts a Timer countdown that repaints the button on the main thread. Submitting runs
 * the field checks in order. An empty invite code registers directly, while a 4-character code is
 * checked first and registration then continues in isValidPhone. A progress dialog covers
 * registration and is dismissed by onRegisterResult or by any showMessage, and onLoginResult
 * stores the token and opens MapActivity.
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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.RegisterFormBinding;
import app.binding.ToolbarBinding;
import app.contract.LoginView;
import app.di.LoginModule2;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.LoginComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import com.ixririo.shop.mvp.utils.SpUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {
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

    CheckBox termsCheckBox;

    TextView termsLink;

    /**
     * Declared as a TextView; its trimmed text is the optional invite code.
     */
    TextView inviteCodeInput;

    /**
     * Created together with countdownTimer in onPhoneChecked and cleared together by the final
     * countdown tick or by onDestroy.
     */
    RegisterCountdownTask countdownTask;

    private Timer countdownTimer;

    /**
     * The last trimmed invite code, read on submit or in isValidPhone; it may be empty, which
     * sends registration without a code.
     */
    private String inviteCode;
    /**
     * Holds the dialog from the latest showProgress so that dismissProgress can close it; it stays
     * null until the first show.
     */
    private ProgressDialogUtils progressDialog;

    RegisterFormBinding binding;

    private boolean passwordVisible = false;
    private boolean confirmPasswordVisible = false;

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * binding must already be set by initLayout. The submit and resend buttons share this
     * activity's onClick, which tells them apart by view id.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        RegisterFormBinding b = binding;

        // Initialize header (from included toolbar)
        ToolbarBinding headerBinding = b.toolbar;
        headerLayout = headerBinding.titleLayout;
        titleView = headerBinding.subtitleText;
        mobileInput = b.remarkEdit;
        verifyCodeInput = b.nameEdit;
        sendCodeButton = b.labelText;
        passwordInput = b.emailEdit;
        confirmPasswordInput = b.idEdit;
        submitButton = b.sendButton;
        passwordToggle = b.frontImage;
        confirmPasswordToggle = b.backImage;
        termsCheckBox = b.agreeCheck;
        termsLink = b.tipText;
        inviteCodeInput = b.addressEdit;
        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        titleView.setText("Register");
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

        // Opens TermsActivity so the terms can be read before the checkbox is ticked.
        termsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate to Terms and Conditions activity
                Intent intent = new Intent(context, TermsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Handles an invite-code check result. Anything other than exactly "ok", including null,
     * clears the invite field and asks for a retry. "ok" registers with the current form values
     * and the invite code and shows progress. The return value is true either way.
     */
    @Override
    public boolean isValidPhone(String message) {
        String memberId = mobileInput.getText().toString().trim();
        String passwd = passwordInput.getText().toString().trim();
        String verifyCode = verifyCodeInput.getText().toString().trim();
        // The null test comes first, so a missing message takes the retry branch instead of
        // failing on equals.
        if (message == null || !message.equals("ok")) {
            showMessage("invite code not exists,please retry");
            inviteCodeInput.setText("");
            inviteCodeInput.setFocusable(true);
        } else {
            if (presenter != null) {
                inviteCode = inviteCodeInput.getText().toString().trim();
                presenter.register(passwd, memberId, verifyCode, inviteCode);
                showProgress();

            }
        }
        return true;
    }

    /**
     * Stores the token under "token", opens MapActivity and finishes so that Back does not return
     * to the registration form.
     */
    @Override
    public void onLoginResult(BaseResponse bean) {
        SpUtils.put(context, "token", bean.getToken());

        startActivity(new Intent(context, MapActivity.class));

        finish();
    }

    @Override
    public void onVerifySuccess(MemberVerifyBean memberVerifyBean) {

    }

    /**
     * Closes the progress dialog before asking. OK logs in with the mobile and password still
     * typed in the form; CANCEL opens LoginActivity instead.
     */
    @Override
    public void onRegisterResult(BaseResponse baseResponse) {
        dismissProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Wellcome Member");
        builder.setMessage("Registration Successful,login now?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String memberId = mobileInput.getText().toString().trim();
                String passwd = passwordInput.getText().toString().trim();
                if (presenter != null) {
                    presenter.login(memberId, passwd);
                }
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        builder.show();
    }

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
        binding = RegisterFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.register_form;
    }

    @Override
    public void showLoading() {

    }

    /**
     * OK starts the activity class given by cls; CANCEL only closes the dialog.
     */
    @Override
    public void navigateTo(Class cls) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Wellcome Member");
        builder.setMessage("Login in now?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(RegisterActivity.this, cls);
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
        // Only "OK" proceeds: a code is requested for the trimmed mobile appended to the request
        // path, and a 60-tick countdown with a 1000 ms period starts at once. Any other answer
        // only shows a toast.
        if ("OK".equals(code)) {
            if (presenter != null) {
                presenter.requestVerifyCode("api/getcode/65" + mobileInput.getText().toString().trim());
            }
            countdownTask = new RegisterCountdownTask(60, sendCodeButton, false);
            countdownTimer = new Timer();
            countdownTimer.schedule(countdownTask, 0, 1000);
        } else {
            showMessage("Mobile has been exist");
        }
    }

    /**
     * Dismisses any progress dialog first, so every toast, error or not, also ends the loading
     * state. The toast is centred with no offset.
     */
    @Override
    public void showMessage(String message) {
        dismissProgress();
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return;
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
            case R.id.register_text:
                // Checks run in this order and stop at the first failure, which alone shows a
                // toast. Terms are checked last, so an unticked box is reported only when every
                // field above is valid.
                if (isMobileValid(memberId)
                        && isVerifyCodeValid(verifyCode)
                        && isPasswordNotEmpty(passwd)
                        && isPasswordMatch(passwd, passwdConfirm)
                        && isTermsAgreed()) {
                    inviteCode = inviteCodeInput.getText().toString().trim();
                    // An empty invite code registers at once. Otherwise the code must be exactly 4
                    // characters to be sent to checkInviteCode, and registration continues in
                    // isValidPhone; for example, "AB1" gets the length toast and nothing is sent.
                    if (TextUtils.isEmpty(inviteCode)) {
                        if (presenter != null) {
                            presenter.register(passwd, memberId, verifyCode, inviteCode);
                            showProgress();

                        }
                    } else {
                        if (inviteCode.length() != 4) {
                            showMessage("Invitation Code must be 4 character or null!");
                        } else {
                            presenter.checkInviteCode(inviteCode);
                        }
                    }
                }
                break;
            case R.id.button_resend:
                // Only asks about the mobile; requesting the code and starting the countdown
                // happen later in onPhoneChecked.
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
     * Reads the checkbox state at submit time and toasts when it is unticked.
     */
    public boolean isTermsAgreed() {
        String message = "";
        boolean valid = true;
        if (!termsCheckBox.isChecked()) {
            valid = false;
            message = "please agree to the Terms and Conditions";
        }
        if (!valid) {
            showMessage(message);
        }
        return valid;
    }

    /**
     * Exact, case-sensitive comparison of the already trimmed values: "Abc" and "abc" do not
     * match.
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
     * Only rejects empty input; there is no length or content rule for the password.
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
     * Requires exactly 8 characters, all digits. "1234567" fails the length test and "1234567a"
     * fails the digit test, each with its own message.
     */
    public boolean isMobileValid(String mobile) {

        String message = "";
        boolean valid = true;
        if (TextUtils.isEmpty(mobile) || mobile.length() != 8) {
            valid = false;
            message = "mobile must be  not null and  8 number characters";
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
     * Does nothing if showProgress has never run; otherwise it dismisses the last stored dialog.
     * showMessage and onRegisterResult both rely on this.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces the stored reference with the dialog shown by ProgressDialogUtils for this context.
     */
    public void showProgress() {
        progressDialog = ProgressDialogUtils.getInstance(context).show();
    }

    /**
     * Counts down once per Timer tick on the timer's own thread and posts each display change to
     * the main looper, because views may only be changed on the UI thread. Constructing the task
     * disables the button and switches it to the waiting colour.
     */
    class RegisterCountdownTask extends TimerTask {
        private long times;
        private TextView sendCodeView;
        private boolean isEnable;

        public RegisterCountdownTask(long times, TextView sendCodeView, boolean isEnable) {
            this.times = times;
            this.sendCodeView = sendCodeView;
            this.isEnable = isEnable;
            sendCodeView.setClickable(false);
            sendCodeView.setTextColor(getResources().getColor(R.color.send_code_waiting));
        }

        @Override
        public void run() {
            // Decrements before formatting, so starting at 60 the first tick shows 59, and the
            // 60th tick, about 59 s later, reaches 0.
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
