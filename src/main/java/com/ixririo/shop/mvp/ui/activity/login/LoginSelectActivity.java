/*
 * Choice screen where the terms checkbox must be ticked before going on to register or log in.
 * Registration opens RegisterActivity and keeps this screen, login opens MobileActivity and
 * finishes this one, and the terms link opens TermsActivity whether or not the box is ticked. With
 * the box unticked, a top message shown for 5000 ms replaces the navigation.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.binding.AgreementDialogBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class LoginSelectActivity extends BaseMvpActivity implements View.OnClickListener {

    AgreementDialogBinding binding;
    Button loginButton, registerButton;
    CheckBox agreeCheckBox;
    TextView termsText;

    private boolean agreed = false;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = AgreementDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_login_select;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loginButton = binding.loginButton;
        registerButton = binding.registerButton;
        agreeCheckBox = binding.agreeCheckBox;
        termsText = binding.termsText;

        // All three views share one onClick, which tells them apart by view id.
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        termsText.setOnClickListener(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.register_text:
                // The checkbox is read at click time, so ticking it just before a tap is enough.
                if (agreeCheckBox.isChecked()) {
                    intent = new Intent(context, RegisterActivity.class);
                    startActivity(intent);
                } else {
                    MessageBoxUtils.showTopMessage(context, "Log in", "Please first agree the Terms and Conditions", 5000);
                }
                break;
            case R.id.login_button:
                if (agreeCheckBox.isChecked()) {
                    intent = new Intent(context, MobileActivity.class);
                    startActivity(intent);
                    // Finishing here means back from MobileActivity does not return to this choice
                    // screen.
                    finish();
                } else {
                    MessageBoxUtils.showTopMessage(context, "Log in", "Please first agree the Terms and Conditions", 5000);
                }
                break;
            case R.id.terms_text:
                // Terms can be read without ticking the checkbox.
                intent = new Intent(context, TermsActivity.class);
                startActivity(intent);
            default:
        }
    }
}
