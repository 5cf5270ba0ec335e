/*
 * Lets the user pick one of five fixed times, from now to one hour, in a full-width picker docked
 * at the bottom of the window, and hands the choice back to the caller. initData copies the rows
 * and radios from the binding and resizes the window. It then registers this activity as the click
 * listener for all ten views. onClick turns the tapped view into a "time" label and a "time_index"
 * from 0 (Now) to 4 (1 Hour), sets RESULT_OK and finishes.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.binding.SettingsMenuBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class TimeActivity extends BaseMvpActivity implements View.OnClickListener {


    Toolbar toolbar;
    RadioButton nowRadio;
    RadioButton fifteenMinRadio;
    RadioButton thirtyMinRadio;
    RadioButton fortyFiveMinRadio;
    RadioButton oneHourRadio;
    LinearLayout nowLayout;
    LinearLayout fifteenMinLayout;
    LinearLayout thirtyMinLayout;
    LinearLayout fortyFiveMinLayout;
    LinearLayout oneHourLayout;
    /**
     * Created in initLayout; initData reads its fields, so initLayout must run before initData.
     */
    SettingsMenuBinding binding;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = SettingsMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.time_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar = binding.toolbar;
        nowLayout = binding.nowLayout;
        oneHourLayout = binding.oneHourLayout;
        thirtyMinLayout = binding.thirtyminLayout;
        fortyFiveMinLayout = binding.fortyfiveminLayout;
        fifteenMinLayout = binding.fifteenminLayout;
        nowRadio = binding.nowRadio;
        oneHourRadio = binding.oneHourRadio;
        fifteenMinRadio = binding.fifteenminRadio;
        fortyFiveMinRadio = binding.fortyfiveminRadio;
        thirtyMinRadio = binding.thirtyminRadio;

        // Show the picker full width at the bottom of the screen
        Display display = getWindowManager().getDefaultDisplay();
        // The width is set to the display width and the gravity to BOTTOM; the changed attributes
        // only apply once passed back through setAttributes.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = display.getWidth();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);

        // Rows and radios both get this listener, so a tap on either part of an option closes the
        // picker.
        nowLayout.setOnClickListener(this);
        oneHourLayout.setOnClickListener(this);
        thirtyMinLayout.setOnClickListener(this);
        fortyFiveMinLayout.setOnClickListener(this);
        fifteenMinLayout.setOnClickListener(this);

        nowRadio.setOnClickListener(this);
        oneHourRadio.setOnClickListener(this);
        fifteenMinRadio.setOnClickListener(this);
        fortyFiveMinRadio.setOnClickListener(this);
        thirtyMinRadio.setOnClickListener(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // A row and its radio share a case, and the index rises with the time, e.g.
        // thirtymin_layout or thirtymin_radio returns "30 Minutes" with index 2.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.now_layout:
            case R.id.now_radio:
                intent.putExtra("time", "Now");
                intent.putExtra("time_index", 0);
                break;
            case R.id.fifteenmin_layout:
            case R.id.fifteenmin_radio:
                intent.putExtra("time", "15 Minutes");
                intent.putExtra("time_index", 1);
                break;
            case R.id.thirtymin_layout:
            case R.id.thirtymin_radio:
                intent.putExtra("time", "30 Minutes");
                intent.putExtra("time_index", 2);
                break;
            case R.id.fortyfivemin_layout:
            case R.id.fortyfivemin_radio:
                intent.putExtra("time", "45 Minutes");
                intent.putExtra("time_index", 3);
                break;

            case R.id.one_hour_layout:
            case R.id.one_hour_radio:
                intent.putExtra("time", "1 Hour");
                intent.putExtra("time_index", 4);
                break;
            // Any other id returns with no result set and leaves the picker open.
            default:
                return;
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
