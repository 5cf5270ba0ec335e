/*
 * Presents a bottom-docked picker of five time choices, from Now to 1 Hour, and returns the chosen
 * one to the caller. Each choice has a row and a radio button, and all ten views share this
 * activity as their click listener. onClick maps the clicked view id to a label and an index, sets
 * them as the time and time_index extras with RESULT_OK, and finishes.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import com.ixririo.shop.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.jess.arms.di.component.AppComponent;

import app.binding.FilterMenuBinding;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class VoucherTermsActivity extends BaseMvpActivity implements View.OnClickListener {

    FilterMenuBinding binding;
    RadioButton nowRadio;
    RadioButton fifteenMinRadio;
    RadioButton fortyFiveMinRadio;
    RadioButton halfHourRadio;
    RadioButton oneHourRadio;
    LinearLayout nowLayout;
    LinearLayout fifteenMinLayout;
    LinearLayout fortyFiveMinLayout;
    LinearLayout halfHourLayout;
    LinearLayout oneHourLayout;
    Toolbar toolbar;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = FilterMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        return R.layout.filter_menu;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Field names pair each row and radio with a time, but the result is chosen by view id in
        // onClick, not by these fields.
        toolbar = binding.toolbar;
        nowLayout = binding.layoutThree;
        halfHourLayout = binding.layoutOne;
        fifteenMinLayout = binding.layoutFive;
        fortyFiveMinLayout = binding.layoutTwo;
        oneHourLayout = binding.layoutFour;

        nowRadio = binding.radioHot;
        fifteenMinRadio = binding.radioAll;
        fortyFiveMinRadio = binding.radioSales;
        halfHourRadio = binding.radioNew;
        oneHourRadio = binding.radioPrice;

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window spans 90% of the display width, e.g. 972 px on a 1080 px display, docked at
        // the bottom.
        params.width = (int) (d.getWidth() * 0.9);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // Rows and radios alike route to onClick, so tapping either one picks the same time.
        nowLayout.setOnClickListener(this);
        halfHourLayout.setOnClickListener(this);
        fifteenMinLayout.setOnClickListener(this);
        fortyFiveMinLayout.setOnClickListener(this);
        oneHourLayout.setOnClickListener(this);

        nowRadio.setOnClickListener(this);
        fifteenMinRadio.setOnClickListener(this);
        fortyFiveMinRadio.setOnClickListener(this);
        halfHourRadio.setOnClickListener(this);
        oneHourRadio.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Indices run 0 Now, 1 15 Minutes, 2 30 Minutes, 3 45 Minutes, 4 1 Hour; e.g. tapping the
        // 30-minute row returns time 30 Minutes and time_index 2.
        Intent intent = new Intent();
        if(v.getId() == R.id.fortyfivemin_radio || v.getId() == R.id.fortyfivemin_layout){
            intent.putExtra("time", "45 Minutes");
            intent.putExtra("time_index", 3);
        }else if(v.getId() == R.id.now_radio || v.getId() == R.id.now_layout){
            intent.putExtra("time",  "Now");
            intent.putExtra("time_index", 0);
        }else if(v.getId() == R.id.thirtymin_radio|| v.getId() == R.id.thirtymin_layout){
            intent.putExtra("time", "30 Minutes");
            intent.putExtra("time_index", 2);
        }else if(v.getId() == R.id.one_hour_radio || v.getId() == R.id.one_hour_layout){
            intent.putExtra("time",  "1 Hour");
            intent.putExtra("time_index", 4);

        }else if(v.getId() == R.id.fifteenmin_radio|| v.getId() == R.id.fifteenmin_layout){
            intent.putExtra("time",  "15 Minutes");
            intent.putExtra("time_index", 1);

        }else{
            // Any other view id returns with no result and leaves the picker open.
            return;
        }
        // The caller gets RESULT_OK with both extras only after a recognised choice.
        setResult(RESULT_OK, intent);
        finish();
    }
}
