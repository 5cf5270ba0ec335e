/*
 * Runs the card-payment screen for one order: it shows the amount, offers a card saved on the
 * device or a new card, and then drives an asynchronous chain of gateway calls. Pressing Pay
 * stamps fresh order and transaction ids, then creates a session. From there, a new card is handed
 * to another activity. A saved card asks for its CVC and updates the session, runs authentication
 * and the payer check, then opens the 3-D Secure screen and submits the payment. Each step starts
 * the next from its callback, and all steps share this activity's id, session and card fields. A
 * successful payment may store the card in the local NEWCARDINFO table, keyed by the cached member
 * id.
 */
package com.ixririo.shop.mvp.ui.activity.order;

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
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.sylatix.gateway.android.sdk.GatewayAPI;
import com.sylatix.gateway.android.sdk.GatewayCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.GatewayRegion;
import com.sylatix.gateway.android.sdk.GatewaySDK;
import com.sylatix.gateway.android.sdk.InitializationCallback;
import com.sylatix.gateway.android.sdk.Session;
import com.ixririo.shop.R;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerWirecardComponent;
import com.ixririo.shop.mvp.card.Gateway;
import com.ixririo.shop.mvp.card.GatewayResultListener;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.mastercard.CardTokenActivity;
import com.ixririo.shop.mvp.mastercard.CollectCardInfoNewActivity;
import com.ixririo.shop.mvp.mastercard.Config;
import com.ixririo.shop.mvp.mastercard.PaymentApi;
import com.ixririo.shop.mvp.mastercard.ProcessPaymentActivity;
import com.ixririo.shop.mvp.presenter.WirecardPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.utils.AlertMessage;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import app.binding.CheckableItemBinding;
import app.contract.RecordView;
import app.di.OrderModuleE;
import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.Date;

import org.emvco.threeds.core.ui.UiCustomization;

/**
 * The presenter is injected in setupActivityComponent. Views come from the binding that initLayout
 * inflates, and initData must run after it because it reads that binding.
 */
public class WirecardActivity extends BaseMvpActivity<WirecardPresenter> implements RecordView, View.OnClickListener {
    CheckableItemBinding binding;
    RelativeLayout rootLayout;
    TextView titleText;
    TextView infoText;
    TextView amountText;
    Button payButton;
    LinearLayout savedCardLayout;
    CheckBox useSavedCheckBox;
    CheckBox newCardCheckBox;
    TextView savedCardNumberText;
    TextView cardLabelText;
    ImageView visaIcon;
    ImageView mastercardIcon;
    LinearLayout newCardOption;
    LinearLayout savedCardOption;
    ProgressBar progressBar;
    /**
     * The session id and API version are filled in by SessionCallback and read by every later
     * gateway call, so no call after createSession may run before onSessionCreated.
     */
    String sessionId;
    String apiVersion;
    Session session;
    Gateway gateway;
    /**
     * Each Pay press rebuilds orderId and transactionId from these base values plus a timestamp,
     * so every attempt gets distinct ids.
     */
    String orderId;
    String baseOrderNo;
    String transactionId;
    String singleTransactionId;
    String merchantRef;
    private MySQliteDataHelper dbHelper;
    private float amount;
    private TransactionRetEntityBean transactionBean;
    /**
     * The saved card's fields are loaded from NEWCARDINFO in initData. When no card is stored they
     * are empty strings, and that emptiness hides the saved-card row.
     */
    private String cardExpireYear;
    private String cardExpireMonth;
    private String cardNumber;
    private String maskedCardNumber;
    private boolean hasSavedCard = false;
    private boolean pendingSave = false;

    @Override
    public void onClick(View v) {
        // Example: base order "A100", transaction "42" and a time of 1234567890123 ms give order
        // "A100_1234567890123" and transaction "42_1234567890123".
        if (v.getId() == R.id.btnPay) {
            String timestamp = String.valueOf((new Date()).getTime());
            this.transactionId = this.singleTransactionId + "_" + timestamp;
            this.orderId = this.baseOrderNo + "_" + timestamp;
            // Resets the counter that AuthStatusCallback.onError uses, so each new attempt gets
            // its full set of retries.
            this.retryCount = 0;
            this.showProcessing();
            // The page is greyed out while the payment runs. Each failure path and the success
            // path call restoreColor to take the filter off.
            makeGrayscale();
            // Create a new session every time for new payment
            this.createSession();
        }
    }

    private SQLiteDatabase database;

