/*
 * Collects card number, expiry and CVV from a form, validates them, and runs a 3-D Secure card
 * payment against a gateway session whose ids come from the launching Intent. submitPayment stores
 * the card on the session. SessionUpdateCallback then starts authentication, AuthInitCallback
 * checks the recommendation and version and calls authenticatePayerAsync, and
 * CreateSessionCallback either opens the 3DS web screen or pays directly. The 3DS result returns
 * through onActivityResult to ThreeDsResultCallback, which sends the payment, and PaymentCallback
 * saves the card locally and opens a result screen. All callbacks share the id, amount and card
 * fields that initData fills, and failures raise an AlertMessage tied to messageHandler.
 */
package com.ixririo.shop.mvp.mastercard;

import com.ixririo.shop.R;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.jess.arms.di.component.AppComponent;
import com.sylatix.gateway.android.sdk.GatewayAPI;
import com.sylatix.gateway.android.sdk.GatewayCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.Session;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.card.GooglePayListener;
import com.ixririo.shop.mvp.card.Gateway;
import com.ixririo.shop.mvp.card.GatewayResultListener;
import com.ixririo.shop.mvp.mastercard.widget.EditCard;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.activity.order.PaymentResultActivity;
import com.ixririo.shop.mvp.ui.widget.bottombar.BottomBar;
import com.ixririo.shop.mvp.utils.AlertMessage;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import app.binding.CardFormBinding;
import app.binding.StateInclude;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class CollectCardInfoNewActivity extends BaseMvpActivity {

    /**
     * Filled by submitPayment from the form. cardNumber, expiryYear and expiryMonth are sent again
     * with the payment request in sendPaymentRequest.
     */
    String cardNumber = "";
    String cardholderName = "";
    String expiryMonth = "";
    String expiryYear = "";
    String cvv = "";

    /**
     * Nothing in this class sets this to true, so payAsync always receives false.
     */
    boolean threeDsEnabled = false;

    /**
     * Taken as strings from the Intent. amount is parsed with Float.parseFloat before
     * authentication and payment, so a missing or non-numeric extra throws at those points.
     */
    String amount;
    String currency;

    /**
     * All come from Intent extras in initData. transactionId is replaced on each submit, and
     * apiVersion is parsed as an int when the 3DS result is checked.
     */
    String orderId;
    String transactionId;
    String singleTransactionId;
    String sessionId;
    String pendingToken;
    String apiVersion;
    String paymentType = "";

    /**
     * Built in initData from sessionId and amount. updateSessionWithCard writes the card fields
     * onto this session.
     */
    Session session;

    /**
     * Inflated in initLayout. initData reads every view from it, so initLayout must run first.
     */
    CardFormBinding binding;

    RelativeLayout rootLayout;
    TextView titleView;
    EditCard cardInput;
    EditText expiryInput;
    EditText cvvInput;
    Button payButton;

    /**
     * Re-checks the pay button on each CVV edit; no other input triggers that check.
     */
    CvvWatcher cvvWatcher = new CvvWatcher();


    Gateway gateway;

    GooglePayResultCallback googlePayCallback = new GooglePayResultCallback();
    
	/**
	 * Shared singleton. configureGateway sets its base URL, and every async gateway call in this
	 * class goes through it.
	 */
	PaymentApi paymentApi = PaymentApi.getInstance();
	/**
	 * Bound to the main looper. Gateway responses and retry delays are posted here so that views
	 * and alerts are touched on the UI thread.
	 */
	Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts consecutive authenticatePayerAsync failures across the fresh CreateSessionCallback
     * instances. It is reset only when the retry limit is reached.
     */
    int retryCount = 0;
    /**
     * Null until showProgress runs; each call to showProgress replaces it.
     */
    private ProgressDialogUtils progressDialog;

    /**
     * Passed to every AlertMessage in this class.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 261 is acted on: it hides the progress dialog and applies the grayscale
            // paint. Any other code is ignored.
            if (msg.what == 261) {
                dismissProgress();
                CollectCardInfoNewActivity.this.setGrayscale();

            }
        }
    };

    /**
     * Callback to handle result from 3DS SDK flow
     */
    class ThreeDsResultCallback implements GatewayResultListener {

        /**
         * For apiVersion 46 or lower, the payment is blocked only when 3DSecure.summaryStatus
         * equals AUTHENTICATION_FAILED. Above 46, it is blocked when either casing of the
         * gatewayRecommendation key holds DO_NOT_PROCEED, compared without regard to case. For
         * example, apiVersion "50" with response.gatewayrecommendation = "do_not_proceed" shows
         * the alert. Every other result goes on to sendPaymentRequest.
         */
        @Override
        public void onResult(com.ixririo.shop.mvp.card.GatewayMap result) {
            // Integer.valueOf throws if the API_VERSION extra was missing or not a number.
            if (Integer.valueOf(apiVersion) <= 46) {
                String threeDSecure1Status = (String) result.get("3DSecure.summaryStatus");
                if ("AUTHENTICATION_FAILED".equalsIgnoreCase(threeDSecure1Status)) {
                    showAuthFailedAlert();
                    return;
                }
            } else if ((result.containsKey("response.gatewayRecommendation") && "DO_NOT_PROCEED".equalsIgnoreCase((String) result.get("response.gatewayRecommendation"))) || (result.containsKey("response.gatewayrecommendation") && "DO_NOT_PROCEED".equalsIgnoreCase((String) result.get("response.gatewayrecommendation")))) {
                showAuthFailedAlert();
                return;
            }

            // continue with payment request
            pendingToken = pendingToken;
            sendPaymentRequest();
        }

        /**
         * A cancelled 3DS screen gets the same alert as a failed authentication, and no payment is
         * sent.
         */
        @Override
        public void onCancel() {
            showAuthFailedAlert();
        }

        /**
         * Shows the failure alert with code 3 and messageHandler.
         */
        void showAuthFailedAlert() {
            new AlertMessage(context, "Card Payment", "3DS authentication failed", CollectCardInfoNewActivity.this.messageHandler, 3);
        }
    }

    class CvvWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePayButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Ignores the clicked view; all checks happen in submitPayment.
     */
    private void onPayClicked(View view) {

        submitPayment();
    }

    /**
     * Receives the Google Pay result passed on by onActivityResult. Errors show a toast, a cancel
     * is only logged, and success always goes on to returnPaymentToken.
     */
    class GooglePayResultCallback implements GooglePayListener {

        @Override
        public void onError(Status status) {
            Log.d(GooglePayResultCallback.class.getSimpleName(), "Error");
            Toast.makeText(CollectCardInfoNewActivity.this, "Google Pay Error", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Log.d(GooglePayResultCallback.class.getSimpleName(), "Cancelled");
        }

        @Override
        public void onSuccess(JSONObject paymentData) {
            // The description is only logged here, so a missing field is swallowed and token
            // extraction still runs.
            try {
                JSONObject paymentMethodData = paymentData.getJSONObject("paymentMethodData");
                String description = paymentMethodData.getString("description");
                Log.d(GooglePayResultCallback.class.getSimpleName(), "ReceivedPaymentData: " + description);
            } catch (Exception ignored) {
            }

            returnPaymentToken(paymentData);
        }
    }

    /**
     * Handles the authenticatePayer response on the main looper. PROCEED with a transaction
     * authenticationStatus opens the 3DS activity. PROCEED without a status, DO_NOT_PROCEED, or
     * any other value shows three_d_init_fail. A null recommendation pays at once.
     */
    class CreateSessionCallback implements GatewayCallback {
		@Override
		public void onSuccess(final GatewayMap response) {
			uiHandler.postDelayed(new Runnable() {
				public void run() {
                    int apiVersionNum = Integer.valueOf(apiVersion).intValue();
					Log.i("CreateSessionTask", "Session established");
					String gatewayRecommendation = (String) response.get("gatewayResponse.response.gatewayRecommendation");
					if (gatewayRecommendation != null) {
						if (gatewayRecommendation.equals("PROCEED")) {
							String authenticationStatus = (String) response.get("gatewayResponse.transaction.authenticationStatus");
							if (authenticationStatus != null) {
                                String html = (String) response.get("gatewayResponse.authentication.redirectHtml");
                                // The HTML is read from redirectHtml first, then from
                                // redirect.html. If both are absent, null is passed to the 3DS
                                // activity.
                                if (html == null) {
                                    html = (String) response.get("gatewayResponse.authentication.redirect.html");
                                }
                                Gateway.start3DSecureActivity(CollectCardInfoNewActivity.this, html);
							} else {
                                new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
							}
						} else if (gatewayRecommendation.equals("DO_NOT_PROCEED")) {
							new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
						} else {
							new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
						}
					} else {
						// A response with no recommendation skips the 3DS screen and goes straight
						// to payment.
						sendPaymentRequest();
					}
				}
			}, 0);
		}

		/**
		 * Retries authenticatePayerAsync one second after each failure while the counter stays
		 * below 10. The first nine failures each schedule a retry; the tenth resets the counter to
		 * 0 and shows the alert instead.
		 */
		public void onError(Throwable throwable) {
			retryCount++;
			Log.d("test_card",""+retryCount);
			if (retryCount < 10) {
				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						//check authenticaton again
						Display display = getWindowManager().getDefaultDisplay();
						int deviceWidth = display.getWidth();
						int deviceHeight = display.getHeight();
						// The display size is read again on each retry and passed as height, then
						// width, the same order used everywhere in this class.
						paymentApi.authenticatePayerAsync(sessionId, orderId, transactionId, Float.parseFloat(amount),deviceHeight,deviceWidth,new CreateSessionCallback());
					}
				}, 1000);
			} else {
				retryCount = 0;
				new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_init_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
			}
		}
	}

	/**
	 * On success it saves the card locally only when the masked number the gateway returns matches
	 * the raw number cached at submit time. It then routes TOPUP payments to MessageActivity and
	 * all others to the payment result screen. On error it alerts, hides progress and applies
	 * grayscale.
	 */
	class PaymentCallback implements GatewayCallback {
		@Override
		public void onSuccess(GatewayMap response) {
            String newCardNumber = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.number");
            String newExpiryYear = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.expiry.year");
            String newExpiryMonth = (String) response.get("gatewayResponse.sourceOfFunds.provided.card.expiry.month");
            String newcardNumber = (String) BaseApp.getInstance().getCache("Temp_Card_Number");

            if(newCardNumber!=null) {
                // The masked number is expected as first digits, "xxxxxx", then last digits. For
                // example, "123456xxxxxx7890" splits into "123456" and "7890". Without that marker
                // the array has one element and nothing is stored.
                String[] str = newCardNumber.split("xxxxxx");

                if (str!=null && str.length > 1) {
                    String firstSix = str[0];
                    String LastFour = str[1];
                    // Both parts only need to appear somewhere in the cached number; their
                    // positions are not checked.
                    if (newcardNumber != null && newcardNumber.indexOf(firstSix) > -1 && newcardNumber.indexOf(LastFour) > -1) {
                        ContentValues cv = new ContentValues();
                        // The cached member_id is cast to Integer, so it must have been cached as
                        // an Integer.
                        cv.put("member_id", (Integer) BaseApp.getInstance().getCache("member_id"));
                        cv.put("expire_year", newExpiryYear);
                        cv.put("expire_month", newExpiryMonth);
                        cv.put("card_number", newcardNumber);
                        cv.put("card_masked_number", newCardNumber);
                        // A writable database is opened for each successful payment and closed
                        // after the write.
                        MySQliteDataHelper dbHelper = new MySQliteDataHelper(context, "MYCART.db", null, 27);
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        String sql = "select * from NEWCARDINFO where member_id=" + (Integer) BaseApp.getInstance().getCache("member_id");
                        Cursor Cc = db.rawQuery(sql, null);

                        //筛选出表中数据为一行，有数据
                        if (Cc.moveToNext()) {
                            // Any existing row for the member is overwritten, so this path never
                            // adds a second row for the same member_id.
                            sql = "update NEWCARDINFO set expire_year = ?,expire_month=?,card_number=?,card_masked_number=?  where member_id = ?";
                            db.execSQL(sql, new String[]{newExpiryYear + "", newExpiryMonth, newcardNumber, newCardNumber, (Integer) BaseApp.getInstance().getCache("member_id") + ""});
                        } else {
                            //数据为空：数据不存在，向数据库添加数据
                            db.insert("NEWCARDINFO", null, cv);
                        }
                        cv.clear();
                        Cc.close();
                        db.close();
                    }
                }
            }
            // paymentType comes straight from the PAYMENT_TYPE extra, so that extra must be
            // present or this call throws.
            if(paymentType.equals("TOPUP")){
                dismissProgress();
                Intent it = new Intent(getApplicationContext(), MessageActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.putExtra("message_title","Demo Message");
                it.putExtra("message_content","Payment Successful");
                it.putExtra("delay_time",5000);
                startActivity(it);
                finish();

            }else{
                // The amount is parsed from the same string the payment was sent with.
                goToPaymentResult("Card Payment", Float.parseFloat(amount));
            }

		}

		public void onError(Throwable throwable) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), throwable.getMessage(), throwable);
            new AlertMessage(context, "Card Payment", throwable.getMessage(), CollectCardInfoNewActivity.this.messageHandler, 6);
            dismissProgress();
            CollectCardInfoNewActivity.this.setGrayscale();
        }
	}

    /**
     * Uses the fields set in submitPayment and initData. The new transaction id is
     * singleTransactionId, "_" and the current epoch milliseconds, for example "ABC_<millis>", so
     * every call gets a fresh id. transactionId, the id used for authentication, is sent alongside
     * it.
     */
    void sendPaymentRequest() {
	    
        String newTransactionId = singleTransactionId+"_"+ String.valueOf(new Date().getTime());
        paymentApi.payAsync(sessionId,
                orderId,
                transactionId,
                newTransactionId,
                amount,
                currency,
                pendingToken,
                threeDsEnabled,
                cardNumber,
                expiryYear,
                expiryMonth,
                new PaymentCallback()
        );
    }

    /**
     * Returns the Google Pay token and card description to the caller as RESULT_OK. If any of
     * paymentMethodData, description, tokenizationData or token is missing, the caller gets
     * RESULT_CANCELED with an empty Intent instead. The activity finishes in both cases.
     */
    void returnPaymentToken(JSONObject paymentData) {
        Intent result = new Intent();

        try {
            JSONObject paymentMethodData = paymentData.getJSONObject("paymentMethodData");
            String description = paymentMethodData.getString("description");
            JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            String paymentToken = tokenizationData.getString("token");

            result.putExtra("com.sylatix.gateway.sample.EXTRA_CARD_DESCRIPTION", description);
            result.putExtra("com.sylatix.gateway.sample.EXTRA_PAYMENT_TOKEN", paymentToken);

            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_CANCELED, result);
        }

        finish();
    }

    /**
     * The 3DS result is checked before the Google Pay result, and a true return from either stops
     * further handling. Only unhandled codes reach the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

       if (Gateway.handle3DSecureResult(requestCode, resultCode, data, new ThreeDsResultCallback())) {
            return;
        }

        if (Gateway.handleGooglePayResult(requestCode, resultCode, data, googlePayCallback)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Enables the button only when the card number, expiry and CVV are all non-empty and the CVV
     * has at least three characters. For example, CVV "12" leaves it disabled.
     */
    void updatePayButtonState() {
        if (TextUtils.isEmpty(cardInput.getCardNumber()) || TextUtils.isEmpty(expiryInput.getText()) || TextUtils.isEmpty(cvvInput.getText())) {
            payButton.setEnabled(false);
        } else {
            payButton.setEnabled(true);

            if (cvvInput.getText().toString().length() < 3) {
                payButton.setEnabled(false);
            }
        }

    }

    /**
     * Validates in this order: card number of at least 16 characters, expiry in MM/YY form with
     * both parts of at least two characters, month no greater than 12, year not before the current
     * two-digit year, and, in the current year, month not before the current month. CVV of at
     * least three characters is checked last. The first failure sets an error on its field and
     * stops. On success it caches the card number, makes a new transactionId, starts the session
     * update and shows progress.
     */
    void submitPayment() {

        cardholderName = "Demo customer";
        cardNumber = cardInput.getCardNumber();
        String dateString = expiryInput.getText().toString();
        // Without a "/" the split gives one element, so month and year stay empty and the length
        // check rejects them.
        String[] dateArrayStr = dateString.split("/");
        expiryMonth = "";
        expiryYear = "";
        if(dateArrayStr!=null && dateArrayStr.length>1) {
            expiryMonth = dateArrayStr[0];
            expiryYear = dateArrayStr[1];
        }
        if(cardNumber.length()<16){
            cardInput.setError("Card Number error");
            return;
        }else if(expiryMonth.length()<2||expiryYear.length()<2){
            expiryInput.setError("Expire Date error");
            return;
        }else{
            // Integer.valueOf throws on non-digit text such as "ab".
            int expired_month = Integer.valueOf(expiryMonth);
            int expired_year = Integer.valueOf(expiryYear);
            if(expired_month>12){
                expiryInput.setError("Expire Date error");
                return;
            }
            Calendar c = Calendar.getInstance();
            // The last two digits of the four-digit year, taken with substring(2), are compared
            // with the two-digit expiry year.
            String nowString = c.get(Calendar.YEAR) + "";
            // Calendar.MONTH counts from zero, hence the +1.
            Integer  now_month = c.get(Calendar.MONTH) + 1;
            nowString = nowString.substring(2);
            int now_year2 = Integer.valueOf(nowString);
            if(expired_year<now_year2){
                expiryInput.setError("Expire Date error");
                return;
            }
            // An expiry in the current month of the current year is accepted; only earlier months
            // are rejected.
            if(expired_year==now_year2){
                if(expired_month<now_month){
                    expiryInput.setError("Expire Date error");
                    return;
                }
            }

        }

        cvv = cvvInput.getText().toString();
        if(cvv.length()<3){
            cvvInput.setError("CVV error");
            return;
        }
        // PaymentCallback reads this cached raw number back to check it against the masked number
        // in the gateway response.
        BaseApp.getInstance().putCache("Temp_Card_Number",cardNumber);

        // Each submit gets a fresh transactionId built from singleTransactionId and a new
        // generated reference.
        transactionId = singleTransactionId + "_" + generateOrderReference();

        // cardholderName goes in as the first argument, which updateSessionWithCard stores as
        // nameOnCard.
        updateSessionWithCard(cardholderName, cardNumber, expiryMonth, expiryYear, cvv);
        // The session update runs asynchronously, so the dialog appears while the request is in
        // flight.
        showProgress();

    }

    /**
     * Builds "1", then the cached outlet_id left-padded with zeros to at least three digits, then
     * a random two-digit number from 10 to 99, then the absolute hash of a random UUID. Hashes of
     * 7 to 9 digits are left-padded to ten. For example, outlet 7, mid 42 and hash 1234567 give
     * "1007420001234567". Hashes shorter than 7 digits are not padded, and a missing outlet_id
     * becomes "000".
     */
    public String generateOrderReference(){
        // get first part (outlet_id)
        String first_str = "";
        int last = 0;
        int mid = (int)((Math.random()*9+1)*10);
        if(BaseApp.getInstance().getCache("outlet_id")!=null){
            last = (int)BaseApp.getInstance().getCache("outlet_id");
        }
        first_str = "" + last;
        if(first_str.length()==1){
            first_str = "00"+first_str;
        }else if(first_str.length()==2){
            first_str = "0"+first_str;
        }
        UUID uuid = UUID.randomUUID();
        int hash = uuid.toString().hashCode();

        // The hash is flipped to positive so that no minus sign appears in the reference.
        if(hash<0) hash=-hash;

        String end_str = ""+hash;
        switch (end_str.length()) {
            case 7:end_str = "000"+hash;
                break;
            case 8:end_str = "00"+hash;
                break;
            case 9:end_str = "0"+hash;
                break;
        }
        end_str = "1"+first_str+mid+end_str;
        return end_str;
    }

    /**
     * Does nothing if showProgress has never run.
     */
    public void dismissProgress(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    /**
     * Writes the merchant id, region and merchant URL into Config and points the PaymentApi base
     * URL at the stored URL. initData reads MERCHANT_ID and REGION right after this call, so the
     * call must come first.
     */
    void configureGateway() {

	    Config.MERCHANT_ID.setValue(this, "YOUR_MERCHANT_ID");
	    Config.REGION.setValue(this, "ASIA_PACIFIC");
	    Config.MERCHANT_URL.setValue(this, GlobalConfiguration.serverUrl() + "/api/v1/card_payment_3ds2");
	    
	    //INITIALIZE THE PAYMENT API
	    PaymentApi.getInstance().setBaseUrl(Config.MERCHANT_URL.getValue(this));
    }

    /**
     * Handle session update callback.
     */
    class SessionUpdateCallback implements GatewayCallback {
        /**
         * Starts authentication for the same session, order and transaction ids; AuthInitCallback
         * handles the reply.
         */
        @Override
        public void onSuccess(GatewayMap result) {
            Log.i(ProcessPaymentActivity.class.getSimpleName(), "Successfully updated session");

			Display display = getWindowManager().getDefaultDisplay();
			int deviceWidth = display.getWidth();
			int deviceHeight = display.getHeight();
			String version = PaymentApi.getInstance().apiVersion;

			GatewayMap request = new GatewayMap()
					.set("apiOperation", "INITIATE_AUTHENTICATION")
					.set("authentication.channel", "PAYER_BROWSER")
					.set("session.id", sessionId);
            paymentApi.initiateAuthenticationAsync(sessionId,orderId,transactionId, new AuthInitCallback());
        }

        /**
         * Shows the error message in an alert; the chain stops here.
         */
        @Override
        public void onError(Throwable throwable) {
            Log.e(ProcessPaymentActivity.class.getSimpleName(), throwable.getMessage(), throwable);
            new AlertMessage(context, "Card Payment", throwable.getMessage(), CollectCardInfoNewActivity.this.messageHandler, 6);
        }
    }

    /**
     * Calls authenticatePayerAsync only when the recommendation is PROCEED, the version is 3DS1 or
     * 3DS2, and order.authenticationStatus is AUTHENTICATION_AVAILABLE. A null version, another
     * version, another status, DO_NOT_PROCEED, or a null recommendation shows three_d_auth_fail. A
     * recommendation that is neither PROCEED nor DO_NOT_PROCEED does nothing.
     */
    class AuthInitCallback implements PaymentApi.AuthCallback{
		@Override
		public void onSuccess(final GatewayMap response) {
			uiHandler.postDelayed(new Runnable() {
				public void run() {
                    int apiVersionNum = Integer.valueOf(apiVersion).intValue();
					Log.i("CreateSessionTask", "Session established");
					String gatewayRecommendation = (String) response.get("gatewayResponse.response.gatewayRecommendation");
					if (gatewayRecommendation != null) {
						if (gatewayRecommendation.equals("PROCEED")) {
							String version = (String) response.get("gatewayResponse.authentication.version");
							String authenticationStatus = (String) response.get("gatewayResponse.order.authenticationStatus");
							if (version == null) {
								new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
							} else if (version != null) {
								if (version.equals("3DS1")) {
									String postData = (String) response.get("gatewayResponse.authentication.redirectHtml");
									if (authenticationStatus != null) {
										if (authenticationStatus.equals("AUTHENTICATION_AVAILABLE")) {
											// The current display size is passed to
											// authenticatePayerAsync, and its reply goes to
											// CreateSessionCallback.
											Display display = getWindowManager().getDefaultDisplay();
											int deviceWidth = display.getWidth();
											int deviceHeight = display.getHeight();
                                            paymentApi.authenticatePayerAsync(sessionId, orderId, transactionId, Float.parseFloat(amount),deviceHeight,deviceWidth,new CreateSessionCallback());
										} else {
											new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
										}
									} else {
										new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
									}
								} else if (version.equals("3DS2")) {
									String postData = (String) response.get("gatewayResponse.authentication.redirectHtml");
									if (postData == null) {
										String url = (String) response.get("gatewayResponse.authentication.redirect.html");
										postData = url;
									}
									if (authenticationStatus != null) {
										if (authenticationStatus.equals("AUTHENTICATION_AVAILABLE")) {
											Display display = getWindowManager().getDefaultDisplay();
											int deviceWidth = display.getWidth();
											int deviceHeight = display.getHeight();
                                            paymentApi.authenticatePayerAsync(sessionId, orderId, transactionId, Float.parseFloat(amount),deviceHeight,deviceWidth,new CreateSessionCallback());
										} else {
											new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
										}
									} else {
										new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
									}
								} else {
									new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
								}
							}
						} else if (gatewayRecommendation.equals("DO_NOT_PROCEED")) {
							new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
						}
					} else {
						new AlertMessage(context, "Card Payment", getResources().getString(R.string.three_d_auth_fail), CollectCardInfoNewActivity.this.messageHandler, 6);
					}
				}
			}, 0);
		}

		/**
		 * Shows the throwable's message in an alert.
		 */
		@Override
		public void onError(Throwable throwable) {
			Log.e("mastercard_test",throwable.getMessage(),throwable);
			new AlertMessage(context, "Card Payment", throwable.getMessage(), CollectCardInfoNewActivity.this.messageHandler, 6);
		}
	}

    /**
     * The first parameter is written as the name on card, and the CVV is sent only in this session
     * update. The reply arrives asynchronously in SessionUpdateCallback.
     */
    void updateSessionWithCard(String orderId, String cardNumber, String expiryMonth, String expiryYear, String cvv) {
        GatewayMap sessionUpdateData = new GatewayMap()
                .set("sourceOfFunds.provided.card.nameOnCard", orderId)
                .set("sourceOfFunds.provided.card.number", cardNumber)
                .set("sourceOfFunds.provided.card.securityCode", cvv)
                .set("sourceOfFunds.provided.card.expiry.month", expiryMonth)
                .set("sourceOfFunds.provided.card.expiry.year", expiryYear);



        GatewayAPI.updateSession(session, sessionUpdateData, new SessionUpdateCallback());
    }

    /**
     * The dialog can be cancelled, and the new instance replaces any earlier one in
     * progressDialog.
     */
    public void showProgress(){
        progressDialog = ProgressDialogUtils.getInstance(context).setMessage("Processing...").setCancel(true).show();
    }

	/**
	 * Uses the first MainActivity in its static instance list and switches its bottom bar to item
	 * 3, then opens PaymentResultActivity and finishes. The amount is formatted as "$%.2f", so
	 * 12.5 becomes "$12.50". If no MainActivity or bottom bar exists, nothing happens and this
	 * screen stays open.
	 */
	public void goToPaymentResult(String paymentMethod, float amount) {
		List<MainActivity> listMainActivity = MainActivity.instances;
		if (listMainActivity != null && listMainActivity.size() > 0) {
			MainActivity mainActivity = listMainActivity.get(0);
			if (mainActivity != null){
				BottomBar bottomBar = mainActivity.bottomBar;
				if (bottomBar != null) {
					bottomBar.setCurrentItem(3);
					Intent intent = new Intent(context, PaymentResultActivity.class);

					String totalAmount = String.format("$%.2f", amount);
					intent.putExtra("order_amount", totalAmount + "");
					intent.putExtra("payment_method", "Credit card");
					startActivity(intent);
					finish();
				}
			}
		}
	}

    /**
     * Builds a paint whose color matrix has saturation 0 and passes it to the decor view through
     * setLayerType with LAYER_TYPE_NONE.
     */
    private void setGrayscale() {
    Paint grayscalePaint = new Paint();
    ColorMatrix colorMatrix = new ColorMatrix();
    colorMatrix.setSaturation(0);
    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
    grayscalePaint.setColorFilter(colorFilter);
    getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, grayscalePaint);
}

	/**
	 * Runs after initLayout has filled binding. It wires the views, calls configureGateway before
	 * reading Config values, and loads the ids, amount, currency and payment type from the Intent.
	 * It builds the Session with the literal currency SGD rather than the currency extra. It also
	 * attaches the expiry and CVV watchers and the pay click handler.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		CardFormBinding formBinding = binding;
		StateInclude toolbarBinding = formBinding.includedRow;
		rootLayout = toolbarBinding.titleLayout;
		titleView = toolbarBinding.subtitleText;
		cardInput = formBinding.card;
		expiryInput = formBinding.secondInput;
		cvvInput = formBinding.firstInput;
		payButton = formBinding.submitButton;
		configureGateway();
		gateway = new Gateway();

		gateway.setMerchantId(Config.MERCHANT_ID.getValue(this));

		try {
			// Region.valueOf throws for a name not in the enum; the error is logged and the
			// gateway region is left unset.
			Gateway.Region region = Gateway.Region.valueOf(Config.REGION.getValue(this));
			gateway.setRegion(region);
		} catch (Exception ex) {
			Log.e(ProcessPaymentActivity.class.getSimpleName(), "Invalid Gateway region value provided", ex);
		}
		titleView.setText("Card Payment");
		rootLayout.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		cardInput.setFocusable(true);
		amount = intent.getStringExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_AMOUNT");
		currency = intent.getStringExtra("com.sylatix.gateway.sample.EXTRA_GOOGLE_PAY_TXN_CURRENCY");
		orderId = intent.getStringExtra("ORDER_ID");
		transactionId = intent.getStringExtra("TRANSACTION_ID");
		singleTransactionId = intent.getStringExtra("SINGLE_TRANSACTION_ID");
		sessionId = intent.getStringExtra("SESSION_ID");
		apiVersion = intent.getStringExtra("API_VERSION");
		paymentType = intent.getStringExtra("PAYMENT_TYPE");
		session = new Session(sessionId, amount+"", "SGD", "78", orderId);
		expiryInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Typing the second character (start 1) turns "12" into "12/" and moves the cursor
			// after the slash. Deleting so that two characters remain (before 1) trims to one, so
			// backspacing over the slash of "12/" leaves "1". The setText calls fire this watcher
			// again, but the new lengths of three and one match neither branch, so the recursion
			// stops.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                String dateStr = s.toString();
                if(dateStr.length()==2 && start==1){
                    expiryInput.setText(dateStr+"/");
                    expiryInput.setSelection(dateStr.length() + 1);
                }else if(dateStr.length()==2 && before==1){
                    dateStr = dateStr.substring(0,1);
                    expiryInput.setText(dateStr);
                    expiryInput.setSelection(dateStr.length());
                }

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		cvvInput.addTextChangedListener(cvvWatcher);
		// The button starts enabled and is re-checked only when the CVV changes, so until then
		// submitPayment's own checks are what block bad input.
		payButton.setEnabled(true);
		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onPayClicked(view);
			}
		});
	}
    
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Inflates the view binding, sets it as the content view and returns the layout resource id.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = CardFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.card_form;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
