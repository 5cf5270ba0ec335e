/*
 * Collects a payment amount, an optional promo code and agreement to the terms, then asks the
 * presenter to create a payment record for the merchant named by a QR token. initData wires the
 * views and requests ad, merchant and wallet data. The presenter answers through showAdvertising,
 * showPayMerchants and filterWallets, which fill the promo settings and wallet balance. The two
 * text watchers and onClick read those values. Both watchers rebuild totalAmount from
 * payableAmount on each edit, so the shown total follows the latest amount and code.
 * showIpayRecord ends the flow: it opens the result screen on success or enables the pay button
 * again.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerIpayComponent;
import com.ixririo.shop.mvp.http.entity.order.AdvertisingBean;
import com.ixririo.shop.mvp.http.entity.order.IpayRecord;
import com.ixririo.shop.mvp.http.entity.order.PayMerchant;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.presenter.IpayPresenter;
import com.ixririo.shop.mvp.ui.activity.login.TermsActivity;
import com.ixririo.shop.mvp.ui.activity.order.TopupNewActivity;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import app.binding.IpayBinding;

import app.contract.IpayView;

import app.di.AddressModule2;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class IpayActivity extends BaseMvpActivity<IpayPresenter> implements IpayView, View.OnClickListener {

    IpayBinding binding;

    RelativeLayout contentLayout;
    TextView titleText;
    TextView brandText;
    TextView branchText;
    TextView balanceText;
    TextView amountText;
    TextView discountText;

    ImageView topupIcon;
    ImageView iconImage;

    EditText promoCodeEdit;
    EditText amountEdit;

    Switch termsSwitch;

    Button payButton;

    LinearLayout termsLayout;
    LinearLayout adLayout;
    LinearLayout rootContainer;
    LinearLayout discountLayout;

    private ProgressDialogUtils progressDialog;

    /**
     * Stays 0 until filterWallets delivers a balance, so any positive total fails the balance check
     * in onClick until then.
     */
    private float walletBalance =0;
    /**
     * Amount as typed, before any discount. It is 0 when the field is empty or not a number, and
     * it is sent alongside totalAmount when paying.
     */
    private  float payableAmount = 0.0f;

    private MySQliteDataHelper dbHelper;
    private SQLiteDatabase database;
    private TimeoutTask timeoutTask;
    /**
     * Fraction taken off when discountType is not 0, so 0.2 turns 50.00 into 40.00.
     */
    private float discountPercent;
    /**
     * 0 selects the fixed discountAmount; any other value selects discountPercent.
     */
    private int discountType;
    float pendingDiscount = 0;

    /**
     * Read from the app cache in initData; while it is 0 the wallet is never requested.
     */
    int memberId =0;


    String normalColor="#FFFFFF";
    String errorColor = "#FF0000";

    String promotionCode = "";
    /**
     * Fixed amount subtracted when discountType is 0; a result below 0 is clamped to 0.
     */
    float discountAmount = 0.0f;
    float cashBack = 0;
    /**
     * Promotion window, checked against device time. A code applies only strictly after the start
     * and strictly before the end, and never when either bound is null.
     */
    Date promotionStart = null;
    Date promotionEnd =null;

    /**
     * Amount to charge after the promo discount, rounded to cents. onClick compares it with
     * walletBalance and sends it together with payableAmount.
     */
    private float totalAmount = 0.0f;

    /**
     * Merchant token taken from the scanned QR URL; it stays empty when no URL was passed.
     */
    private String qrToken = "";

    /**
     * Set by each edit of the promo field and cleared once the invalid-code warning has been
     * shown, so the layout listener warns only once per edit.
     */
    private boolean promoApplied = false;
    @Override
    public void initData(Bundle savedInstanceState) {
        contentLayout = binding.toolbarInclude.titleLayout;
        titleText = binding.toolbarInclude.subtitleText;

        topupIcon = binding.topupIcon;
        iconImage =binding.iconImage;
        brandText = binding.brandText;
        branchText =binding.branchText;

        promoCodeEdit = binding.promoCodeEdit;

        balanceText = binding.balanceText;
        termsSwitch =binding.termsSwitch;
        amountText = binding.amountText;
        payButton = binding.payButton;

        adLayout = binding.adLayout;

        amountEdit = binding.amountEdit;
        termsLayout = binding.termsLayout;
        rootContainer = binding.rootContainer;

        discountLayout =binding.discountLayout;
        discountText = binding.discountText;

        discountLayout.setVisibility(View.GONE);

        if ((presenter!=null)) presenter.loadAdvertising(99);

        String url = getIntent().getStringExtra("qrcode_url");

        if (url!=null){
            // replace removes every "token=" in the text, so "token=abc" becomes "abc".
            qrToken= url.replace("token=","");

            if ((presenter!=null)){

                presenter.loadPayMerchants(qrToken,99,1);
            }
        }

        // A member id of 0 skips the wallet request, and every positive total is then refused for
        // lack of balance.
        memberId = (int) BaseApp.getInstance().getCache("member_id");

        if (!(memberId==0))presenter.loadWalletBalance((long) memberId);

        titleText.setText("Pay with Ipay");
        contentLayout.setVisibility(View.VISIBLE);

        // The balance text and the top-up icon both open the top-up screen and pass the member id.
        balanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopupNewActivity.class);
                intent.putExtra("member_id",memberId);
                startActivity(intent);
            }
        });

        topupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopupNewActivity.class);
                intent.putExtra("member_id",memberId);
                startActivity(intent);
            }
        });
        // Both the pay button and the terms row are dispatched by view id in onClick.
        payButton.setOnClickListener(this);
        termsLayout.setOnClickListener(this);

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amountStr =editable.toString().trim();

                // Empty text or text that does not parse (such as "." or "abc") gives 0. onClick
                // then asks for an amount, or asks for a value above $0.
                try {
                    if (amountStr==null || amountStr.equals(""))
                        payableAmount =0;
                    else
                         payableAmount =Float.parseFloat(amountStr);
                }catch (Exception e){
                    payableAmount=0;
                }
                totalAmount = payableAmount;
                // Rounds to cents by formatting with "%.2f" and parsing the result back, so
                // "12.346" is shown and charged as 12.35. The format follows the default locale;
                // if its text does not parse back, the total becomes 0.
                String sTotalAmount = String.format("%.2f",totalAmount);
                try {

                        totalAmount = Float.parseFloat(sTotalAmount);

                } catch (Exception e){
                    totalAmount = 0;
                }
                // Shows the undiscounted total first; the branch below overwrites it when a
                // discount applies.
                amountText.setText("$"+String.format("%.2f",totalAmount));
                payButton.setText("Pay Now $"+String.format("%.2f",totalAmount));

                // A discount applies only when all of these hold: the merchant has a code, the
                // trimmed promo field equals it exactly, the time is inside the window, and the
                // amount is positive. In every other case the discount row is hidden at the end.
                if (promotionCode != null&& !promotionCode.equals("")){
                    Date now = new Date();

                    if (promoCodeEdit.getText().toString().trim().equals(promotionCode) && (promotionStart != null && promotionEnd != null&&
                            now.after(promotionStart) && now.before(promotionEnd))){
                        if (payableAmount > 0) {
                            if (discountType == 0) {
                                if (discountAmount > 0) {
                                    // Fixed discount: 10.00 with 3.00 off gives 7.00. 2.00 with
                                    // 3.00 off gives -1.00, which is clamped to 0, and onClick
                                    // then refuses it.
                                    totalAmount = payableAmount - discountAmount;
                                    discountLayout.setVisibility(View.VISIBLE);
                                    discountText.setText("$" + String.format("%.2f", discountAmount));

                                    if (totalAmount < 0) totalAmount = 0;
                                }
                            } else {
                                if (discountPercent > 0) {
                                    // Percentage discount: 50.00 with 0.2 gives 40.00, and the row
                                    // shows the 10.00 difference.
                                    totalAmount = payableAmount *(1.0f-discountPercent);
                                    discountLayout.setVisibility(View.VISIBLE);
                                    discountText.setText("$" + String.format("%.2f", payableAmount-totalAmount));
                                }
                            }
                            // Rounds the discounted total to cents before it is shown and kept.
                            sTotalAmount = String.format("%.2f",totalAmount);
                            try {

                                    totalAmount = Float.parseFloat(sTotalAmount);

                            } catch (Exception e){
                                totalAmount = 0;
                            }
                            amountText.setText("$"+String.format("%.2f",totalAmount));
                            payButton.setText("Pay Now $"+String.format("%.2f",totalAmount));

                            // Returns so the discount row stays visible; every other path falls
                            // through and hides it.
                            return;
                        }

                    }
                }

                discountLayout.setVisibility(View.GONE);
            }
        });

        // Runs on every layout pass of the root container. Keyboard visibility is inferred from
        // the gap between the root view's height and the bottom of the visible frame.
        rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootContainer.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootContainer.getRootView().getHeight();
                // For a root height of 1920, a visible bottom of 1920 gives 0, read as hidden. A
                // bottom of 1100 gives 820, read as shown, and the listener does nothing.
                int keypadHeight = screenHeight - r.bottom;

                // keyboard hidden: warn once about an entered promo code that does not apply
                if (keypadHeight <= 200) {
                    if (promotionCode != null&& !promotionCode.equals("")){
                        Date now = new Date();

                        // A matching code inside the window raises no warning.
                        if (promoCodeEdit.getText().toString().trim().equals(promotionCode)
                                && (promotionStart != null && promotionEnd != null
                                && now.after(promotionStart) && now.before(promotionEnd))){
                            return;

                        }else {
                            // A blank promo field raises no warning.
                            if (promoApplied && !promoCodeEdit.getText().toString().trim().equals("")){
                                MessageBoxUtils.showTopMessage(context,"Lumora iPay","Invalid promo code",5);
                                promoApplied = false;
                            }
                        }

                    }else {
                        // When the merchant has no promo code, any non-blank entry counts as
                        // invalid.
                        if (promoApplied && !promoCodeEdit.getText().toString().trim().equals("")){
                            MessageBoxUtils.showTopMessage(context,"Lumora iPay","Invalid promo code",5);
                            promoApplied = false;
                        }
                    }

                }

            }
        });

        promoCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hashFocus) {
                    if (hashFocus){

                    }else {
                        if (promotionCode != null&& !promotionCode.equals("")){

                        }
                    }
                }
        });

        // Rebuilds the total from payableAmount first, so an earlier discount is undone before the
        // new code is checked.
        promoCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                totalAmount = payableAmount;
                String sTotalAmount = String.format("%.2f",totalAmount);
                try {

                    totalAmount = Float.parseFloat(sTotalAmount);

                } catch (Exception e){
                    totalAmount = 0;
                }
                amountText.setText("$ "+String.format("%.2f",totalAmount));
                payButton.setText("Pay Now $"+String.format("%.2f",totalAmount));

                if (promotionCode != null&& !promotionCode.equals("")){
                    // Marks the field as edited for the keyboard-hidden check. The else branch
                    // does the same when the merchant has no code.
                    promoApplied = true;
                    Date now = new Date();

                // The code, the window and the positive amount are checked the same way as in the
                // amount watcher.
                if (editable.toString().trim().equals(promotionCode) && (promotionStart != null && promotionEnd != null&&
                        now.after(promotionStart) && now.before(promotionEnd))&&!amountEdit.getText().equals("")){

                    if (payableAmount> 0) {
                        if (discountType == 0) {
                            if (discountAmount > 0) {
                                totalAmount = payableAmount - discountAmount;
                                discountLayout.setVisibility(View.VISIBLE);
                                discountText.setText("$" + String.format("%.2f", discountAmount));
                                if (totalAmount < 0) totalAmount = 0;
                            }
                        } else {
                            if (discountPercent > 0) {
                                totalAmount = payableAmount *(1.0f-discountPercent);
                                discountLayout.setVisibility(View.VISIBLE);
                                discountText.setText("$" + String.format("%.2f", payableAmount-totalAmount));
                            }
                        }

                        sTotalAmount = String.format("%.2f",totalAmount);
                        try {

                            totalAmount = Float.parseFloat(sTotalAmount);

                        } catch (Exception e){
                            totalAmount = 0;
                        }
                        amountText.setText("$"+String.format("%.2f",totalAmount));
                        payButton.setText("Pay Now $"+String.format("%.2f",totalAmount));

                    }

                    return;
                }
            }else {
                promoApplied = true;
            }

                // Reached when the merchant has no code or the entered one does not match.
                discountLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Uses only the first merchant. It shows the logo, brand and branch, stores the promo settings
     * for the watchers and enables paying. A null or empty list, or a null first entry, disables
     * the pay button and shows an error instead. The stored settings take effect at the next edit
     * of either field, because nothing here recomputes the total.
     */
    @Override
    public void showPayMerchants(List<PayMerchant> merchants) {
        if (merchants!=null && !merchants.isEmpty()){
            PayMerchant payMerchant = merchants.get(0);

            if (payMerchant!=null) {
                String iconUrl = payMerchant.getLogo();

                if (!(iconUrl==null||iconUrl.equals(""))){
                    ImageView imageView = (ImageView) findViewById(R.id.icon_image);
                    Glide.with(context).load(iconUrl).into(imageView);
                }

                // A null brand or branch is shown as empty text.
                String brand ="";

                if ((payMerchant.getBrand()!=null)) brand = payMerchant.getBrand();
                brandText.setText(brand);

                String branch = "";
                if ((payMerchant.getBranch()!=null))branch = payMerchant.getBranch();
                branchText.setText(branch);

                discountAmount = payMerchant.getDiscount();
                cashBack = payMerchant.getCash_back();
                promotionStart = payMerchant.getPromotion_start_time();
                promotionEnd = payMerchant.getPromotion_end_time();

                promotionCode = payMerchant.getPromotion_code();

                payButton.setEnabled(true);
                discountType = payMerchant.getDiscount_type();
                discountPercent = payMerchant.getDiscount_percent();

                return;
            }
        }

        payButton.setEnabled(false);

        showMessage("Net error!");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerIpayComponent
                .builder()
                .appComponent(appComponent)
                .ipayModule(new AddressModule2(this))
                .build()
                .inject(this);
    }

    /**
     * Handles the answer to a payment request. A record without an error is passed to
     * IpayResultActivity under "ipay_record", and this screen finishes so Back does not return to
     * the filled form. An error is shown as a message. After an error, or for a null record, the
     * pay button is enabled again.
     */
    @Override
    public void showIpayRecord(IpayRecord record) {
        if (record!=null){
            if (record.getError()==null) {
                Intent intent = new Intent(context,IpayResultActivity.class);
                intent.putExtra("ipay_record",record);
                startActivity(intent);
                finish();
                return;
            }else {
                showMessage(record.getError());
            }
        }
        payButton.setEnabled(true);
    }

    /**
     * Inflates the binding and makes it the content view; initData reads every view from this
     * binding.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {

        binding = IpayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return R.layout.ipay;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void showMessage(String message) {
        MessageBoxUtils.showTopMessage(context,"iPay",message,5000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Takes the first wallet's balance as walletBalance, or 0 for an empty list, and shows it with
     * a top-up link, such as "bal.$12.50" followed by "TopUp". A null list keeps the old balance
     * and shows a network message. The list is returned unchanged.
     */
    @Override
    public List<WalletBean> filterWallets(List<WalletBean> wallet) {
        if (wallet!=null){
            walletBalance = wallet.isEmpty() ? 0 : wallet.get(0).getBalance();

            balanceText.setText(Html.fromHtml("<font>bal.$"+String.format("%.2f",walletBalance)+"     </font>" +
                    "&nbsp;<font color='#15c046'>TopUp </font>"));
        }else {
            showMessage("Net connection error" );
        }

        return wallet;
    }

    /**
     * Uses only the first ad: it shows the ad row and the top-up icon and may load the ad image
     * into the icon. A null list hides the row; an empty list changes nothing.
     */
    @Override
    public void showAdvertising(List<AdvertisingBean> list) {
        if (list!=null){
            if (list.size()>0){
                AdvertisingBean bean = list.get(0);

                if (topupIcon!=null) {
                    adLayout.setVisibility(View.VISIBLE);
                    topupIcon.setVisibility(View.VISIBLE);
                    if (!com.jess.arms.utils.a_2.b(bean.getUrl())) {
                        ImageView imageView = (ImageView) findViewById(R.id.topup_icon);
                        Glide.with(context).load(bean.getUrl()).into(imageView);
                    }
                }
            }
        }else {
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that.
        if (progressDialog==null) progressDialog= ProgressDialogUtils.getInstance(context);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog!=null) progressDialog.dismiss();
    }

    /**
     * The pay checks run in order and stop at the first failure: a zero total (asking for an
     * amount if the field is blank), a negative total, a total above walletBalance, then the terms
     * switch being off. With a balance of 20.00, for example, a total of 25.00 is refused. Only
     * after every check passes are payableAmount and totalAmount sent with memberId and qrToken.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId){
            case R.id.pay_button:
                String prompt="";

                if (totalAmount == 0){
                    if (amountEdit.getText().toString().trim().equals("")) {
                        prompt = "Please enter amount";
                    }else {
                        prompt = "Payable amount must more than $0";
                    }
                    showMessage(prompt);
                    return;
                }
                if (totalAmount<0){
                    showMessage("Amount error.");
                    return;
                }

                if (totalAmount>walletBalance){
                    showMessage("Ipay balance not enough");
                    return;
                }

                if (termsSwitch.isChecked()){
                    // Disabled until showIpayRecord answers, so repeated taps cannot create duplicate
                    // records.
                    payButton.setEnabled(false);
                    if (presenter!=null) presenter.createIpayRecord(memberId,payableAmount,totalAmount,qrToken);
                }else {
                    prompt = "Please agree terms and conditions first.";
                    showMessage(prompt);
                }
                break;
            case R.id.terms_layout:
                Intent intent = new Intent(context, TermsActivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Cancels the timeout task, then closes the database and its helper when they were set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeoutTask!=null){
            timeoutTask.cancel();
            timeoutTask =null;
        }

        if (database!=null) database.close();
        if (dbHelper!=null) dbHelper.close();
    }

    /**
     * Timer task whose run marks it fired at most once, and only while a presenter exists; later
     * runs do nothing.
     */
    class TimeoutTask extends TimerTask {
        private long timeoutMillis;
        private boolean fired;
        public TimeoutTask(long timeout,boolean iFired){
            timeoutMillis = timeout;
            fired =iFired;
        }

        @Override
        public void run() {
            if (presenter != null && !fired) {

                fired = true;
            }
        }
    }
}
