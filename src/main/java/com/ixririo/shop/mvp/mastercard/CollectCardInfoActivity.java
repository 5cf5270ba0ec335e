/*
 * Collects a card number, an MM/YY expiry and a CVV, checks them on the device, then runs a chain
 * of asynchronous gateway calls: update the session with the card, initiate authentication,
 * authenticate the payer, optionally run a 3-D Secure screen, then pay. Each callback inner class
 * starts the next step, and all of them read the activity fields filled from the launching intent
 * (session, order and transaction ids, amount, API version), so initData must run before the pay
 * button calls submitCardPayment. Gateway results are reposted through mainHandler so they run on
 * the main thread. After a successful payment the card is stored in a local SQLite table and the
 * user goes to a message or result screen, while gateway errors raise an alert bound to
 * messageHandler. A Google Pay result instead hands a token back to the caller through setResult.
 */
package com.ixririo.shop.mvp.mastercard;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.card.Gateway;
import com.ixririo.shop.mvp.card.GatewayMap;
import com.ixririo.shop.mvp.card.GatewayResultListener;
import com.ixririo.shop.mvp.card.GooglePayListener;
import com.ixririo.shop.mvp.card.SessionUpdateListener;
import com.ixririo.shop.mvp.mastercard.widget.EditCard;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.activity.order.PaymentResultActivity;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBar;
import com.ixririo.shop.mvp.utils.AlertMessage;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import com.ixririo.shop.app.GlobalConfiguration;
import com.sylatix.gateway.android.sdk.GatewayCallback;

