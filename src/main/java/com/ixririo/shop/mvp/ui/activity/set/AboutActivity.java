/*
 * Shows a static info screen with no list or data loading. initLayout inflates the item_info
 * binding and sets it as the content view. initData then takes the toolbar embedded in that
 * binding, hides its subtitle text and shows its title layout. Because initData dereferences
 * binding, initLayout must run first. No component is injected, and the screen opts into EventBus.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ItemInfoBinding;
import app.binding.ToolbarBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class AboutActivity extends BaseMvpActivity {

    ItemInfoBinding binding;

    RelativeLayout titleLayout;

    TextView subtitleText;

    @Override
    public void initData(Bundle savedInstanceState) {
        ToolbarBinding toolbar = binding.includedLayout;
        titleLayout = toolbar.titleLayout;  // 获取 titleLayout
        subtitleText = toolbar.subtitleText;  // 获取 subtitleText
        subtitleText.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        binding = ItemInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Returns the resource id that matches the binding just inflated and set as the content
        // view.
        return R.layout.item_info;
    }

    /**
     * 是否使用 EventBus
     *
     * @return the boolean
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


}
