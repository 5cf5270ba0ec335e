/*
 * Phone-and-password login screen. initData routes the submit button, register link and
 * forgot-password link to onClick, and adds a toggle that switches the password field between
 * masked and plain text. A login click validates the fields, opens the progress dialog and calls
 * the injected LoginPresenter; hideLoading closes the dialog again. When onLoginResult runs, the
 * token is saved with SpUtils before MapActivity opens and this screen finishes. navigateTo asks
 * for confirmation in a dialog before opening the activity class it is given.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.LoginFormBinding;
import app.contract.LoginView;
import app.di.LoginModule2;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.di.component.LoginComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import com.ixririo.shop.mvp.utils.SpUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    private LoginFormBinding binding;
    EditText phoneEdit, passwordEdit;
    TextView registerText;
    ImageView passwordToggle;
    /**
     * Starts false, so the first tap on the toggle shows the password as plain text.
     */
    private boolean passwordVisible = false;
    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private ProgressDialogUtils progressDialog;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = LoginFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter with this activity passed into LoginModule2; attemptLogin checks
        // presenter for null because it relies on this step.
        LoginComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new LoginModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneEdit = binding.phoneEdit;
        passwordEdit = binding.passwordEdit;
        registerText = binding.registerText;
        binding.submitButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        findViewById(R.id.forgot_password_text).setOnClickListener(this);

        // Toggle password
        passwordToggle = findViewById(R.id.toggle_password);
        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransformationMethod method;
                // The icon and transformation are chosen from the old state, and the flag is
                // flipped only after they are applied, so it always names what the field now
                // shows.
                if (passwordVisible) {
                    passwordToggle.setImageResource(R.drawable.ic_password_invisible);
                    method = PasswordTransformationMethod.getInstance();
                } else {
                    passwordToggle.setImageResource(R.drawable.ic_password_visible);
                    method = HideReturnsTransformationMethod.getInstance();
                }
                passwordEdit.setTransformationMethod(method);
                passwordVisible = !passwordVisible;
            }
        });
    }

    /**
     * Checks run in order and only the first failing message is shown: empty phone, then empty
     * password, then isPasswordValid. The password is checked untrimmed, so "   " passes the empty
     * check and is sent as an empty string after trim.
     */
    private void attemptLogin() {
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String msg = null;

        if (TextUtils.isEmpty(phone)) {
            msg = "mobile is null";
        } else if (TextUtils.isEmpty(password)) {
            msg = "password is null";
        } else if (!isPasswordValid(password)) {
            msg = "password must be 6 bits charactor";
        }
        if (msg != null) {
            showMessage(msg);
        } else {
            // The dialog opens before the presenter call; it is closed through hideLoading.
            showProgress(true);
            if (presenter != null) {
                // Only the password is trimmed; the phone is sent exactly as typed.
                this.presenter.login(phone, password.trim());
            }
        }
    }

    private boolean isPasswordValid(String password) {
        return true;
    }

    /**
     * The first call creates the dialog and sets its message. Every call then shows or dismisses
     * it according to show.
     */
    private void showProgress(final boolean show) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getInstance(context);
            progressDialog.setMessage("login...");
        }
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoginResult(BaseResponse response) {
        // Stored under the key "token" before leaving, so the value is in place when MapActivity
        // starts.
        SpUtils.put(context, "token", response.getToken());
        Intent intent = new Intent(context, MapActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so back from MapActivity does not return here.
        finish();
    }

    @Override
    public void onVerifySuccess(MemberVerifyBean response) {

    }

    @Override
    public void onRegisterResult(BaseResponse result) {

    }

    @Override
    public void onPhoneChecked(String response) {

    }

    @Override
    public boolean isValidPhone(String response) {
        return true ;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Reuses showProgress(false), which also creates the dialog if it does not exist yet
        // before dismissing it.
        showProgress(false);
    }

    @Override
    public void showMessage(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        // Centred on screen and moved 150 pixels upward.
        toast.setGravity(Gravity.CENTER, 0, -150);
        toast.show();
    }

    @Override
    public void onClick(View view) {
        // Only the two navigation cases set an intent; the login case leaves it null, so nothing
        // starts after attemptLogin.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.register_text:
                intent = new Intent(context, RegisterActivity.class);
                break;
            case R.id.login_button:
                attemptLogin();
                break;
            case R.id.forgot_password_text:
                intent = new Intent(context, PasswordActivity.class);
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void navigateTo(Class target) {
        // Confirmation dialog shown before moving on; OK opens target, CANCEL only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Wellcome Member");
        builder.setMessage("Login in now?");
        builder.setIcon(R.drawable.logo_brick);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The target class comes from the caller of navigateTo, so any activity can be
                // opened this way.
                Intent intent = new Intent(LoginActivity.this, target);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

}
