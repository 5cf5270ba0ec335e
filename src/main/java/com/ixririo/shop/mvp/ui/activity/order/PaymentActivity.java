/*
 * Presents payment methods as a full-width picker docked at the bottom of the window and hands the
 * chosen method back to the caller. initData takes the rows and radio buttons from the binding. It
 * hides the card row when WirecardStatus reports false, and registers this activity as the one
 * click listener for every option. onClick maps the tapped view to a label and an index, puts them
 * in the "payment" and "payment_index" extras, sets RESULT_OK and finishes, so the caller reads
 * the choice from its activity result.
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

import app.binding.RadioGroupBinding;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.utils.WirecardStatus;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class PaymentActivity extends BaseMvpActivity implements View.OnClickListener{


    Toolbar toolbar;
    RadioButton iPayRadio;
    RadioButton cardPayRadio;
    RadioButton aliPayRadio;
    LinearLayout iPayLayout;
    LinearLayout cardPayLayout;
    LinearLayout aliPayLayout;
    LinearLayout grabPayLayout;
    /**
     * Created in initLayout; initData reads its fields, so initLayout must run before initData.
     */
    RadioGroupBinding binding;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = RadioGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.radio_group;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar = binding.toolbar;
        iPayLayout = binding.rowThree;
        cardPayLayout = binding.rowTwo;
        aliPayLayout = binding.contentRoot;
        grabPayLayout = binding.rowOne;
        aliPayRadio = binding.radioFour;
        cardPayRadio = binding.radioTwo;
        iPayRadio = binding.radioOne;
        // Show the picker full width at the bottom of the screen
        Display display = getWindowManager().getDefaultDisplay();
        // The width is set to the display width and the gravity to BOTTOM; the changed attributes
        // only apply once passed back through setAttributes.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();

        windowParams.width = display.getWidth();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
        // These views are found by id in the content view that initLayout set, and they are the
        // ones that receive the click listener.
        LinearLayout iPayView = findViewById(R.id.row_three);
        LinearLayout cardPayView = findViewById(R.id.row_two);
        LinearLayout aliPayView = findViewById(R.id.content_root);
        RadioButton iPayRadioView = findViewById(R.id.radio_one);
        RadioButton cardPayRadioView = findViewById(R.id.radio_two);
        RadioButton aliPayRadioView = findViewById(R.id.radio_four);

        // With Wirecard off, the card row is GONE, so it takes no space in the list and cannot be
        // tapped.
        if (WirecardStatus.getWirecardStatus() == false){
            cardPayView.setVisibility(View.GONE);
        }

        iPayView.setOnClickListener(this);
        cardPayView.setOnClickListener(this);
        aliPayView.setOnClickListener(this);

        iPayRadioView.setOnClickListener(this);
        cardPayRadioView.setOnClickListener(this);
        aliPayRadioView.setOnClickListener(this);

        grabPayLayout.setOnClickListener(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // A row and its radio share a case, so tapping either gives the same result, e.g.
        // row_three or radio_one returns "iPay Wallet" with index 8. Any other id reaches default
        // and returns without setting a result or closing.
        Intent intent = new Intent();
        switch (view.getId()){

            case R.id.row_three:
            case R.id.radio_one:
                intent.putExtra("payment", "iPay Wallet");
                intent.putExtra("payment_index", 8);
                break;
            case R.id.row_two:
            case R.id.radio_two:
                intent.putExtra("payment", "Card Payment");
                intent.putExtra("payment_index", 9);
                break;
            case R.id.content_root:
            case R.id.radio_four:
                intent.putExtra("payment", "ALI Pay");
                intent.putExtra("payment_index", 9);
                break;
                case R.id.row_one:
                intent.putExtra("payment", "Grab Pay");
                intent.putExtra("payment_index", 12);
                break;
            default:
                return;
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