    /**
     * Draws the whole window in grey by rendering the decor view through a hardware layer whose
     * paint has a colour matrix with saturation 0.
     */
    private void makeGrayscale() {
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();

        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(filter);

        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Switches the decor view back to LAYER_TYPE_NONE, which drops the layer. The grey filter set
     * on that layer's paint therefore stops being applied.
     */
    private void restoreColor() {
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();

        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(filter);

        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, paint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database and helper that initData opens for the saved-card lookup. Both are
        // null when no member id was cached.
        if (database != null) {
            database.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Maps the generic binding's views onto the roles this screen uses. The mapping follows
        // the binding's field names, not the role names, so the title comes from the included
        // layout's subtitleText.
        this.rootLayout = binding.includedBinding.titleLayout;
        this.titleText = binding.includedBinding.subtitleText;
        this.infoText = binding.valueText;
        this.amountText = binding.subtitleText;
        this.payButton = binding.actionButton;

        this.savedCardLayout = binding.containerLayout;
        this.useSavedCheckBox = binding.secondCheckBox;
        this.newCardCheckBox = binding.checkBox;
        this.savedCardNumberText = binding.statusText;
        this.cardLabelText = binding.titleText;
        this.visaIcon = binding.arrowImage;
        this.mastercardIcon = binding.iconImage;
        this.newCardOption = binding.rightLayout;
        this.savedCardOption = binding.leftLayout;
        this.progressBar = binding.progressBar;

        titleText.setText("Card Payment");
        rootLayout.setVisibility(View.VISIBLE);

        // The SDK reports through GatewayInitCallback, which only records success or failure in
        // sdkInitialized.
        InitializationCallback callback = new GatewayInitCallback();
        UiCustomization customization = new UiCustomization();
        GatewaySDK.initialize(this.getApplication(), "YOUR_MERCHANT_ID", "shop", GlobalConfiguration.serverUrl() + "/api/v1/card_payment_3ds2", GatewayRegion.ASIA_PACIFIC, customization, callback);
        // The order must arrive as the "product_bean" extra. Without it, getTotal_money throws and
        // the screen does not start.
        this.transactionBean = (TransactionRetEntityBean) this.getIntent().getSerializableExtra("product_bean");
        this.amount = transactionBean.getTotal_money();
        // The label is rounded to two places, while amountText2 keeps the float's plain string
        // form. For example, 12.5f shows "Amount: $12.50" and sends "12.5".
        amountText.setText("Amount: $" + String.format("%.2f", this.amount));
        amountText2 = this.amount+"";
        // configureGateway writes the merchant id, region and URL into Config first, so the reads
        // from Config just below find values.
        configureGateway();
        gatewayHelper.setBaseUrl(Config.MERCHANT_URL.getValue(this));
        this.gateway = new Gateway();
        gateway.setMerchantId(Config.MERCHANT_ID.getValue(this));
        try {
            // Region.valueOf throws for a name that is not a Gateway.Region constant. The error is
            // logged and the gateway keeps no region.
            Gateway.Region region = Gateway.Region.valueOf(Config.REGION.getValue(this));
            gateway.setRegion(region);
        } catch (Exception e) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), "Invalid Gateway region value provided", e);
        }
        orderId = transactionBean.getOrder_no();
        baseOrderNo = transactionBean.getOrder_no();
        transactionId = transactionBean.getId() + "";
        singleTransactionId = transactionBean.getId() + "";
        // merchantId is built by concatenating three Base64-decoded parts in order: a cached
        // value, a string resource and a literal. A missing cache entry makes keyV null and
        // getBytes throw.
        String keyV = (String) BaseApp.getInstance().getCache("googlemapId");
        byte[] valueDecoded = Base64.decode(keyV.getBytes(), Base64.DEFAULT);
        String Str = new String(valueDecoded);
        keyV = getString(R.string.card_open1);
        valueDecoded = Base64.decode(keyV.getBytes(), Base64.DEFAULT);
        Str = Str + new String(valueDecoded);
        String Right = "ZjI4Mjc2YjVlZWRh";
        valueDecoded = Base64.decode(Right.getBytes(), Base64.DEFAULT);
        Str = Str + new String(valueDecoded);
        merchantId = Str;

