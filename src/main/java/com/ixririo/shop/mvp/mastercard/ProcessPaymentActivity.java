/*
 * Drives one card payment as a chain of callbacks in which each step starts the next only from its
 * success callback, so a failure anywhere stops the chain and shows the result panel. Session and
 * 3-D Secure calls go to the merchant server through the shared PaymentApi, and the session update
 * goes through the Gateway object built from Config. The card step and the 3-D Secure page both
 * come back through onActivityResult. Ids set by earlier steps (sessionId, apiVersion, orderId,
 * transactionId, paymentToken) are read by later ones, so the steps must run in this order, and
 * the payment itself waits for the confirm button.
 */
package com.ixririo.shop.mvp.mastercard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseMvpActivity;
import com.ixririo.shop.mvp.card.Gateway;
import com.ixririo.shop.mvp.card.GatewayMap;
import com.ixririo.shop.mvp.card.GatewayResultListener;
import com.ixririo.shop.mvp.card.SessionUpdateListener;
import com.sylatix.gateway.android.sdk.GatewayCallback;

import java.util.Date;

/**
 * Runs one payment step by step against the gateway settings of MastercardMainActivity (Config):
 * create session, collect card info (CollectCardInfoActivity, which hands back a Google Pay token),
 * update session, 3-D Secure check, then after confirmation the payment. Each step shows its
 * progress, success or error; the result shows at the end.
 */
public class ProcessPaymentActivity extends BaseMvpActivity {

    /**
     * Request code of the card step; onActivityResult tests it only after
     * Gateway.handle3DSecureResult has been offered the result.
     */
    static final int REQUEST_CARD_INFO = 100;

    /**
     * Kept as text: pay sends it as is and the confirm panel shows it, but authenticatePayer
     * parses it to a float, which PaymentApi formats again with two decimals, so "1.00" goes out
     * as "1.00" both times.
     */
    static final String AMOUNT = "1.00";
    static final String CURRENCY = "SGD";

    ProgressBar createSessionProgress;
    ImageView createSessionSuccess;
    ImageView createSessionError;
    ProgressBar collectCardInfoProgress;
    ImageView collectCardInfoSuccess;
    ImageView collectCardInfoError;
    ProgressBar updateSessionProgress;
    ImageView updateSessionSuccess;
    ImageView updateSessionError;
    ProgressBar check3dsProgress;
    ImageView check3dsSuccess;
    ImageView check3dsError;
    ProgressBar processPaymentProgress;
    ImageView processPaymentSuccess;
    ImageView processPaymentError;
    Button startButton;
    Group groupConfirm;
    TextView confirmCardDescription;
    TextView confirmAmount;
    Button confirmButton;
    Group groupResult;
    ImageView resultIcon;
    TextView resultText;
    Button doneButton;

