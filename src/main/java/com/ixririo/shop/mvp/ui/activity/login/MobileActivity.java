/*
 * First login step: collects a phone number and an optional invite code and forwards both to
 * VerifyActivity. onClick checks the phone against an eight-digit pattern; an empty invite code
 * goes straight on, while a non-empty one must be four characters and is passed to the injected
 * LoginPresenter. isValidPhone takes a response string and either clears the code field or opens
 * VerifyActivity with the values saved in the phone and inviteCode fields.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.EditFormBinding;
import app.contract.LoginView;
import app.di.LoginModule;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.di.component.LoginComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberVerifyBean;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.regex.Pattern;

public class MobileActivity extends BaseMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    EditFormBinding binding;
    RelativeLayout titleBar;
    TextView titleView;
    EditText phoneEdit, inviteCodeEdit;
    Button nextButton;
    String phone, inviteCode;

    private boolean agreed = false;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = EditFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_mobile;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter with this activity passed into LoginModule; both the invite-code
        // check and isValidPhone rely on it.
        LoginComponent.mobileBuilder()
                .appComponent(appComponent)
                .module(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        nextButton = binding.nextButton;
        titleBar = binding.toolbar.titleLayout;
        titleView = binding.toolbar.titleText;
        phoneEdit = binding.phoneEdit;
        inviteCodeEdit = binding.inviteCodeEdit;
        titleView.setText("Login");

        nextButton.setOnClickListener(this);

        phoneEdit.setFocusable(true);
        // Any focus change, gained or lost, sets the same button background.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                nextButton.setBackgroundResource(R.drawable.shape_login_button);
            }
        });
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onClick(View view) {

        Intent intent = null;

        // Both fields are kept in member fields so that isValidPhone can pass them on
        // later.
        if (view.getId() == R.id.next_button) {
            // Both values are trimmed, so a code of "  " becomes "" and counts as no code.
            phone = phoneEdit.getText().toString().trim();
            inviteCode = inviteCodeEdit.getText().toString().trim();

            if (phone == null) {
                Toast toast = Toast.makeText(getApplicationContext(), "Phone number 8  digit", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            } else {
                // eight digits starting with 8 or 9
                String phoneStr = "8[0-9]{7}|9[0-9]{7}";
                // Pattern.matches needs the whole string to match: "81234567" passes, while
                // "71234567" or the seven-digit "8123456" fail and stop here.
                if (!Pattern.matches(phoneStr, phone)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Phone number is the eight digits beginning with 8 or 9", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, -150);
                    toast.show();
                    return;
                }
            }
            if (inviteCode == null) {
                intent = new Intent(context, VerifyActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("invite_code", "");
                startActivity(intent);
                finish();
            } else {
                // An empty code skips the server check and forwards "" as invite_code.
                if (inviteCode.equals("")) {
                    intent = new Intent(context, VerifyActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("invite_code", inviteCode);
                    startActivity(intent);
                    finish();
                } else {
                    // length counts characters, so "ab12" goes on to the check and "ab1" or
                    // "ab123" stop with a message.
                    if (inviteCode.length() != 4) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Invitation code 4 characters(case sensitive)", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, -150);
                        toast.show();
                        return;
                    }
                    if (presenter != null) {
                        // Navigation for a non-empty code happens only in isValidPhone, not here.
                        presenter.checkInviteCode(inviteCode);
                    }
                }
            }
        }
    }

    @Override
    public void navigateTo(Class target) {

    }

    @Override
    public void showMessage(String message) {
        // Shown at the top for 5000 ms, with the same title as the choice screens.
        MessageBoxUtils.showTopMessage(context, "Log in", message, 5000);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoginResult(BaseResponse result) {

    }

    @Override
    public void onVerifySuccess(MemberVerifyBean result) {

    }

    @Override
    public void onRegisterResult(BaseResponse result) {

    }

    @Override
    public void onPhoneChecked(String response) {

    }

    @Override
    public boolean isValidPhone(String response) {
        // Only the exact string "ok" lets the flow go on; null or any other response clears the
        // code field so the user can enter it again.
        if (response == null || !response.equals("ok")) {
            Toast toast = Toast.makeText(getApplicationContext(), "Invitation code not exists,please retry", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, -150);
            toast.show();
            inviteCodeEdit.setText("");
            inviteCodeEdit.setFocusable(true);
        } else {
            // Opens VerifyActivity with the phone and code stored by onClick, not values read from
            // the fields now.
            if (presenter != null) {
                Intent intent = new Intent(context, VerifyActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("invite_code", inviteCode);
                startActivity(intent);
                finish();
            }
        }
        // Both branches return true, so the return value does not tell the outcome apart.
        return true;
    }

}
