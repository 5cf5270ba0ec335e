/*
 * Login choice screen sized to 95% of the display height, with an image that closes it.
 * Registration and login both require the terms checkbox: registration opens RegisterActivity and
 * keeps this screen, login opens MobileActivity and finishes it. The terms link opens
 * TermsActivity regardless of the checkbox. With the box unticked, a top message shown for 5000 ms
 * replaces the navigation.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ItemCheckBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class NewLoginSelectActivity extends BaseMvpActivity implements View.OnClickListener {

    ItemCheckBinding binding;
    Button loginButton, registerButton;
    CheckBox agreeCheckBox;
    TextView termsText;
    ImageView closeImage;

    private boolean agreed = false;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = ItemCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_new_login_select;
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
        closeImage = binding.closeImage;

        // window takes 95% of the screen height
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The cast truncates: a 2000-pixel display gives 1900, and 1999 gives 1899 from 1899.05.
        lp.height = (int) (display.getHeight() * 0.95);
        // The edited params only take effect once set back on the window.
        getWindow().setAttributes(lp);

        // All four views share one onClick, which tells them apart by view id.
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        termsText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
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
                    // Finishing here means back from MobileActivity does not return to this
                    // screen.
                    finish();
                } else {
                    MessageBoxUtils.showTopMessage(context, "Log in", "Please first agree the Terms and Conditions", 5000);
                }
                break;
            case R.id.terms_text:
                intent = new Intent(context, TermsActivity.class);
                startActivity(intent);
                break;
            case R.id.close_image:
                // Closing opens nothing else and needs no checkbox.
                finish();
                break;
            default:
        }
    }

}