    PaymentApi paymentApi = PaymentApi.getInstance();
    Gateway gateway;
    /**
     * Set by createSession's callback and read by every later Gateway call.
     */
    String sessionId;
    String apiVersion;
    /**
     * Set together in collectCardInfo; transactionId also serves as the authentication transaction
     * that the payment refers to.
     */
    String orderId;
    String transactionId;
    String cardDescription;
    /**
     * The wallet token returned by the card step, used only in updateSession.
     */
    String paymentToken;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_process_payment);
        return R.layout.activity_process_payment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        createSessionProgress = findViewById(R.id.create_session_progress);
        createSessionSuccess = findViewById(R.id.create_session_success);
        createSessionError = findViewById(R.id.create_session_error);
        collectCardInfoProgress = findViewById(R.id.collect_card_info_progress);
        collectCardInfoSuccess = findViewById(R.id.collect_card_info_success);
        collectCardInfoError = findViewById(R.id.collect_card_info_error);
        updateSessionProgress = findViewById(R.id.update_session_progress);
        updateSessionSuccess = findViewById(R.id.update_session_success);
        updateSessionError = findViewById(R.id.update_session_error);
        check3dsProgress = findViewById(R.id.check3ds_progress);
        check3dsSuccess = findViewById(R.id.check3ds_success);
        check3dsError = findViewById(R.id.check3ds_error);
        processPaymentProgress = findViewById(R.id.process_payment_progress);
        processPaymentSuccess = findViewById(R.id.process_payment_success);
        processPaymentError = findViewById(R.id.process_payment_error);
        startButton = findViewById(R.id.start_button);
        groupConfirm = findViewById(R.id.group_confirm);
        confirmCardDescription = findViewById(R.id.confirm_card_description);
        confirmAmount = findViewById(R.id.confirm_amount);
        confirmButton = findViewById(R.id.confirm_button);
        groupResult = findViewById(R.id.group_result);
        resultIcon = findViewById(R.id.result_icon);
        resultText = findViewById(R.id.result_text);
        doneButton = findViewById(R.id.done_button);

        gateway = new Gateway();
        // Config reads an unset setting as "", so these values stay empty until they are saved.
        gateway.setMerchantId(Config.MERCHANT_ID.getValue(this));
        // Enum valueOf throws IllegalArgumentException for a name it lacks, "" included; the error
        // is only logged and setRegion is skipped, so the screen still opens.
        try {
            gateway.setRegion(Gateway.Region.valueOf(Config.REGION.getValue(this)));
        } catch (Exception e) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), "Invalid Gateway region value provided", e);
        }
        // Sets the URL on the shared PaymentApi instance, so it also applies to any other code
        // that uses it.
        paymentApi.setBaseUrl(Config.MERCHANT_URL.getValue(this));

        // All step indicators and both panels start hidden, leaving only the start button; each
        // step shows its own progress bar when it begins.
        for (View view : new View[]{createSessionProgress, createSessionSuccess, createSessionError,
                collectCardInfoProgress, collectCardInfoSuccess, collectCardInfoError,
                updateSessionProgress, updateSessionSuccess, updateSessionError,
                check3dsProgress, check3dsSuccess, check3dsError,
                processPaymentProgress, processPaymentSuccess, processPaymentError,
                groupConfirm, groupResult}) {
            view.setVisibility(View.GONE);
        }
        confirmAmount.setText(AMOUNT + " " + CURRENCY);
        // Start runs the whole chain, confirm sends the payment and done closes the screen.
        startButton.setOnClickListener(view -> createSession());
        confirmButton.setOnClickListener(view -> processPayment());
        doneButton.setOnClickListener(view -> finish());
    }

    void createSession() {
        // Disabled so a second tap cannot start a second session; nothing shown enables it again.
        startButton.setEnabled(false);
        createSessionProgress.setVisibility(View.VISIBLE);
        // PaymentApi delivers both callbacks on the main thread, so they can touch the views
        // directly.
        paymentApi.createSessionAsync(new PaymentApi.SessionCallback() {
            @Override
            public void onSessionCreated(String sessionId, String apiVersion) {
                ProcessPaymentActivity.this.sessionId = sessionId;
                ProcessPaymentActivity.this.apiVersion = apiVersion;
                stepDone(createSessionProgress, createSessionSuccess);
                collectCardInfo();
            }

            @Override
            public void onError(Throwable throwable) {
                stepFailed(createSessionProgress, createSessionError, throwable.getMessage());
            }
        });
    }

    void collectCardInfo() {
        collectCardInfoProgress.setVisibility(View.VISIBLE);
        // One timestamp feeds both ids, so a value of 12345 gives ORDER_12345 and TXN_12345, and
        // each run gets new ids.
        String time = String.valueOf(new Date().getTime());
        orderId = "ORDER_" + time;
        transactionId = "TXN_" + time;
        Intent intent = new Intent(this, CollectCardInfoActivity.class);
        intent.putExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_AMOUNT", AMOUNT);
        intent.putExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_CURRENCY", CURRENCY);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("SINGLE_TRANSACTION_ID", transactionId);
        // The same transactionId goes under both TRANSACTION_ID and SINGLE_TRANSACTION_ID.
        intent.putExtra("TRANSACTION_ID", transactionId);
        intent.putExtra("SESSION_ID", sessionId);
        intent.putExtra("API_VERSION", apiVersion);
        intent.putExtra("PAYMENT_TYPE", "PAY");
        startActivityForResult(intent, REQUEST_CARD_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The 3-D Secure page started in authenticatePayer also answers here; handle3DSecureResult
        // returns true when the result was its own and passes it on to ThreeDsResultCallback.
        if (Gateway.handle3DSecureResult(requestCode, resultCode, data, new ThreeDsResultCallback())) {
            return;
        }
        if (requestCode == REQUEST_CARD_INFO) {
            // A cancelled card step may return no Intent, so data is checked for null before the
            // token is read.
            String token = data != null ? data.getStringExtra("com.sylatix.gateway.sample.EXTRA_PAYMENT_TOKEN") : null;
            // Only an OK result that carries a token goes on; a cancel or a missing token fails
            // the step.
            if (resultCode == RESULT_OK && token != null) {
                paymentToken = token;
                cardDescription = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_DESCRIPTION");
                stepDone(collectCardInfoProgress, collectCardInfoSuccess);
                updateSession();
            } else {
                stepFailed(collectCardInfoProgress, collectCardInfoError, "Card information not collected");
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void updateSession() {
        updateSessionProgress.setVisibility(View.VISIBLE);
        // This GatewayMap is the app's card-package type, built with with(); the PaymentApi
        // callbacks below use the library's GatewayMap, written out in full.
        GatewayMap request = new GatewayMap()
                .with("order.walletProvider", "GOOGLE_PAY")
                .with("sourceOfFunds.provided.card.devicePayment.paymentToken", paymentToken);
        // Puts the wallet token into the session, so the later pay call needs no card data.
        gateway.updateSession(sessionId, apiVersion, request, new SessionUpdateListener() {
            @Override
            public void onSuccess(GatewayMap response) {
                stepDone(updateSessionProgress, updateSessionSuccess);
                check3ds();
            }

            @Override
            public void onError(Throwable throwable) {
                stepFailed(updateSessionProgress, updateSessionError, throwable.getMessage());
            }
        });
    }

    void check3ds() {
        check3dsProgress.setVisibility(View.VISIBLE);
        paymentApi.initiateAuthenticationAsync(sessionId, orderId, transactionId, new PaymentApi.AuthCallback() {
            @Override
            public void onSuccess(com.sylatix.gateway.android.sdk.GatewayMap response) {
                // DO_NOT_PROCEED is tested first, so it fails the step even when authentication is
                // available.
                if ("DO_NOT_PROCEED".equals(response.get("gatewayResponse.response.gatewayRecommendation"))) {
                    stepFailed(check3dsProgress, check3dsError, "3DS authentication failed");
                } else if ("AUTHENTICATION_AVAILABLE".equals(response.get("gatewayResponse.order.authenticationStatus"))) {
                    // The progress bar stays visible; authenticatePayer, or the 3-D Secure page it
                    // opens, ends this step.
                    authenticatePayer();
                } else {
                    // the card takes no 3-D Secure: nothing to check
                    stepDone(check3dsProgress, check3dsSuccess);
                    confirm();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                stepFailed(check3dsProgress, check3dsError, throwable.getMessage());
            }
        });
    }

    void authenticatePayer() {
        Display display = getWindowManager().getDefaultDisplay();
        // The display's size in pixels is sent as the browser screen size for the 3-D Secure
        // check.
        paymentApi.authenticatePayerAsync(sessionId, orderId, transactionId, Float.parseFloat(AMOUNT),
                display.getHeight(), display.getWidth(), new GatewayCallback() {
                    @Override
                    public void onSuccess(com.sylatix.gateway.android.sdk.GatewayMap response) {
                        String html = (String) response.get("gatewayResponse.authentication.redirect.html");
                        if ("DO_NOT_PROCEED".equals(response.get("gatewayResponse.response.gatewayRecommendation"))) {
                            stepFailed(check3dsProgress, check3dsError, "3DS authentication failed");
                        } else if (html != null) {
                            Gateway.start3DSecureActivity(ProcessPaymentActivity.this, html);
                        } else {
                            stepDone(check3dsProgress, check3dsSuccess);
                            confirm();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        stepFailed(check3dsProgress, check3dsError, throwable.getMessage());
                    }
                });
    }

    /**
     * Receives the 3-D Secure page's outcome, whose keys lack the gatewayResponse prefix that
     * merchant server answers carry.
     */
    class ThreeDsResultCallback implements GatewayResultListener {
        @Override
        public void onResult(GatewayMap result) {
            // The comparison ignores case, and a missing recommendation counts as going ahead.
            if ("DO_NOT_PROCEED".equalsIgnoreCase((String) result.get("response.gatewayRecommendation"))) {
                stepFailed(check3dsProgress, check3dsError, "3DS authentication failed");
            } else {
                stepDone(check3dsProgress, check3dsSuccess);
                confirm();
            }
        }

        @Override
        public void onCancel() {
            // Leaving the page counts as a failed check and ends the run.
            stepFailed(check3dsProgress, check3dsError, "3DS authentication failed");
        }
    }

    void confirm() {
        // cardDescription comes from the card step; the amount text was already set in initData.
        confirmCardDescription.setText(cardDescription);
        groupConfirm.setVisibility(View.VISIBLE);
    }

    void processPayment() {
        // Hiding the panel first also hides the confirm button, so a second tap cannot send a
        // second payment.
        groupConfirm.setVisibility(View.GONE);
        processPaymentProgress.setVisibility(View.VISIBLE);
        // The payment needs its own transaction id, so TXN_12345 becomes something like
        // TXN_12345_12399, while transactionId goes along as the authentication transaction the
        // payment refers to.
        String payTransactionId = transactionId + "_" + new Date().getTime();
        // A null merchantRef leaves out order.reference; payAsync does not send hasToken or the
        // three card arguments.
        paymentApi.payAsync(sessionId, orderId, transactionId, payTransactionId, AMOUNT, CURRENCY, null, true,
                null, null, null, new GatewayCallback() {
                    @Override
                    public void onSuccess(com.sylatix.gateway.android.sdk.GatewayMap response) {
                        stepDone(processPaymentProgress, processPaymentSuccess);
                        showResult(true, "Payment successful");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A declined payment also ends up here, because PaymentApi turns a Gateway
                        // result of ERROR or FAILURE into an error.
                        stepFailed(processPaymentProgress, processPaymentError, throwable.getMessage());
                    }
                });
    }

    void stepDone(ProgressBar progress, ImageView success) {
        progress.setVisibility(View.GONE);
        success.setVisibility(View.VISIBLE);
    }

    /**
     * Every failure ends the run: callers start the next step only on success, so the result panel
     * shows the last error.
     */
    void stepFailed(ProgressBar progress, ImageView error, String message) {
        progress.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        // message may be null when the throwable has none, which leaves the result text empty.
        showResult(false, message);
    }

    void showResult(boolean success, String message) {
        resultIcon.setImageResource(success ? R.drawable.ic_ok : R.drawable.ic_close);
        resultText.setText(message);
        groupResult.setVisibility(View.VISIBLE);
    }
}