import app.binding.CardFormBinding;
import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class CollectCardInfoActivity extends BaseMvpActivity {

    /**
     * Card fields filled by submitCardPayment on each pay attempt; they are later sent to the
     * gateway and passed to payAsync.
     */
    String cardNumber = "";
    String cardholderName = "";
    String expiryMonth = "";
    String expiryYear = "";
    String cvv = "";
    /**
     * Stays false in this class; its only use is as an argument to payAsync.
     */
    boolean rememberCard = false;
    /**
     * Read from the intent and compared with "TOPUP" after a successful payment, so the extra must
     * be present for that comparison to succeed.
     */
    String paymentType = "";

    EditText expiryInput, cvvInput;
    TextView titleText;
    Button payButton;
    EditCard cardInput;

    /**
     * A single watcher instance, attached only to the CVV field, that recomputes whether the pay
     * button is enabled.
     */
    CardFieldWatcher cardFieldWatcher = new CardFieldWatcher();
    GooglePayCallback googlePayCallback = new GooglePayCallback();
    CardFormBinding binding;
    Gateway gateway;
    /**
     * Shared singleton; configureGateway sets its base URL before any of the async calls below use
     * it.
     */
    PaymentApi paymentService = PaymentApi.getInstance();
    /**
     * Posts work to the main looper: with zero delay it moves gateway callbacks onto the UI
     * thread, and with 1000 ms it spaces out authentication retries.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts consecutive authenticatePayer errors across all AuthenticationCallback instances; it
     * is set back to zero only when the retry limit is hit.
     */
    int retryCount = 0;
    /**
     * Mostly copied from intent extras; transactionId is replaced in submitCardPayment, and
     * description is only passed through to payAsync.
     */
    String amount, currency, description, orderId, transactionId, singleTransactionId, sessionId, apiVersion;

    /**
     * Stays null until showProgressDialog first runs, which is why hideProgressDialog checks it.
     */
    private ProgressDialogUtils progressDialog;

    /**
     * Binds the form views, stores the gateway configuration and builds the Gateway, reads the
     * payment context from the intent, and attaches the expiry and CVV text watchers.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        titleText = binding.includedRow.titleText;
        cardInput = binding.card;
        expiryInput = binding.secondInput;
        cvvInput = binding.firstInput;
        payButton = binding.submitButton;

        // Must come before the Config reads just below, because it is what writes the merchant id
        // and region into Config.
        configureGateway();

        gateway = new Gateway();
        gateway.setMerchantId(Config.MERCHANT_ID.getValue(this));
        // The stored region must match a Gateway.Region constant name exactly; otherwise valueOf
        // throws, and the error is logged while the gateway keeps its default region.
        try {
            String region = Config.REGION.getValue(this);
            gateway.setRegion(Gateway.Region.valueOf(region));
        } catch (Exception e) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), "Invalid Gateway region value provided", e);
        }

        titleText.setText("Card Payment");

        Intent intent = getIntent();

        cardInput.setFocusable(true);

        // Any missing extra becomes null; apiVersion is later parsed as an int and amount as a
        // float, so both must hold numeric text.
        amount = intent.getStringExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_AMOUNT");
        currency = intent.getStringExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_CURRENCY");
        orderId = intent.getStringExtra("ORDER_ID");
        transactionId = intent.getStringExtra("TRANSACTION_ID");
        singleTransactionId = intent.getStringExtra("SINGLE_TRANSACTION_ID");
        sessionId = intent.getStringExtra("SESSION_ID");
        apiVersion = intent.getStringExtra("API_VERSION");
        paymentType = intent.getStringExtra("PAYMENT_TYPE");
        expiryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Insert or remove the "/" separator of the MM/YY expiry field
                String str = s.toString();
                // Typing the second month digit (text length 2, edit starting at index 1) appends
                // the separator and moves the cursor after it, so "1" then "2" gives "12/". When
                // one character is removed and two remain, as when "/" is deleted from "12/", the
                // text is cut to "1" so the separator and the second digit go together. The
                // setText calls fire this listener again, but the new lengths (3 and 1) match
                // neither branch.
                if (str.length() == 2 && start == 1) {
                    expiryInput.setText(str + "/");
                    expiryInput.setSelection(str.length() + 1);
                } else if (str.length() == 2 && before == 1) {
                    str = str.substring(0, 1);
                    expiryInput.setText(str);
                    expiryInput.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only CVV edits recompute the button state; card number and expiry edits do not re-run
        // updatePayButtonState.
        cvvInput.addTextChangedListener(cardFieldWatcher);

        // The button starts enabled, so the checks inside submitCardPayment are what actually
        // block a bad submission.
        payButton.setEnabled(true);

        payButton.setOnClickListener(this::onPayClicked);
    }

    private void onPayClicked(View view) {
        this.submitCardPayment();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // The binding is assigned here, and initData reads every view from it, so this has to run
        // before initData.
        binding = CardFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.card_form;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Validates the form in order (card number, expiry format, month, expiry not in the past, CVV)
     * and returns at the first failure with an error on that field. Only when everything passes
     * does it cache the number, build a fresh transaction id, send the card to the session and
     * show the progress dialog.
     */
    void submitCardPayment() {
        cardholderName = "Acme customer";
        cardNumber = cardInput.getCardNumber();
        String str = expiryInput.getText().toString();
        // Text without a "/" yields a single element, which leaves month and year empty and fails
        // the length check that follows.
        String aSplit[] = str.split("/");
        expiryMonth = "";
        expiryYear = "";
        if (aSplit != null && aSplit.length > 1) {
            expiryMonth = aSplit[0];
            expiryYear = aSplit[1];
        }
        if (cardNumber.length() < 16) {
            cardInput.setError("Card Number error");
            return;
        }
        if (expiryMonth.length() < 2 || expiryYear.length() < 2) {
            expiryInput.setError("Expire Date error");
            return;
        }
        // Both parts are at least two characters here, but Integer.valueOf still throws
        // NumberFormatException if they are not digits.
        int month = Integer.valueOf(expiryMonth);
        int year = Integer.valueOf(expiryYear);
        if (month > 12) {
            expiryInput.setError("Expire Date error");
            return;
        }
        Calendar mCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. substring(2) of the four-digit year keeps
        // its last two digits, which are compared with the two-digit card year. A card year equal
        // to those digits passes only when its month is not earlier than the current month.
        Integer mYear = mCalendar.get(Calendar.YEAR);
        Integer mMonth = mCalendar.get(Calendar.MONTH) + 1;
        String strYear = mYear + "";
        int year2 = Integer.valueOf(strYear.substring(2));
        if (year < year2) {
            expiryInput.setError("Expire Date error");
            return;
        }
        if (year == year2 && month < mMonth) {
            expiryInput.setError("Expire Date error");
            return;
        }

        cvv = cvvInput.getText().toString();
        if (cvv.length() < 3) {
            cvvInput.setError("CVV error");
            return;
        }
        // The full number is kept in the app cache so PaymentResultCallback can match it against
        // the masked number the gateway returns.
        BaseApp.getInstance().putCache("Temp_Card_Number", cardNumber);
        // The id combines the intent's single transaction id with a random one, e.g. "ABC" becomes
        // "ABC_1005470012345678". It is used for session, authentication and payment calls in this
        // attempt.
        transactionId = singleTransactionId + "_" + generateTransactionId();
        // Starts the async chain; the progress dialog is shown right after the call is dispatched,
        // not after it completes.
        updateSession(cardholderName, cardNumber, expiryMonth, expiryYear, cvv);
        showProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 3-D Secure results are checked first, then Google Pay results, and only a result neither
        // one claims reaches the base class.
        boolean handled = Gateway.handle3DSecureResult(requestCode, resultCode, data, new ThreeDsCallback());
        if (handled) {
            return;
        }

        handled = Gateway.handleGooglePayResult(requestCode, resultCode, data, googlePayCallback);
        if (handled) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    void updatePayButtonState() {
        // Requires a non-empty card number and expiry, and a CVV of at least three characters; the
        // length limits in submitCardPayment are not repeated here.
        boolean enabled = !TextUtils.isEmpty(cardInput.getCardNumber()) && !TextUtils.isEmpty(expiryInput.getText()) && !TextUtils.isEmpty(cvvInput.getText()) && cvvInput.getText().toString().length() >= 3;
        payButton.setEnabled(enabled);
    }

    class CardFieldWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePayButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }

    /**
     * First step of the chain: after the gateway stores the card in the session, it asks the
     * payment API to initiate authentication for the same session, order and transaction.
     */
    class SessionUpdateCallback implements SessionUpdateListener {
        @Override
        public void onSuccess(GatewayMap response) {
            Log.i(ProcessPaymentActivity.class.getSimpleName(), "Successfully updated session");
            paymentService.initiateAuthenticationAsync(sessionId, orderId, transactionId, new AuthVersionCallback());
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), throwable.getMessage(), throwable);
            new AlertMessage(context, "Card Payment", throwable.getMessage(), getHandler(), 6);
        }
    }

    /**
     * Decides whether payer authentication can start. The gateway must recommend PROCEED, report
     * version 3DS1 or 3DS2, and give an order authentication status of AUTHENTICATION_AVAILABLE;
     * only then is authenticatePayerAsync called. Every other path shows the init-failure alert,
     * except a non-null recommendation other than PROCEED or DO_NOT_PROCEED, which does nothing.
     */
    class AuthVersionCallback implements PaymentApi.AuthCallback {
        @Override
        public void onSuccess(com.sylatix.gateway.android.sdk.GatewayMap response) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Integer.valueOf throws if apiVersion is null or not numeric, which stops the
                    // whole Runnable.
                    int api_version = Integer.valueOf(apiVersion);
                    Log.i("CreateSessionTask", "Session established");
                    // Keys are dotted paths into the nested gateway response map.
                    String recommendation = (String) response.get("gatewayResponse.response.gatewayRecommendation");
                    if (recommendation != null) {
                        if (recommendation.equals("PROCEED")) {
                            String auth_2_version = (String) response.get("gatewayResponse.authentication.version");
                            String auth_2_status = (String) response.get("gatewayResponse.order.authenticationStatus");
                            if (auth_2_version == null) {
                                new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), getHandler(), 6);
                            } else {
                                if (auth_2_version.equals("3DS1")) {
                                    String auth_2_html = (String) response.get("gatewayResponse.authentication.redirectHtml");
                                    if (auth_2_status != null) {
                                        if (auth_2_status.equals("AUTHENTICATION_AVAILABLE")) {
                                            // The current display's pixel height and width are
                                            // sent with the amount, which Float.parseFloat turns
                                            // into a float and which throws if amount is null or
                                            // not numeric.
                                            Display disp = getWindowManager().getDefaultDisplay();
                                            int width = disp.getWidth();
                                            int height = disp.getHeight();
                                            paymentService.authenticatePayerAsync(sessionId, orderId, transactionId, Float.parseFloat(amount), height, width, new AuthenticationCallback());
                                        } else {
                                            new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), getHandler(), 6);
                                        }
                                    } else {
                                        new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), getHandler(), 6);
                                    }
                                } else if (auth_2_version.equals("3DS2")) {
                                    String auth_html = (String) response.get("gatewayResponse.authentication.redirectHtml");
                                    if (auth_2_status != null) {
                                        if (auth_2_status.equals("AUTHENTICATION_AVAILABLE")) {
                                            Display disp = getWindowManager().getDefaultDisplay();
                                            int width = disp.getWidth();
                                            int height = disp.getHeight();
                                            paymentService.authenticatePayerAsync(sessionId, orderId, transactionId, Float.parseFloat(amount), height, width, new AuthenticationCallback());
                                        } else {
                                            new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), getHandler(), 6);
                                        }
                                    } else {
                                        new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), getHandler(), 6);
                                    }
                                } else {
                                    new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), getHandler(), 6);
                                }
                            }
                        } else if (recommendation.equals("DO_NOT_PROCEED")) {
                            new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), getHandler(), 6);
                        }
                    } else {
                        new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), getHandler(), 6);
                    }
                }
            }, 0L);
        }
        @Override
        public void onError(Throwable throwable) {
            Log.e("mastercard_test", throwable.getMessage(), throwable);
            new AlertMessage(context, "Card Payment", throwable.getMessage(), getHandler(), 6);
        }
    }

    /**
     * Handles the authenticate-payer response. With PROCEED and a transaction authentication
     * status present, it opens the 3-D Secure activity using the redirect HTML, whatever that
     * status is. Without any recommendation it pays directly. DO_NOT_PROCEED, any other
     * recommendation, or a missing status show the authentication-failure alert.
     */
    class AuthenticationCallback implements GatewayCallback {
        @Override
        public void onSuccess(final com.sylatix.gateway.android.sdk.GatewayMap response) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int api_version = Integer.valueOf(apiVersion);
                    Log.i("CreateSessionTask", "Session established");
                    String recommendation = (String) response.get("gatewayResponse.response.gatewayRecommendation");
                    if (recommendation != null) {
                        if (recommendation.equals("PROCEED")) {
                            String auth_status = (String) response.get("gatewayResponse.transaction.authenticationStatus");
                            String authentication_redirect_html = null;
                            if (auth_status != null) {
                                // The redirect HTML is looked up under two key paths, and the
                                // second is tried only when the first is absent; both can be
                                // absent, leaving null.
                                authentication_redirect_html = (String) response.get("gatewayResponse.authentication.redirectHtml");
                                if (authentication_redirect_html == null) {
                                    authentication_redirect_html = (String) response.get("gatewayResponse.authentication.redirect.html");
                                }
                                if (auth_status.equals("AUTHENTICATION_PENDING") || auth_status.equals("AUTHENTICATION_ATTEMPTED") || auth_status.equals("AUTHENTICATION_AVAILABLE")) {
                                    Gateway.start3DSecureActivity(CollectCardInfoActivity.this, authentication_redirect_html);
                                } else if (auth_status.equals("AUTHENTICATION_SUCCESSFUL")) {
                                    Gateway.start3DSecureActivity(CollectCardInfoActivity.this, authentication_redirect_html);
                                } else {
                                    Gateway.start3DSecureActivity(CollectCardInfoActivity.this, authentication_redirect_html);
                                }
                            } else {
                                new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), getHandler(), 6);
                            }
                        } else if (recommendation.equals("DO_NOT_PROCEED")) {
                            new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), getHandler(), 6);
                        } else {
                            new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), getHandler(), 6);
                        }
                    } else {
                        processPayment();
                    }
                }
            }, 0L);
        }

        @Override
        public void onError(Throwable throwable) {
            // The counter is incremented before the check, so errors one through nine each
            // schedule a retry one second later with a new callback. The tenth consecutive error
            // resets the counter and shows the alert instead.
            retryCount++;
            Log.d("test_card", retryCount + "");
            if (retryCount < 10) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Display disp = getWindowManager().getDefaultDisplay();
                        int width = disp.getWidth();
                        int height = disp.getHeight();
                        paymentService.authenticatePayerAsync(sessionId, orderId, transactionId, Float.parseFloat(amount), height, width, new AuthenticationCallback());
                    }
                }, 1000);
            } else {
                retryCount = 0;
                new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), getHandler(), 6);
            }
        }
    }

    /**
     * Builds a second id from the single transaction id and the current epoch milliseconds. It
     * passes that id along with the transactionId used during authentication to payAsync.
     */
    void processPayment() {
        long l = new Date().getTime();
        String transactionIdFinal = singleTransactionId + "_" + String.valueOf(l);

        paymentService.payAsync(sessionId, orderId, transactionId, transactionIdFinal, amount, currency, description, rememberCard, cardNumber, expiryYear, expiryMonth, new PaymentResultCallback());
    }

    /**
     * On payment success, it may save the card and then navigates away. It saves only when both
     * halves of the masked number around "xxxxxx" occur in the cached full number:
     * "123456xxxxxx7890" gives "123456" and "7890", which must both be found by indexOf.
     */
    class PaymentResultCallback implements GatewayCallback {
        @Override
        public void onSuccess(com.sylatix.gateway.android.sdk.GatewayMap response) {
            String card_masked_number = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.number");
            String card_expire_year = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.expiry.year");
            String card_expire_month = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.expiry.month");
            String card_number = (String) BaseApp.getInstance().getCache("Temp_Card_Number");
            // The member id defaults to 0 when nothing is cached; the cached value is cast to
            // Integer, so any other type throws ClassCastException.
            int member_id = 0;
            if (BaseApp.getInstance().getCache("member_id") != null) {
                member_id = (Integer) BaseApp.getInstance().getCache("member_id");
            }
            if (card_masked_number != null) {
                String arr[] = card_masked_number.split("xxxxxx");
                if (arr != null && arr.length > 1) {
                    String fist_4 = arr[0];
                    String last_4 = arr[1];
                    if (card_number != null && card_number.indexOf(fist_4) > -1 && card_number.indexOf(last_4) > -1) {
                        ContentValues values = new ContentValues();
                        values.put("member_id", member_id);
                        values.put("expire_year", card_expire_year);
                        values.put("expire_month", card_expire_month);
                        values.put("card_number", card_number);
                        values.put("card_masked_number", card_masked_number);
                        MySQliteDataHelper myData = new MySQliteDataHelper(context, "MYCART.db", null, 27);
                        SQLiteDatabase db = myData.getWritableDatabase();

                        // Keeps one row per member_id: an existing row is updated in place, and
                        // otherwise a new row is inserted. member_id is an int, so it is
                        // concatenated straight into the query text.
                        Cursor cursor = db.rawQuery("select * from NEWCARDINFO where member_id=" + member_id, null);
                        if (cursor.moveToNext()) {
                            String sql = "update NEWCARDINFO set expire_year = ?,expire_month=?,card_number=?,card_masked_number=?  where member_id = ?";
                            db.execSQL(sql, new String[]{card_expire_year + "", card_expire_month, card_number, card_masked_number, member_id + ""});
                        } else {
                            db.insert("NEWCARDINFO", null, values);
                        }
                        cursor.close();
                        values.clear();
                        db.close();
                    }
                }
            }
            // Top-up payments hide the dialog and open a message screen in a new task; every other
            // type goes through showPaymentSuccess with the amount parsed as a float.
            if (paymentType.equals("TOPUP")) {
                hideProgressDialog();
                Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("message_title", "Acme Message");
                intent.putExtra("message_content", "Payment Successful");
                intent.putExtra("delay_time", 5000);
                startActivity(intent);
                finish();
            } else {
                showPaymentSuccess("Card Payment", Float.parseFloat(amount));
            }
        }

        /**
         * After alerting, it hides the progress dialog and reapplies the grayscale layer to the
         * window.
         */
        @Override
        public void onError(Throwable throwable) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), throwable.getMessage(), throwable);
            new AlertMessage(context, "Card Payment", throwable.getMessage(), getHandler(), 6);
            hideProgressDialog();
            setGrayscaleLayer();
        }
    }

    /**
     * Result of the 3-D Secure activity. For API versions up to 46 it fails on a summaryStatus of
     * AUTHENTICATION_FAILED. Newer versions fail on a DO_NOT_PROCEED recommendation, which is
     * checked under both the camel-case and the lowercase key. Otherwise it proceeds to
     * processPayment.
     */
    class ThreeDsCallback implements GatewayResultListener {
        @Override
        public void onResult(GatewayMap response) {
            boolean continueProcessing = true;
            if (Integer.valueOf(apiVersion) <= 46) {
                String summaryStatus = (String) response.get("3DSecure.summaryStatus");
                if ("AUTHENTICATION_FAILED".equalsIgnoreCase(summaryStatus)) {
                    showAuthFailedAlert();
                    continueProcessing = false;
                }
            } else {
                if (response.containsKey("response.gatewayRecommendation") && "DO_NOT_PROCEED".equalsIgnoreCase((String) response.get("response.gatewayRecommendation"))) {
                    showAuthFailedAlert();
                    continueProcessing = false;
                }
                else if (response.containsKey("response.gatewayrecommendation") && "DO_NOT_PROCEED".equalsIgnoreCase((String) response.get("response.gatewayrecommendation"))) {
                    showAuthFailedAlert();
                    continueProcessing = false;
                }
            }
            if (continueProcessing) {
                description = description;
                processPayment();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling the 3-D Secure screen is reported the same way as a failed
            // authentication, and no payment is attempted.
            showAuthFailedAlert();
        }

        void showAuthFailedAlert() {
            new AlertMessage(context, "Card Payment", "3DS authentication failed", getHandler(), 3);
        }
    }


    /**
     * Google Pay results: errors show a toast and a cancel is only logged. Success logs the card
     * description, ignoring any parse error, and always forwards the data to returnPaymentToken.
     */
    class GooglePayCallback implements GooglePayListener {
        @Override
        public void onError(Status status) {
            Log.d(GooglePayCallback.class.getSimpleName(), "Error");
            Toast.makeText(CollectCardInfoActivity.this, "Google Pay Error", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Log.d(GooglePayCallback.class.getSimpleName(), "Cancelled");
        }
        @Override
        public void onSuccess(JSONObject paymentData) {
            try {
                JSONObject paymentMethodData = paymentData.getJSONObject("paymentMethodData");
                String description = paymentMethodData.getString("description");
                Log.d(GooglePayCallback.class.getSimpleName(), "ReceivedPaymentData: " + description);
            } catch (Exception e) {
            }

            returnPaymentToken(paymentData);
        }
    }

    /**
     * Builds "1", then the outlet id padded to three digits, a two-digit random number and the
     * absolute UUID hash padded to ten digits. Example: outlet 5 gives "005", Math.random gives
     * 4.7 so rand is 47, and hash -12345678 gives "0012345678", for "1005470012345678". Outlet ids
     * longer than three digits and hashes shorter than seven digits are left unpadded.
     */
    public String generateTransactionId() {
        int hash = UUID.randomUUID().toString().hashCode();
        String outletId = "0";
        if (BaseApp.getInstance().getCache("outlet_id") != null) {
            outletId = (Integer) BaseApp.getInstance().getCache("outlet_id") + "";
        }
        if (outletId.length() == 1) {
            outletId = "00" + outletId;
        } else if (outletId.length() == 2) {
            outletId = "0" + outletId;
        }
        if (hash < 0) {
            hash = -hash;
        }
        String strHash = hash + "";
        if (strHash.length() == 9) {
            strHash = "0" + hash;
        } else if (strHash.length() == 8) {
            strHash = "00" + hash;
        } else if (strHash.length() == 7) {
            strHash = "000" + hash;
        }
        // number lies in [1, 10), so (int)(number * 10) lies in 10..99 and always has two digits.
        double number = Math.random() * 9 + 1;
        int rand = (int) (number * 10);
        String transactionId = "1" + outletId + rand + strHash;
        return transactionId;
    }

    /**
     * Navigates only when the first MainActivity instance exists and has a bottom bar. It switches
     * that bar to item 3, opens PaymentResultActivity with the amount formatted like "$12.50", and
     * finishes. Otherwise nothing happens and this screen stays open.
     */
    public void showPaymentSuccess(String title, float amount) {
        List<MainActivity> instances = MainActivity.instances;
        if (instances != null && instances.size() > 0) {
            MainActivity activity = instances.get(0);
            if (activity != null && activity.bottomBar != null) {
                BottomBar bottomBar = activity.bottomBar;
                bottomBar.setCurrentItem(3);
                Intent intent = new Intent(context, PaymentResultActivity.class);
                intent.putExtra("order_amount", "" + String.format("$%.2f", amount));
                intent.putExtra("payment_method", "Credit card");
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Every AlertMessage in this class is given this handler, so its messages arrive at
     * messageHandler.
     */
    private Handler getHandler() {
        return messageHandler;
    }

    private void applyGrayscaleView() {
        setGrayscaleLayer();
    }
    /**
     * A field initializer, so the handler exists from construction and is bound to the main looper
     * before any callback can post to it.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 261 dismisses the progress dialog and resets the window layer
            if (msg.what == 261) {
                hideProgressDialog();
                applyGrayscaleView();

            }
        }
    };

    /**
     * Does nothing when no dialog has been shown yet.
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * Writes the merchant id, region and merchant URL into Config, then reads the URL back to set
     * the payment API base URL. The URL is the server URL plus the card-payment path.
     */
    void configureGateway() {
        Config.MERCHANT_ID.setValue(this, "YOUR_MERCHANT_ID");
        Config.REGION.setValue(this, "ASIA_PACIFIC");
        Config.MERCHANT_URL.setValue(this, GlobalConfiguration.serverUrl() + "/api/v1/card_payment_3ds2");
        String baseUrl = Config.MERCHANT_URL.getValue(this);
        PaymentApi.getInstance().setBaseUrl(baseUrl);
    }

    /**
     * On success it returns RESULT_OK with the card description and token extras. If any of the
     * three JSON lookups throws, it returns RESULT_CANCELED with an empty intent. In both cases it
     * then finishes.
     */
    void returnPaymentToken(JSONObject paymentData) {
        Intent intent = new Intent();
        try {
            JSONObject paymentMethodData = paymentData.getJSONObject("paymentMethodData");
            String description = paymentMethodData.getString("description");
            String token = paymentMethodData.getJSONObject("tokenizationData").getString("token");
            intent.putExtra("com.sylatix.gateway.sample.EXTRA_CARD_DESCRIPTION", description);
            intent.putExtra("com.sylatix.gateway.sample.EXTRA_PAYMENT_TOKEN", token);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    /**
     * Builds a paint whose color filter has zero saturation, which maps colors to gray, and passes
     * it with the decor view's layer type.
     */
    private void setGrayscaleLayer() {
        Paint grayPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        grayPaint.setColorFilter(filter);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, grayPaint);
    }

    public void showProgressDialog() {
        // The dialog is created as cancelable, and its reference is kept so hideProgressDialog can
        // dismiss it.
        progressDialog = ProgressDialogUtils.getInstance(context).setMessage("Processing...").setCancel(true).show();
    }

    /**
     * Sends the card details as dotted sourceOfFunds keys to the gateway for the current session
     * and API version. SessionUpdateCallback then continues the chain.
     */
    void updateSession(String cardholderName, String cardNumber, String expiryMonth, String expiryYear, String securityCode) {
        GatewayMap request = new GatewayMap()
                .with("sourceOfFunds.provided.card.nameOnCard", cardholderName)
                .with("sourceOfFunds.provided.card.number", cardNumber)
                .with("sourceOfFunds.provided.card.securityCode", securityCode)
                .with("sourceOfFunds.provided.card.expiry.month", expiryMonth)
                .with("sourceOfFunds.provided.card.expiry.year", expiryYear);
        gateway.updateSession(sessionId, apiVersion, request, new SessionUpdateCallback());
    }

}
