/*
 * Base activity for wallet top-up. Subclasses supply the presenter and forward its answers to
 * showAmounts, showBanner and showGrabBalance, while filterWallets takes the first wallet's
 * balance and GrabPay token. initData finds the member before anything else, because the
 * saved-card query and the loads use memberId, and onResume reloads the wallet, which in turn
 * starts the GrabPay balance load when a token is present. The chosen amount, the top-up number,
 * the saved card fields and the gateway session id are shared by the click handlers, the async
 * callbacks and onActivityResult, so a payment reads the state left by the steps before it.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.mvp.IPresenter;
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
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TopupAmountBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.mastercard.CardTokenActivity;
import com.ixririo.shop.mvp.mastercard.CollectCardInfoNewActivity;
import com.ixririo.shop.mvp.mastercard.Config;
import com.ixririo.shop.mvp.mastercard.PaymentApi;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.ixririo.shop.app.base.BaseMvpActivity;

/**
 * Wallet top-up. The member picks $10, $20 or $50 (each with the cash back the server offers,
 * getTopupStatus), sees the wallet balance and the top-up banner, and pays under a new top-up
 * number: by GrabPay (OrderManageListActivity while a stored GrabPay token is still valid, else
 * the GrabpayActivity page; both answer in onActivityResult with "Grabpay" = "success" or the
 * failure) or by card (a gateway session, then CollectCardInfoNewActivity with PAYMENT_TYPE TOPUP
 * for a new card, or the saved card's CVC from CardTokenActivity and a pay request on that
 * session). The member comes from "user_bean", else "member_id", else the cached member id.
 */
public abstract class TopupScreen<P extends IPresenter> extends BaseMvpActivity<P> implements View.OnClickListener {

    /**
     * Both GrabPay pages are started with this code, and onActivityResult reads their "Grabpay"
     * extra under it.
     */
    private static final int REQUEST_GRABPAY = 21;
    /**
     * CardTokenActivity is started with this code, and its result brings the CVC for the saved
     * card.
     */
    private static final int REQUEST_CARD_TOKEN = 1001;

    RelativeLayout toolbarBack;
    TextView toolbarTitle;
    TextView wallet_balance;
    ImageView topup_img;
    Button btn_pay;
    LinearLayout bank_card_show;
    LinearLayout ll_wirecard;
    LinearLayout ll_tocken_card;
    LinearLayout ll_another_card;
    LinearLayout ll_grabpay;
    CheckBox tocken_card_check;
    CheckBox another_card_check;
    CheckBox wirecard_check;
    CheckBox grabpay_check;
    TextView tocken_card;
    TextView another_card;
    TextView tv_topup_10;
    TextView tv_topup_20;
    TextView tv_topup_50;
    ImageView visa;
    ImageView master;
    TextView grab_balance;
    TextView tv_grabpay;
    ProgressBar deal_progress;

    /**
     * Stays 0 when no source gives a member; onResume and topupDone then skip the wallet load,
     * though initData still asks for the cash back with 0.
     */
    private int memberId = 0;

    /**
     * 0 until an amount is picked; pay refuses to start before that.
     */
    private float topupAmount = 0f;
    /**
     * Set from the first wallet in filterWallets and only used for the balance text.
     */
    private float walletBalance = 0f;

    /**
     * GrabPay balance in dollars, -1 until the GrabPay wallet answers.
     */
    private float grabAmount = -1f;

    /**
     * The number of the top-up being paid, new for every tap on pay.
     */
    private String topupNo;

    // the card saved by an earlier card payment (NEWCARDINFO), "" when there is none
    private String cardNumber = "";
    private String cardExpireYear = "";
    private String cardExpireMonth = "";
    private String maskedCardNumber = "";

    /**
     * Set in the createSessionAsync callback; the saved-card path reads both later in
     * updateSessionAndPay, which is safe in order because CardTokenActivity is started only from
     * inside that callback.
     */
    private String sessionId;
    private String apiVersion;
    /**
     * Its base URL is set to merchantUrl on every card payment before a session is requested.
     */
    private final PaymentApi paymentApi = PaymentApi.getInstance();

