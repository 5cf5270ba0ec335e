/*
 * Shows a terms-and-conditions screen. initLayout inflates the title-bar binding as the content
 * view, then initData fills in the subtitle text and makes the title layout visible.
 */
package com.ixririo.shop.mvp.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.TitleBarBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class TermsActivity extends BaseMvpActivity {
     TitleBarBinding binding;
    RelativeLayout agreementLayout;
    TextView titleView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the binding created in initLayout, which must run before this method or binding is
        // null.
        titleView = binding.includedLayout.subtitleText;
        agreementLayout = binding.includedLayout.titleLayout;
        titleView.setText("Terms and Conditions");
        agreementLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initLayout(Bundle bundle) {

        binding =TitleBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.popup_terms;
    }

}
