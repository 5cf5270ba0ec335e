/*
 * Shows the comment details screen by inflating a LinearRootBinding and making its root the
 * content view. It sets up no injected component, loads no data in initData and does not register
 * for the event bus.
 */
package com.ixririo.shop.mvp.ui.activity.comment;

import android.os.Bundle;

import app.binding.LinearRootBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class CommentDetailsActivity extends BaseMvpActivity {

    LinearRootBinding binding;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = LinearRootBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_comment_details;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