    /** The presenter's loads: the top-up banner, the cash back per amount, the wallet, the GrabPay balance. */
    abstract void loadAdvertising(int pageSize);

    abstract void loadTopupAmount(int memberId);

    abstract void loadWallet(long memberId);

    abstract void loadGrabWallet(String grabToken);

    @Override
    public int initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_topup);
        return R.layout.activity_topup;
    }

    /**
     * Order matters: views first, then memberId, then loadSavedCard, which filters on memberId;
     * selectPayment(false) makes GrabPay the default method.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarBack = findViewById(R.id.toolbar_title_layout);
        toolbarTitle = findViewById(R.id.subtitle_text);
        wallet_balance = findViewById(R.id.wallet_balance);
        topup_img = findViewById(R.id.topup_img);
        btn_pay = findViewById(R.id.btn_pay);
        bank_card_show = findViewById(R.id.bank_card_show);
        ll_wirecard = findViewById(R.id.ll_wirecard);
        ll_tocken_card = findViewById(R.id.ll_tocken_card);
        ll_another_card = findViewById(R.id.ll_another_card);
        ll_grabpay = findViewById(R.id.ll_grabpay);
        tocken_card_check = findViewById(R.id.tocken_card_check);
        another_card_check = findViewById(R.id.another_card_check);
        wirecard_check = findViewById(R.id.wirecard_check);
        grabpay_check = findViewById(R.id.grabpay_check);
        tocken_card = findViewById(R.id.tocken_card);
        another_card = findViewById(R.id.another_card);
        tv_topup_10 = findViewById(R.id.tv_topup_10);
        tv_topup_20 = findViewById(R.id.tv_topup_20);
        tv_topup_50 = findViewById(R.id.tv_topup_50);
        visa = findViewById(R.id.visa);
        master = findViewById(R.id.master);
        grab_balance = findViewById(R.id.grab_balance);
        tv_grabpay = findViewById(R.id.tv_grabpay);
        deal_progress = findViewById(R.id.deal_progress);

        toolbarTitle.setText("Top Up");
        toolbarBack.setVisibility(View.VISIBLE);

        // Trace: a MemberBean with id 12 gives 12; without one the "member_id" extra is read,
        // defaulting to 0.
        Serializable userBean = getIntent().getSerializableExtra("user_bean");
        if (userBean instanceof MemberBean) {
            memberId = ((MemberBean) userBean).getId();
        } else {
            memberId = getIntent().getIntExtra("member_id", 0);
        }
        // The cached id only fills in when both extras gave 0, which includes a MemberBean whose
        // id is 0.
        if (memberId == 0 && BaseApp.getInstance().getCache("member_id") != null) {
            memberId = (Integer) BaseApp.getInstance().getCache("member_id");
        }

        tv_topup_10.setOnClickListener(this);
        tv_topup_20.setOnClickListener(this);
        tv_topup_50.setOnClickListener(this);
        ll_wirecard.setOnClickListener(this);
        wirecard_check.setOnClickListener(this);
        ll_tocken_card.setOnClickListener(this);
        tocken_card_check.setOnClickListener(this);
        ll_another_card.setOnClickListener(this);
        another_card_check.setOnClickListener(this);
        ll_grabpay.setOnClickListener(this);
        grabpay_check.setOnClickListener(this);
        btn_pay.setOnClickListener(this);

        // With no bean each amount shows just "$10", "$20" or "$50" until the server's cash back
        // arrives.
        showAmounts(null);
        loadSavedCard();
        selectPayment(false);
        deal_progress.setVisibility(View.GONE);

        // The banner and cash back load once here; the wallet waits for onResume, which also runs
        // after this screen first opens.
        if (presenter != null) {
            loadAdvertising(99);
            loadTopupAmount(memberId);
        }
    }

    /**
     * The balance is read again each time the screen comes back, so a finished top-up shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null && memberId != 0) {
            loadWallet(memberId);
        }
    }

    /**
     * Reads the saved card of this member; the saved-card row shows only when there is one.
     */
    private void loadSavedCard() {
        // Opened at version 27; SQLiteOpenHelper runs its upgrade or downgrade path when the
        // stored file has another version.
        MySQliteDataHelper dbHelper = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select expire_year,expire_month,card_number,card_masked_number from NEWCARDINFO where member_id=?",
                new String[]{String.valueOf(memberId)});
        // Only the first row is read if the member has several saved cards.
        if (cursor.moveToNext()) {
            cardExpireYear = cursor.getString(0);
            cardExpireMonth = cursor.getString(1);
            cardNumber = cursor.getString(2);
            maskedCardNumber = cursor.getString(3);
        }
        cursor.close();
        database.close();
        dbHelper.close();

        visa.setVisibility(View.GONE);
        master.setVisibility(View.GONE);
        // A missing card number or a masked number under 6 characters hides the saved-card row and
        // blanks cardNumber, so every later cardNumber.equals("") check treats the member as
        // having no saved card.
        if (cardNumber == null || cardNumber.equals("") || maskedCardNumber == null || maskedCardNumber.length() < 6) {
            cardNumber = "";
            ll_tocken_card.setVisibility(View.GONE);
            return;
        }
        ll_tocken_card.setVisibility(View.VISIBLE);
        tocken_card.setText(maskedCardNumber);
        try {
            // Example: "411111******1111" gives 411111, inside 400000 to 499999, so the visa view
            // shows; "520000******0000" gives 520000 and shows the master view; the two ranges
            // never overlap.
            int prefix = Integer.parseInt(maskedCardNumber.substring(0, 6));
            if (prefix >= 400000 && prefix <= 499999) {
                visa.setVisibility(View.VISIBLE);
            }
            if (prefix >= 510000 && prefix <= 559999) {
                master.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            // a prefix that is no number shows neither logo
        }
    }

    /**
     * Each payment row and its checkbox lead to the same call, so a tap on either selects the same
     * choice.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_topup_10) {
            selectAmount(10f);
        } else if (id == R.id.tv_topup_20) {
            selectAmount(20f);
        } else if (id == R.id.tv_topup_50) {
            selectAmount(50f);
        } else if (id == R.id.ll_wirecard || id == R.id.wirecard_check) {
            selectPayment(true);
        } else if (id == R.id.ll_grabpay || id == R.id.grabpay_check) {
            selectPayment(false);
        } else if (id == R.id.ll_tocken_card || id == R.id.tocken_card_check) {
            selectCard(true);
        } else if (id == R.id.ll_another_card || id == R.id.another_card_check) {
            selectCard(false);
        } else if (id == R.id.btn_pay) {
            pay();
        }
    }

    /**
     * Example: 20 marks only the $20 cell and sets the button to "Top up $20.00".
     */
    private void selectAmount(float amount) {
        topupAmount = amount;
        markAmount(tv_topup_10, amount == 10f);
        markAmount(tv_topup_20, amount == 20f);
        markAmount(tv_topup_50, amount == 50f);
        btn_pay.setText(String.format(Locale.US, "Top up $%.2f", amount));
    }

    /**
     * Selected state, background and text color change together so the picked cell stands out from
     * the other two.
     */
    private void markAmount(TextView amountView, boolean selected) {
        amountView.setSelected(selected);
        amountView.setBackgroundColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.colorWhite));
        amountView.setTextColor(getResources().getColor(selected ? R.color.colorWhite : R.color.color4));
    }

    /**
     * Card or GrabPay; the card choice opens the saved-card / another-card rows, the saved card
     * first when there is one.
     */
    private void selectPayment(boolean card) {
        wirecard_check.setChecked(card);
        grabpay_check.setChecked(!card);
        bank_card_show.setVisibility(card ? View.VISIBLE : View.GONE);
        if (card) {
            // Choosing card picks the saved card whenever one was loaded, otherwise another card.
            selectCard(!cardNumber.equals(""));
        }
    }

    private void selectCard(boolean savedCard) {
        // Asking for the saved card when there is none falls back to another card, so exactly one
        // of the two card boxes ends up checked.
        boolean useSaved = savedCard && !cardNumber.equals("");
        tocken_card_check.setChecked(useSaved);
        another_card_check.setChecked(!useSaved);
    }

    /**
     * Refuses to go on while topupAmount is still 0, then makes a fresh top-up number so a retry
     * after a failure is paid under a new one.
     */
    private void pay() {
        if (topupAmount <= 0) {
            showMessage("Please choose a top-up amount");
            return;
        }
        // e.g. "T12_1717000000000": member 12, one number per attempt
        topupNo = "T" + memberId + "_" + new Date().getTime();
        // GrabPay is checked before card; selectPayment always sets the two boxes opposite each
        // other.
        if (grabpay_check.isChecked()) {
            payByGrab();
        } else if (wirecard_check.isChecked()) {
            payByCard();
        } else {
            showMessage("Please choose a payment method");
        }
    }

    /**
     * grab_expire is put in the cache by filterWallets from the wallet and compared in
     * milliseconds with the current time.
     */
    private void payByGrab() {
        Intent intent;
        Object expire = BaseApp.getInstance().getCache("grab_expire");
        // A GrabPay token that has not expired pays directly; otherwise the GrabPay page binds one.
        if (expire instanceof Long && (Long) expire > new Date().getTime()) {
            intent = new Intent(context, OrderManageListActivity.class);
            // grabAmount is -1 when the GrabPay balance has not loaded yet.
            intent.putExtra("grab_amount", grabAmount);
        } else {
            intent = new Intent(context, GrabpayActivity.class);
        }
        // Both pages get the same top-up number and the amount as a float, e.g. 20.0.
        intent.putExtra("topup_no", topupNo);
        intent.putExtra("amount", topupAmount);
        startActivityForResult(intent, REQUEST_GRABPAY);
    }

    /**
     * The button stays disabled and the progress bar stays visible until endProcessing runs in a
     * callback or in onActivityResult.
     */
    private void payByCard() {
        btn_pay.setEnabled(false);
        deal_progress.setVisibility(View.VISIBLE);
        Config.MERCHANT_ID.setValue(this, "YOUR_MERCHANT_ID");
        Config.REGION.setValue(this, "ASIA_PACIFIC");
        Config.MERCHANT_URL.setValue(this, merchantUrl());
        paymentApi.setBaseUrl(merchantUrl());
        // The card screen puts the card into the session through the gateway SDK, which the order's card screen sets up as it opens.
        GatewaySDK.initialize(getApplication(), "YOUR_MERCHANT_ID", "shop", merchantUrl(), GatewayRegion.ASIA_PACIFIC, new InitializationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Throwable throwable) {
                showMessage("Top-up failed: " + throwable.getMessage());
            }
        });
        // The session callback decides between the saved card and a new card.
        paymentApi.createSessionAsync(new PaymentApi.SessionCallback() {
            @Override
            public void onSessionCreated(String newSessionId, String newApiVersion) {
                sessionId = newSessionId;
                apiVersion = newApiVersion;
                // The saved-card path keeps the button disabled while CardTokenActivity asks for
                // the CVC; onActivityResult continues under REQUEST_CARD_TOKEN.
                if (tocken_card_check.isChecked() && !cardNumber.equals("")) {
                    Intent intent = new Intent(context, CardTokenActivity.class);
                    intent.putExtra("EXTRA_TOKEN_MASK_CARD", maskedCardNumber);
                    startActivityForResult(intent, REQUEST_CARD_TOKEN);
                    return;
                }
                // The new-card path ends processing here because the card screen is opened without
                // a result, so this screen learns the outcome only when onResume reloads the
                // wallet.
                endProcessing();
                // The top-up number serves as order, single-transaction and transaction id; the
                // amount goes as text such as "20.00" with currency SGD, and PAYMENT_TYPE TOPUP
                // marks it as a top-up.
                Intent intent = new Intent(context, CollectCardInfoNewActivity.class);
                intent.putExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_AMOUNT", amountText());
                intent.putExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_CURRENCY", "SGD");
                intent.putExtra("ORDER_ID", topupNo);
                intent.putExtra("SINGLE_TRANSACTION_ID", topupNo);
                intent.putExtra("TRANSACTION_ID", topupNo);
                intent.putExtra("SESSION_ID", sessionId);
                intent.putExtra("API_VERSION", apiVersion);
                intent.putExtra("PAYMENT_TYPE", "TOPUP");
                startActivity(intent);
            }

            @Override
            public void onError(Throwable throwable) {
                endProcessing();
                showMessage("Top-up failed: " + throwable.getMessage());
            }
        });
    }

    /**
     * The same address is used as the merchant URL, the PaymentApi base URL and the gateway SDK
     * URL.
     */
    private String merchantUrl() {
        return GlobalConfiguration.serverUrl() + "/api/v1/card_payment_3ds2";
    }

    /**
     * The gateway SDK carries the saved card into the session; it is set up on first use.
     */
    private void payWithSavedCard(final String cvc) {
        // When the gateway SDK is already initialized, for example by the earlier call in
        // payByCard, the session update starts straight away.
        if (GatewaySDK.INSTANCE.getInitialized()) {
            updateSessionAndPay(cvc);
            return;
        }
        GatewaySDK.initialize(getApplication(), "YOUR_MERCHANT_ID", "shop", merchantUrl(), GatewayRegion.ASIA_PACIFIC, new InitializationCallback() {
            @Override
            public void onSuccess() {
                updateSessionAndPay(cvc);
            }

            @Override
            public void onError(Throwable throwable) {
                endProcessing();
                showMessage("Top-up failed: " + throwable.getMessage());
            }
        });
    }

    /**
     * Puts the saved card with the CVC just typed into the session, then pays on it.
     */
    private void updateSessionAndPay(String cvc) {
        // The session joins the id and API version from createSessionAsync with the amount text,
        // SGD and the top-up number.
        Session session = new Session(sessionId, amountText(), "SGD", apiVersion, topupNo);
        // Card number and expiry come from NEWCARDINFO, the CVC from CardTokenActivity, and the
        // name on the card is a fixed text.
        GatewayMap request = new GatewayMap()
                .set("sourceOfFunds.provided.card.nameOnCard", "Shop Customer")
                .set("sourceOfFunds.provided.card.number", cardNumber)
                .set("sourceOfFunds.provided.card.securityCode", cvc)
                .set("sourceOfFunds.provided.card.expiry.month", cardExpireMonth)
                .set("sourceOfFunds.provided.card.expiry.year", cardExpireYear);
        GatewayAPI.updateSession(session, request, new GatewayCallback() {
            @Override
            public void onSuccess(GatewayMap response) {
                // Payment is requested only after the session holds the card; the fourth argument
                // adds another millisecond time to the top-up number, e.g.
                // "T12_1717000000000_1717000005000", so each attempt has its own value.
                paymentApi.payAsync(sessionId, topupNo, topupNo, topupNo + "_" + new Date().getTime(), amountText(), "SGD",
                        null, true, cardNumber, cardExpireYear, cardExpireMonth, new GatewayCallback() {
                            @Override
                            public void onSuccess(GatewayMap response) {
                                endProcessing();
                                topupDone();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                endProcessing();
                                showMessage("Top-up failed: " + throwable.getMessage());
                            }
                        });
            }

            @Override
            public void onError(Throwable throwable) {
                endProcessing();
                showMessage("Top-up failed: " + throwable.getMessage());
            }
        });
    }

    /**
     * Example: 20f gives "20.00"; Locale.US keeps a dot as the decimal mark whatever the device
     * language.
     */
    private String amountText() {
        return String.format(Locale.US, "%.2f", topupAmount);
    }

    /**
     * Re-enables the pay button that payByCard disabled and hides the progress bar.
     */
    private void endProcessing() {
        btn_pay.setEnabled(true);
        deal_progress.setVisibility(View.GONE);
    }

    /**
     * Reloads the wallet so the new balance shows, when a member and a presenter are present.
     */
    private void topupDone() {
        showMessage(String.format(Locale.US, "Top-up of $%.2f successful", topupAmount));
        if (presenter != null && memberId != 0) {
            loadWallet(memberId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the GrabPay page closes without setting a result; success needs both
        // RESULT_OK and "success", anything else shows the returned text or a plain cancel
        // message.
        if (requestCode == REQUEST_GRABPAY) {
            String result = data != null ? data.getStringExtra("Grabpay") : null;
            if (resultCode == RESULT_OK && "success".equals(result)) {
                topupDone();
            } else {
                showMessage(result != null ? "Top-up cancelled: " + result : "Top-up cancelled");
            }
        } else if (requestCode == REQUEST_CARD_TOKEN) {
            // A missing CVC or a result other than RESULT_OK ends processing, which re-enables the
            // button left disabled by payByCard.
            String cvc = data != null ? data.getStringExtra("com.sylatix.gateway.sample.EXTRA_CARD_CVC") : null;
            if (resultCode == RESULT_OK && cvc != null) {
                payWithSavedCard(cvc);
            } else {
                endProcessing();
                showMessage("Top-up cancelled");
            }
        }
    }

    /**
     * The three amounts with the cash back each earns, e.g. "$20" over "+$2.00 cash back".
     */
    void showAmounts(TopupAmountBean bean) {
        // A null bean passes 0 cash back for all three amounts, so no cash-back line shows.
        tv_topup_10.setText(amountLabel(10, bean != null ? bean.getTopup_10_return_cash() : 0));
        tv_topup_20.setText(amountLabel(20, bean != null ? bean.getTopup_20_return_cash() : 0));
        tv_topup_50.setText(amountLabel(50, bean != null ? bean.getTopup_50_return_cash() : 0));
    }

    /**
     * Example: amount 10 with 0 cash back gives just "$10"; only a positive value adds the second
     * line.
     */
    private String amountLabel(int amount, float returnCash) {
        String label = "$" + amount;
        if (returnCash > 0) {
            label += String.format(Locale.US, "\n+$%.2f cash back", returnCash);
        }
        return label;
    }

    /**
     * Returns the list it was given, unchanged; a null or empty list shows the connection message
     * and leaves the balance text as it was.
     */
    public List<WalletBean> filterWallets(List<WalletBean> list) {
        if (list != null && list.size() > 0) {
            // Only the first wallet is used.
            WalletBean wallet = list.get(0);
            walletBalance = wallet.getBalance();
            wallet_balance.setText(String.format(Locale.US, "$%.2f", walletBalance));
            // The token and its expiry are cached for payByGrab, and the GrabPay balance is only
            // asked for when the wallet has a token.
            if (wallet.getGrab_token() != null) {
                BaseApp.getInstance().putCache("grab_token", wallet.getGrab_token());
                BaseApp.getInstance().putCache("grab_expire", Long.valueOf(wallet.getGrab_expire()));
                if (presenter != null) {
                    loadGrabWallet(wallet.getGrab_token());
                }
            }
        } else {
            showMessage("Net connection error");
        }
        return list;
    }

    /**
     * Only the first advertisement's URL is used; the image is hidden when the list is empty or
     * that URL is null or empty.
     */
    void showBanner(List<AdvertisingBean> list) {
        if (list != null && list.size() > 0 && list.get(0).getUrl() != null && !list.get(0).getUrl().equals("")) {
            topup_img.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(0).getUrl()).into(topup_img);
        } else {
            topup_img.setVisibility(View.GONE);
        }
    }

    void showGrabBalance(GrabWalletBean grabWalletBean) {
        // The amount arrives in cents as text, e.g. "1250" is $12.50; status must be "True".
        if (grabWalletBean != null && "True".equals(grabWalletBean.getStatus()) && grabWalletBean.getAmount() != null) {
            // A status other than "True" or a null amount leaves grabAmount and the balance label
            // as they were.
            grabAmount = Float.parseFloat(grabWalletBean.getAmount()) / 100f;
            grab_balance.setText(String.format(Locale.US, "Balance $%.2f", grabAmount));
            grab_balance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prompts, results and errors of this screen all appear through this one top message titled
     * "Top Up".
     */
    @Override
    public void showMessage(String message) {
        MessageBoxUtils.showTopMessage(context, "Top Up", message, 5000);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
