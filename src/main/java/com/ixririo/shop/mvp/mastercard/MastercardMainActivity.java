/*
 * MastercardMainActivity is a form of three fields, merchant id, region and merchant URL,
 * pre-filled from Config. One shared ValidationWatcher reacts to a change in any field in two
 * steps. It enables the pay button only when all three fields are non-empty, then writes all three
 * back to Config and points PaymentApi at the stored URL. The region field is not typed into:
 * gaining focus opens a picker, and the picker's choice is written into the field, which fires the
 * same watcher. The pay button opens ProcessPaymentActivity.
 */
package com.ixririo.shop.mvp.mastercard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.FormBinding3;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.mvp.card.Gateway;

public class MastercardMainActivity extends BaseMvpActivity {
    AppBarLayout appBar;
    Toolbar toolbar;
    Guideline guidelineTop;
    Guideline guidelineBottom;
    TextView hintText;
    TextInputLayout merchantIdLayout;
    TextInputEditText merchantIdInput;
    TextInputLayout regionLayout;
    TextInputEditText regionInput;
    TextInputLayout merchantUrlLayout;
    TextInputEditText merchantUrlInput;
    Button payButton;
    FormBinding3 binding;
    MastercardMainActivity.ValidationWatcher watcher = new MastercardMainActivity.ValidationWatcher();

    /**
     * Focus is cleared first so the field does not stay focused, and the next time it gains focus
     * the picker opens again.
     */
    private void onRegionFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            regionInput.clearFocus();
            showRegionPicker();
        }
    }

    private void onPayClicked(View view) {
        openActivity(ProcessPaymentActivity.class);
    }

    /**
     * Index 0 is the none entry and empties the field, which disables the pay button through the
     * watcher; any other index writes that region's name.
     */
    private void onRegionSelected(String[] regions, DialogInterface dialog, int which) {
        if (which == 0)
            regionInput.setText("");
        else {
            regionInput.setText(regions[which]);
        }
        dialog.cancel();
    }

    @Override
    public void initData(Bundle bundle) {
        appBar = binding.appBar;
        toolbar = binding.toolbar;
        guidelineTop = binding.guidelineEnd;
        guidelineBottom = binding.guidelineStart;
        hintText = binding.title;
        merchantIdLayout = binding.emailLayout;
        merchantIdInput = binding.emailInput;
        regionLayout = binding.confirmLayout;
        regionInput = binding.confirmInput;
        merchantUrlLayout = binding.passwordLayout;
        merchantUrlInput = binding.passwordInput;
        payButton = binding.submitButton;
        // Merchant Id
        merchantIdInput.setText(Config.MERCHANT_ID.getValue(this));
        merchantIdInput.addTextChangedListener(watcher);
        // Region
        regionInput.setText(Config.REGION.getValue(this));
        regionInput.addTextChangedListener(watcher);
        regionInput.setOnFocusChangeListener((view, hasFocus) -> onRegionFocusChanged(view, hasFocus));
        // Merchant Url
        merchantUrlInput.setText(Config.MERCHANT_URL.getValue(this));
        merchantUrlInput.addTextChangedListener(watcher);
        // Pay Button
        payButton.setOnClickListener(view -> onPayClicked(view));
        // Called once here because setting the prefilled text did not reach the watcher, so the
        // button state is computed from the loaded values.
        updatePayButton();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle bundle) {
        binding = FormBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_mastercard_main;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    void updatePayButton() {

        // TextUtils.isEmpty treats null and zero length as empty; a field holding only spaces
        // counts as filled, so a single space in all three fields enables the button.
        boolean isPayEnabled = !TextUtils.isEmpty(merchantIdInput.getText())
                && !TextUtils.isEmpty(regionInput.getText())
                && !TextUtils.isEmpty(merchantUrlInput.getText());
        payButton.setEnabled(isPayEnabled);
    }

    /**
     * Starts the target with a bare intent that carries no extras.
     */
    void openActivity(Class<?> target) {
        Intent intent = new Intent(this, target);
        startActivity(intent);
    }

    /**
     * Writes the field contents into Config, then points the gateway service at the URL read
     * back from Config. Runs on every text change.
     */
    void saveConfig() {

        Config.MERCHANT_ID.setValue(this, merchantIdInput.getText().toString());
        Config.REGION.setValue(this, regionInput.getText().toString());
        Config.MERCHANT_URL.setValue(this, merchantUrlInput.getText().toString());
        PaymentApi.getInstance().setBaseUrl(Config.MERCHANT_URL.getValue(this));
    }

    void showRegionPicker() {
        Gateway.Region[] options = Gateway.Region.values();
        // With N regions the array has N+1 entries: slot 0 holds the none label and slot k holds
        // region k-1, so dialog indices line up with onRegionSelected.
        String[] optionNames = new String[options.length + 1];
        optionNames[0] = getString(R.string.region_none);
        for (int i = 0; i < options.length; i++) {
            optionNames[i + 1] = options[i].name();
        }
        new AlertDialog.Builder(this).setTitle(R.string.label_select_region)
                .setItems(optionNames, (dialog, which) -> onRegionSelected(optionNames, dialog, which)).show();
    }

    class ValidationWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Validation runs before saving, and saving happens even when a field is empty, so
            // Config can end up holding an empty value.
            updatePayButton();
            saveConfig();
        }
    }
}