        // merchantSecret is assembled the same way from its own cached value, resource and
        // literal.
        keyV = (String) BaseApp.getInstance().getCache("googlemapSecret");
        valueDecoded = Base64.decode(keyV.getBytes(), Base64.DEFAULT);
        Str = new String(valueDecoded);
        keyV = getString(R.string.user_open2);
        valueDecoded = Base64.decode(keyV.getBytes(), Base64.DEFAULT);
        Str = Str + new String(valueDecoded);
        Right = "OGM0ZGM5NDY4NjA3";
        valueDecoded = Base64.decode(Right.getBytes(), Base64.DEFAULT);
        Str = Str + new String(valueDecoded);
        merchantSecret = Str;
        this.payButton.setOnClickListener(this);
        // Add listeners for checkboxes
        useSavedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && newCardCheckBox.isChecked()) {
                    newCardCheckBox.setChecked(false);
                }
            }
        });

        newCardCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && useSavedCheckBox.isChecked()) {
                    useSavedCheckBox.setChecked(false);
                }
            }
        });
        // Add click listeners for option containers
        newCardOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newCardCheckBox.isChecked()) {
                    newCardCheckBox.setChecked(false);
                }
                useSavedCheckBox.setChecked(true);
            }
        });
        // Tapping this row (bound to leftLayout) checks the new-card box and clears the saved-card
        // box.
        savedCardOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useSavedCheckBox.isChecked()) {
                    useSavedCheckBox.setChecked(false);
                }
                newCardCheckBox.setChecked(true);
            }
        });

        // The saved-card lookup runs only for a logged-in member, meaning a cached member_id. Only
        // the first matching row is read.
        if (BaseApp.getInstance().getCache("member_id") != null) {
            //数据库的操作类
            dbHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);
            String sql = "select expire_year,expire_month,card_number,card_masked_number from NEWCARDINFO " +
                    "where member_id=" + ((Integer) BaseApp.getInstance().getCache("member_id"));
            database = dbHelper.getWritableDatabase();
            Cursor cursor = database.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                hasSavedCard = true;
                cardExpireYear = cursor.getString(0);
                cardExpireMonth = cursor.getString(1);
                cardNumber = cursor.getString(2);
                maskedCardNumber = cursor.getString(3);
            } else {
                hasSavedCard = false;
                cardExpireYear = "";
                cardExpireMonth = "";
                cardNumber = "";
                maskedCardNumber = "";
            }
            cursor.close();
        } else {
            cardExpireYear = "";
            cardExpireMonth = "";
            cardNumber = "";
            maskedCardNumber = "";
            hasSavedCard = false;
        }
        // The saved-card row is shown only when a card number was loaded, and in that case the
        // saved-card option starts checked.
        if (cardNumber.equals("")) {
            savedCardLayout.setVisibility(View.GONE);
        } else {
            savedCardLayout.setVisibility(View.VISIBLE);
            useSavedCheckBox.setChecked(true);
            savedCardNumberText.setText(maskedCardNumber);
            // Only the first six digits of the masked number are parsed, which assumes they are
            // digits. Fewer than six characters, or a non-digit, makes substring or parseInt
            // throw.
            String cardNumber2 = maskedCardNumber.substring(0, 6);
            Log.d("Card_Number", cardNumber2);
            int cardNumberVal = Integer.parseInt(cardNumber2);
            int start = 400000;
            int end = 499999;
            // Example: a masked number starting "412345" falls in 400000–499999 and shows the Visa
            // icon, while "512345" falls in 510000–559999 and shows the Mastercard icon. A prefix
            // outside both ranges shows neither icon.
            if (cardNumberVal >= start && cardNumberVal <= end) {
                visaIcon.setVisibility(View.VISIBLE);
            }
            start = 510000;
            end = 559999;
            if (cardNumberVal >= start && cardNumberVal <= end) {
                mastercardIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the 3-D Secure screen go to ThreeDsResultCallback first, and that callback
        // continues to submitPayment on success. The other request codes are checked only when the
        // Gateway does not claim the result.
        if (Gateway.handle3DSecureResult(requestCode, resultCode, data, new ThreeDsResultCallback())) {
            // handled by Gateway
            return;
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                String token = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_PAYMENT_TOKEN");
                String cardDescription = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_DESCRIPTION");

                // With a token, only hasToken is set and submitPayment later sends it. Without
                // one, the raw card fields returned update the session, which continues the
                // authentication chain.
                if (token != null) {
                    hasToken = true;
                    token = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_PAYMENT_TOKEN");
                } else {
                    hasToken = false;
                    String cardHolderName = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_NAME");
                    // This local cardNumber hides the field of the same name, so the saved card's
                    // number is left unchanged here.
                    String cardNumber = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_NUMBER");
                    String expiryMonth = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_EXPIRY_MONTH");
                    String expiryYear = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_EXPIRY_YEAR");
                    String cvc = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_CVC");
                    this.updateCardSession(cardHolderName, cardNumber, expiryMonth, expiryYear, cvc);
                }
            } else {
                // user canceled or an error occurred
                this.showErrorToast(R.drawable.ic_close, R.string.msg_google_pay_operation_canceled);
            }

            return;
        } else if (requestCode == 1001 && data != null) {
            String cvc = data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_CVC");
            this.updateCardSession("Shop Customer", cardNumber, cardExpireMonth, cardExpireYear, cvc);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the whole new-card flow to CollectCardInfoNewActivity with the current ids, session
     * and amount in SGD. It is started without a result, and the caller finishes this activity
     * right after.
     */
    void startCollectCardInfo() {
        Intent intent = new Intent(WirecardActivity.this,
                CollectCardInfoNewActivity.class);
        intent.putExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_AMOUNT",amountText2);
        intent.putExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_CURRENCY", "SGD");
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("SINGLE_TRANSACTION_ID", singleTransactionId);
        intent.putExtra("TRANSACTION_ID", transactionId);
        intent.putExtra("SESSION_ID", sessionId);
        intent.putExtra("API_VERSION", apiVersion);
        intent.putExtra("PAYMENT_TYPE", "PAY");
        startActivity(intent);
    }

    /**
     * Asks CardTokenActivity for the saved card's CVC, showing it the masked number. The answer
     * arrives in onActivityResult under request code 1001.
     */
    void startCardToken() {
        Intent intent = new Intent(WirecardActivity.this,
                CardTokenActivity.class);
        intent.putExtra("EXTRA_TOKEN_MASK_CARD", maskedCardNumber);
        startActivityForResult(intent, 1001);
    }

    void createSession() {
        // The session is created asynchronously. Everything after this point continues in
        // SessionCallback.
        gatewayHelper.createSessionAsync(new WirecardActivity.SessionCallback());
    }

    public void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    /**
     * Persists the gateway settings in Config before initData reads them back, then points
     * PaymentApi at the server's card-payment endpoint.
     */
    void configureGateway() {
        Config.MERCHANT_ID.setValue(this, "YOUR_MERCHANT_ID");
        Config.REGION.setValue(this, "ASIA_PACIFIC");
        Config.MERCHANT_URL.setValue(this, GlobalConfiguration.serverUrl() + "/api/v1/card_payment_3ds2");
        gatewayHelper.setBaseUrl(Config.MERCHANT_URL.getValue(this));
    }

    void submitPayment() {
        // The pay call gets a third id made with a new timestamp, separate from the transactionId
        // used for authentication.
        String timestamp = String.valueOf((new Date()).getTime());
        String transIdPay = this.singleTransactionId + "_" + timestamp;
        String currency = "SGD";
        // Sends the session, ids, amount string and token flag, plus the saved card's number and
        // expiry. Those card fields are empty strings when no card was stored.
        gatewayHelper.payAsync(this.sessionId, this.orderId, this.transactionId, transIdPay, amountText2, currency, this.merchantRef, this.hasToken, cardNumber, cardExpireYear, cardExpireMonth, new SaveCardCallback());
    }

    public void showProcessing() {
        // The dialog is cancellable, so the user can dismiss it while gateway calls are still
        // running.
        progressDialog = ProgressDialogUtils.getInstance(context).setMessage("Processing...").setCancel(true).show();
    }

    void showErrorToast(int anim, int message) {
    }

    @Override
    public void hideLoading() {
        // Does the same as dismissProgress and is safe to call when no dialog was ever shown.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view of OrderModuleE, which
        // injects the presenter.
        DaggerWirecardComponent.builder()
                .setAppComponent(appComponent)
                .setWirecardModule(new OrderModuleE(this))
                .build()
                .inject(this);
    }

    private ProgressDialogUtils progressDialog;

    @Override
    public int initLayout(Bundle savedInstance) {
        // Inflates and sets the view hierarchy here, so the binding exists before initData runs.
        // The layout id is returned to the base class.
        binding = CheckableItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_wecard;
    }


    private String merchantId = "";
    private String merchantSecret = "";

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {
        progressDialog = ProgressDialogUtils.getInstance(context).show();
    }

    /**
     * Writes the card fields under their sourceOfFunds.provided.card paths and sends them to the
     * session built in onSessionCreated. That session must exist before this runs.
     */
    void updateCardSession(String cardHolderName, String cardNumber, String expiryMonth, String expiryYear, String cvc) {
        GatewayMap request = (new GatewayMap()).set("sourceOfFunds.provided.card.nameOnCard", cardHolderName).set("sourceOfFunds.provided.card.number", cardNumber).set("sourceOfFunds.provided.card.securityCode", cvc).set("sourceOfFunds.provided.card.expiry.month", expiryMonth).set("sourceOfFunds.provided.card.expiry.year", expiryYear);
        GatewayAPI.updateSession(this.session, request, new WirecardActivity.UpdateSessionCallback());
    }

    /**
     * With a live MainActivity that has a bottom bar, this switches that activity to tab 3 and
     * opens the result page. Otherwise it finishes any stale MainActivity, clears the tracked
     * instance lists and starts a fresh MainActivity on tab 3. Either way, this activity finishes.
     */
    public void navigateToResult(String paymentMethod, float amount) {
        MainActivity activity;
        if (MainActivity.instances != null && MainActivity.instances.size() > 0
                && (activity = MainActivity.instances.get(0)) != null && activity.bottomBar != null) {
            activity.bottomBar.setCurrentItem(3);
            Intent intent = new Intent(context, PaymentResultActivity.class);
            // The amount is shown to two places with a dollar sign. For example, 12.5 becomes
            // "$12.50".
            intent.putExtra("order_amount", "" + String.format("$%.2f", amount));
            intent.putExtra("payment_method", "Credit card");
            startActivity(intent);
        } else {
            if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                MainActivity mainActivity = MainActivity.instances.get(0);
                if (mainActivity != null) {
                    MainActivity.instances.clear();
                    mainActivity.finish();
                }
            }
            if (CartFragment.instances != null && CartFragment.instances.size() > 0) {
                CartFragment fragment = CartFragment.instances.get(0);
                if (fragment != null) {
                    CartFragment.instances.clear();
                }
            }
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("fragment_index", 3);
            context.startActivity(intent);
        }
        finish();
    }


    /*
     * Gateway API
     */
    PaymentApi gatewayHelper = PaymentApi.getInstance();
    /**
     * Gateway callbacks post their work to this main-looper handler, so the UI and dialog calls
     * inside them run on the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    class SessionCallback implements PaymentApi.SessionCallback {
        @Override
        public void onSessionCreated(String sessionId, String apiVersion) {
            Log.i("CreateSessionTask", "Session established");
            WirecardActivity.this.sessionId = sessionId;
            WirecardActivity.this.apiVersion = apiVersion;
            // Builds the SDK Session used by updateCardSession from the new id, the amount string,
            // SGD, the API version and the current orderId.
            WirecardActivity.this.session = new Session(sessionId, "" + amountText2, "SGD", apiVersion, WirecardActivity.this.orderId);
            // A new card continues in CollectCardInfoNewActivity and this screen closes. A saved
            // card stays here and asks for its CVC.
            if (!useSavedCheckBox.isChecked()) {
                startCollectCardInfo();
                WirecardActivity.this.finish();
            } else {
                startCardToken();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e("mastercard_test", throwable.getMessage(), throwable);
            MessageBoxUtils.showTopMessage(context, "Shop Payment", throwable.getMessage(), 5);
            // A failed session ends the attempt: the dialog is dismissed and the grey filter
            // removed, so the user can press Pay again.
            WirecardActivity.this.dismissProgress();
            WirecardActivity.this.restoreColor();
        }
    }

    class UpdateSessionCallback implements GatewayCallback {
        UpdateSessionCallback() {
        }

        public void onSuccess(GatewayMap response) {
            Log.i(ProcessPaymentActivity.class.getSimpleName(), "Successfully updated session");
            // Execute the authentication step
            AuthCheckCallback t = new AuthCheckCallback();
            // Authentication uses the same session, orderId and transactionId that Pay stamped.
            gatewayHelper.initiateAuthenticationAsync(WirecardActivity.this.sessionId, WirecardActivity.this.orderId, WirecardActivity.this.transactionId, t);
        }

        public void onError(Throwable throwable) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), throwable.getMessage(), throwable);
            MessageBoxUtils.showTopMessage(context, "Shop Payment", throwable.getMessage(), 5);
            WirecardActivity.this.showErrorToast(R.drawable.ic_close, R.string.msg_session_update_failed);
        }
    }

    class AuthCheckCallback implements PaymentApi.AuthCallback {
        @Override
        public void onSuccess(final GatewayMap map) {
            // Posting with no delay only moves the handling onto the main thread.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int versionVal = Integer.valueOf(apiVersion).intValue();
                    Log.i("CreateSessionTask", "Session established");
                    // Outcomes: a null recommendation, DO_NOT_PROCEED, or PROCEED without an
                    // AUTHENTICATION_AVAILABLE status for a known version all reach the rejection
                    // message. An unknown recommendation, or 3DS1 with no status, returns
                    // silently. Only PROCEED with AUTHENTICATION_AVAILABLE for 3DS1 or 3DS2
                    // continues.
                    String gatewayRecommendation = (String) map.get("gatewayResponse.response.gatewayRecommendation");
                    if (gatewayRecommendation != null) {
                        if (gatewayRecommendation.equals("PROCEED")) {
                            String version = (String) map.get("gatewayResponse.authentication.version");
                            String order_AuthenticationStatus = (String) map.get("gatewayResponse.order.authenticationStatus");
                            if (version != null) {
                                if (version.equals("3DS1")) {
                                    String redirectHtml = (String) map.get("gatewayResponse.authentication.redirectHtml");
                                    if (redirectHtml == null) {
                                        redirectHtml = (String) map.get("gatewayResponse.authentication.redirect.html");
                                    }
                                    if (order_AuthenticationStatus == null) {
                                        return;
                                    }

                                    if (order_AuthenticationStatus.equals("AUTHENTICATION_AVAILABLE")) {
                                        Display display = getWindowManager().getDefaultDisplay();
                                        int width = display.getWidth();  // deprecated
                                        int height = display.getHeight();  // deprecated
                                        // The payer check gets the screen's current height and
                                        // width and reports to AuthStatusCallback.
                                        gatewayHelper.authenticatePayerAsync(WirecardActivity.this.sessionId, WirecardActivity.this.orderId, WirecardActivity.this.transactionId, WirecardActivity.this.amount, height, width, new WirecardActivity.AuthStatusCallback());
                                        return;
                                    }
                                } else if (version.equals("3DS2")) {
                                    String redirectHtml = (String) map.get("gatewayResponse.authentication.redirectHtml");
                                    if (redirectHtml == null) {
                                        redirectHtml = (String) map.get("gatewayResponse.authentication.redirect.html");
                                    }
                                    if (order_AuthenticationStatus != null && order_AuthenticationStatus.equals("AUTHENTICATION_AVAILABLE")) {
                                        Display display = getWindowManager().getDefaultDisplay();
                                        int width = display.getWidth();  // deprecated
                                        int height = display.getHeight();  // deprecated
                                        gatewayHelper.authenticatePayerAsync(WirecardActivity.this.sessionId, WirecardActivity.this.orderId, WirecardActivity.this.transactionId, WirecardActivity.this.amount, height, width, new WirecardActivity.AuthStatusCallback());
                                        return;
                                    }
                                }
                            }
                        } else if (!gatewayRecommendation.equals("DO_NOT_PROCEED")) {
                            return;
                        }
                    }
                    MessageBoxUtils.showTopMessage(context, "Shop Payment", WirecardActivity.this.getResources().getString(R.string.reject_reason), 5);
                }
            }, 0);
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e("mastercard_test", throwable.getMessage(), throwable);
            // The alert is given uiHandler, whose message 261 dismisses the dialog and restores
            // colour.
            new AlertMessage(context, "Card Payment", throwable.getMessage(), uiHandler, 6);
        }
    }

    class GatewayInitCallback implements InitializationCallback {
        GatewayInitCallback() {
        }

        public void onError(Throwable throwable) {
            WirecardActivity.this.sdkInitialized = false;
        }

        public void onSuccess() {
            WirecardActivity.this.sdkInitialized = true;
        }
    }

    /**
     * retryCount counts failed payer-check calls for the current Pay press. proceedFlag is only
     * ever set to true, and once set it silences every later non-PROCEED reply.
     */
    boolean finished = false;
    int retryCount = 0;
    boolean proceedFlag = false;

    class AuthStatusCallback implements GatewayCallback {
        AuthStatusCallback() {
        }

        @Override
        public void onSuccess(final GatewayMap map) {
            // Handling waits one second on the main thread before reading the reply.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final int versionVal = Integer.valueOf(apiVersion).intValue();
                    Log.i("CreateSessionTask", "Session established");
                    String gatewayRecommendation = (String) map.get("gatewayResponse.response.gatewayRecommendation");
                    if (gatewayRecommendation != null) {
                        if (gatewayRecommendation.equals("PROCEED")) {
                            // After this, DO_NOT_PROCEED or an unknown recommendation from a later
                            // reply returns without a message.
                            proceedFlag = true;
                            String order_AuthStatus = (String) map.get("gatewayResponse.transaction.authenticationStatus");
                            String redirectHtml = null;
                            // A missing transaction status rejects the payment. Any non-null
                            // status, whatever its value, falls through to open the 3-D Secure
                            // screen with the HTML found under either key.
                            if (order_AuthStatus != null) {
                                redirectHtml = (String) map.get("gatewayResponse.authentication.redirectHtml");
                                if (redirectHtml == null) {
                                    redirectHtml = (String) map.get("gatewayResponse.authentication.redirect.html");
                                }

                                if (order_AuthStatus.equals("AUTHENTICATION_PENDING")) {

                                } else if (order_AuthStatus.equals("AUTHENTICATION_ATTEMPTED")) {

                                } else if (order_AuthStatus.equals("AUTHENTICATION_AVAILABLE")) {

                                } else if (order_AuthStatus.equals("AUTHENTICATION_IN_PROGRESS")) {
                                } else if (order_AuthStatus.equals("AUTHENTICATION_SUCCESSFUL")) {
                                }
                            } else {
                                MessageBoxUtils.showTopMessage(context, "Shop Payment", WirecardActivity.this.getResources().getString(R.string.reject_reason2), 5);
                                return;
                            }
                            // The screen's result comes back through onActivityResult, where
                            // Gateway.handle3DSecureResult passes it to ThreeDsResultCallback.
                            Gateway.start3DSecureActivity(WirecardActivity.this, redirectHtml);
                            return;
                        } else if (gatewayRecommendation.equals("DO_NOT_PROCEED")) {
                            if (proceedFlag == false) {
                                MessageBoxUtils.showTopMessage(context, "Shop Payment", WirecardActivity.this.getResources().getString(R.string.reject_reason2), 5);
                            } else {
                                return;
                            }

                        } else {
                            if (proceedFlag == false) {
                                MessageBoxUtils.showTopMessage(context, "Shop Payment", WirecardActivity.this.getResources().getString(R.string.reject_reason2), 5);
                            } else {
                                return;
                            }
                        }
                    } else {
                        MessageBoxUtils.showTopMessage(context, "Shop Payment", WirecardActivity.this.getResources().getString(R.string.reject_reason2), 5);
                    }
                }
            }, 1000);
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors are retried every second with a new AuthStatusCallback. Starting from 0,
            // errors one to nine each schedule a retry, and the tenth gives up, so at most ten
            // calls are made. Giving up resets the counter and ends the attempt.
            retryCount++;
            if (retryCount < 10) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Display display = getWindowManager().getDefaultDisplay();
                        int width = display.getWidth();  // deprecated
                        int height = display.getHeight();  // deprecated
                        gatewayHelper.authenticatePayerAsync(WirecardActivity.this.sessionId, WirecardActivity.this.orderId, WirecardActivity.this.transactionId, WirecardActivity.this.amount, height, width, new WirecardActivity.AuthStatusCallback());
                    }
                }, 1000);
            } else {
                retryCount = 0;
                MessageBoxUtils.showTopMessage(context, "Shop Payment", WirecardActivity.this.getResources().getString(R.string.reject_reason2), 5);
                WirecardActivity.this.dismissProgress();
                WirecardActivity.this.restoreColor();
            }
        }
    }

    class ThreeDsResultCallback implements GatewayResultListener {
        ThreeDsResultCallback() {
        }

        public void onResult(com.ixririo.shop.mvp.card.GatewayMap resultMap) {
            // Example: API version "46" or lower reads 3DSecure.summaryStatus, and only
            // AUTHENTICATION_FAILED stops the payment. Version "61" instead checks the
            // recommendation under both key spellings, and only DO_NOT_PROCEED stops. A version
            // that is not a number makes Integer.valueOf throw.
            if (Integer.valueOf(apiVersion).intValue() <= 46) {
                String summaryStatus = (String) resultMap.get("3DSecure.summaryStatus");
                if ("AUTHENTICATION_FAILED".equalsIgnoreCase(summaryStatus)) {
                    showAuthFailed();
                } else {
                    Log.d("TEST_RESULT", resultMap.containsKey("response.gatewayrecommendation") + "   ");
                    merchantRef = merchantRef;
                    submitPayment();
                }
            } else {
                if (resultMap.containsKey("response.gatewayRecommendation") && "DO_NOT_PROCEED".equalsIgnoreCase((String) resultMap.get("response.gatewayRecommendation")) || resultMap.containsKey("response.gatewayrecommendation") && "DO_NOT_PROCEED".equalsIgnoreCase((String) resultMap.get("response.gatewayrecommendation"))) {
                    showAuthFailed();
                } else {
                    Log.d("TEST_RESULT", resultMap.containsKey("response.gatewayrecommendation") + "   ");
                    merchantRef = merchantRef;
                    submitPayment();
                }
            }

        }

        /**
         * Leaving the 3-D Secure screen is reported as a failed authentication, and no payment is
         * submitted.
         */
        public void onCancel() {
            this.showAuthFailed();
        }

        void showAuthFailed() {
            MessageBoxUtils.showTopMessage(context, "Shop Payment", "3DS authentication failed", 5);
        }
    }

    /**
     * Holds the amount as text for the session, the new-card activity and payAsync. It keeps this
     * default only until initData overwrites it.
     */
    String amountText2 = "1.00";

    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 261 is acted on, and any other code is ignored.
            switch (msg.what) {
                case 261:
                    WirecardActivity.this.dismissProgress();
                    WirecardActivity.this.restoreColor();
                    break;
            }
        }
    };
    /**
     * Set only by request 100 in onActivityResult and read by submitPayment.
     */
    boolean hasToken = false;
    boolean sdkInitialized = false;

    class SaveCardCallback implements GatewayCallback {
        SaveCardCallback() {
        }

        public void onSuccess(GatewayMap response) {
            // The card is stored only when the gateway's masked number, split on "xxxxxx", has a
            // first and last part that both appear in the cached Temp_Card_Number. For example,
            // "512345xxxxxx1234" splits into "512345" and "1234". A masked number without "xxxxxx"
            // splits into one part and nothing is saved.
            String cardNumber = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.number");
            String expiryYear = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.expiry.year");
            String expiryMonth = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.expiry.month");
            String cardNumber2 = (String) BaseApp.getInstance().getCache("Temp_Card_Number");
            if (cardNumber != null) {
                String[] strArray = cardNumber.split("xxxxxx");
                if (strArray != null) {
                    if (strArray.length > 1) {
                        String cardNumberFirst = strArray[0];
                        String cardNumberSecond = strArray[1];
                        if (cardNumber2 != null) {
                            if (cardNumber2.indexOf(cardNumberFirst) > -1 && cardNumber2.indexOf(cardNumberSecond) > -1) {
                                //数据库的操作类
                                ContentValues values = new ContentValues();
                                values.put("member_id", (Integer) BaseApp.getInstance().getCache("member_id"));
                                values.put("expire_year", expiryYear);
                                values.put("expire_month", expiryMonth);
                                values.put("card_number", cardNumber2);
                                values.put("card_masked_number", cardNumber);
                                MySQliteDataHelper dbHelper = new MySQliteDataHelper(context, "MYCART.db", null, 27);
                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                // The member's existing row is looked up first, so each member
                                // keeps one stored card that a new payment overwrites.
                                String sql = "select * from NEWCARDINFO where member_id=" + ((Integer) BaseApp.getInstance().getCache("member_id"));
                                Cursor cursor = db.rawQuery(sql, null);
                                boolean updateFlag = false;
                                if (cursor.moveToNext()) {
                                    updateFlag = true;
                                }
                                cursor.close();
                                if (updateFlag) {
                                    // 修改
                                    String sql2 = "update NEWCARDINFO set expire_year = ?,expire_month=?,card_number=?,card_masked_number=? " +
                                            " where member_id = ?";
                                    db.execSQL(sql2, new String[]{expiryYear + "", expiryMonth, cardNumber2, cardNumber, ((Integer) BaseApp.getInstance().getCache("member_id")) + ""});
                                } else {
                                    // 插入
                                    db.insert("NEWCARDINFO", null, values);
                                }
                                values.clear();
                                db.close();
                                dbHelper.close();
                            }
                        }
                    }
                }
            }
            // Navigation runs whether or not the card was stored. A failed match only skips the
            // database write.
            WirecardActivity.this.navigateToResult("Card Payment", WirecardActivity.this.amount);
            WirecardActivity.this.showErrorToast(R.drawable.ic_ok, R.string.payment_success);
            WirecardActivity.this.dismissProgress();
            WirecardActivity.this.restoreColor();
        }

        public void onError(Throwable throwable) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), throwable.getMessage(), throwable);
            MessageBoxUtils.showTopMessage(context, "Shop Payment", throwable.getMessage(), 5);
            // A failed payment ends the attempt the same way a failed session does, restoring the
            // page so Pay can be pressed again.
            WirecardActivity.this.showErrorToast(R.drawable.ic_close, R.string.msg_pay_operation_canceled);
            WirecardActivity.this.dismissProgress();
            WirecardActivity.this.restoreColor();
        }
    }
}
