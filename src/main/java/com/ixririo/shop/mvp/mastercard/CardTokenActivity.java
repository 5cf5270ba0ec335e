/*
 * CardTokenActivity shows a masked card number passed in its starting intent, picks a card logo
 * from the first six digits, and collects a CVV. initLayout inflates the binding that initData
 * then reads, so binding must be set before initData runs. On submit, a CVV of at least three
 * characters is returned to the caller as an OK result and the activity finishes. A shorter one
 * only shows an error on the field.
 */
package com.ixririo.shop.mvp.mastercard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.SearchBarBinding;
import app.binding.ToolbarBinding;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;

public class CardTokenActivity extends BaseMvpActivity {
    RelativeLayout rootLayout;
    TextView titleView;
    TextView maskedCardView;
    ImageView visaLogo;
    ImageView mastercardLogo;
    EditText cvvInput;
    Button submitButton;
    SearchBarBinding binding;
    String maskedCard = "";
    String cvv = "";

    private void onSubmitClicked(View view) {
        submitCvv();
    }

    @Override
    public void initData(Bundle bundle) {
        ToolbarBinding header = binding.header;
        rootLayout = header.titleLayout;
        titleView = header.subtitleText;
        maskedCardView = binding.hintView;
        visaLogo = binding.searchIcon;
        mastercardLogo = binding.clearIcon;
        cvvInput = binding.searchField;
        submitButton = binding.submitButton;
        titleView.setText("Card Payment");
        rootLayout.setVisibility(0);
        Intent intent = getIntent();
        cvvInput.setFocusable(true);
        maskedCard = intent.getStringExtra("EXTRA_TOKEN_MASK_CARD");
        maskedCardView.setText(maskedCard);
        // The extra must be present, at least six characters long and start with six digits;
        // otherwise substring or parseInt throws.
        String card = maskedCard.substring(0, 6);
        Log.d("Card_Number", card);
        int cardNumber = Integer.parseInt(card);
        // The two ranges do not overlap, so at most one logo is shown: 411111 shows visaLogo,
        // 512345 shows mastercardLogo, and 370000 shows neither.
        if (cardNumber >= 400000 && cardNumber <= 499999) { //visa
            visaLogo.setVisibility(View.VISIBLE);
        }
        if (cardNumber >= 510000 && cardNumber <= 559999) { //master Card
            mastercardLogo.setVisibility(View.VISIBLE);
        }
        // submit button
        submitButton.setEnabled(true);
        submitButton.setOnClickListener(view -> onSubmitClicked(view));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle bundle) {
        binding = SearchBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_card_token;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    void submitCvv() {
        cvv = cvvInput.getText().toString();
        // Only the length is checked, so any three characters, digits or not, pass.
        if (cvv.length() < 3) {
            cvvInput.setError("CVV error");
        } else {
            Intent intent = new Intent();
            intent.putExtra("com.sylatix.gateway.sample.EXTRA_CARD_CVC", cvv);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
