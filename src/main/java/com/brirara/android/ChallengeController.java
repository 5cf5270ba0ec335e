/*
 * Drives a challenge exchange with the ACS. It builds challenge requests (initial, submit, resend,
 * empty, cancel), sends them through AcsRequests, and turns each reply into either the next
 * challenge fragment or a final "challengesFinished" local broadcast. With a host activity that is
 * not a ChallengeActivity, it sends the first request, stores the raw reply and launches
 * ChallengeActivity. Inside ChallengeActivity it restores or resumes from that stored reply and
 * handles user input. The field message holds the latest parsed reply for submit and the
 * callbacks, while transaction carries the attempt count, timeout, version and images across
 * calls.
 */
package com.brirara.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.reflect.TypeToken;
import com.brirara.ChallengeScreens;
import com.brirara.DataCompressor;
import com.brirara.TimingsCollector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.emvco.threeds.core.MessageExtension;

class ChallengeController {

    /**
     * Log tag shared by the controller, its inner classes and CancelCallback.
     */
    static final String TAG = "h";

    /**
     * Per-transaction state read and updated across calls: attempt count, absolute timeout,
     * message version, issuer and PS images, and the raw reply text that handleResult stores in
     * the SDK reference number.
     */
    protected ChallengeBundle transaction;

    protected Activity hostActivity;
    /**
     * Set only when the host activity is a ChallengeActivity; while it is null, the controller is
     * in the phase that launches that activity.
     */
    protected ChallengeActivity challengeActivity;

    protected AcsRequests.ResponseCallback responseCallback;
    protected ScaDataStore scaDataManager;
    protected TimeoutHandler timeoutHandler;
    /**
     * Set through setStartTime and used by waitMinimumDisplay to keep the progress indicator up
     * for at least PROGRESS_DELAY_MS.
     */
    protected long startTime;
    protected BaseChallengeFragment.ChallengeListener viewCallback;

    /**
     * Dialog created by showProgress for the first request; resend, submit and cancel use
     * challengeActivity's own progress display instead.
     */
    protected ProgressDialog progressDialog;

    /**
     * Latest parsed ACS reply, written by SubmitCallback.onSuccess, restore and resume; submit and
     * getChallengeResponse cast it to ChallengeResponse.
     */
    protected AcsMessage message;
    protected BaseChallengeFragment currentView;

    /**
     * Only a ChallengeActivity host gets challengeActivity set and a UiCustomizationApplier
     * installed as the transaction's progress listener.
     */
    ChallengeController(Activity hostActivity, ChallengeBundle transaction) {
        this.hostActivity = hostActivity;
        this.transaction = transaction;
        responseCallback = new SubmitCallback();
        timeoutHandler = new TimeoutHandler();
        if (hostActivity instanceof ChallengeActivity) {
            challengeActivity = (ChallengeActivity) hostActivity;
            transaction.setProgressListener(
                    new UiCustomizationApplier(challengeActivity,
                            transaction.getUiCustomization())
            );
        }
    }

    /**
     * Pulls SCA data out of the reply's message extensions and persists it. It does nothing when
     * the SDK app id or the extension JSON is empty, and it skips saving when no SCA data is found
     * or its bank is blacklisted. The TypeToken keeps the List<MessageExtension> element type for
     * Gson, which erasure would otherwise lose.
     */
    final void saveScaData(ChallengeResponse response) {
        if (TextUtils.isEmpty(transaction.getSdkAppId()) || TextUtils.isEmpty(response.messageExtensionJson)) {
            return;
        }
        List<MessageExtension> extensions = UsdkUtils.getGson().fromJson(response.messageExtensionJson,
                new TypeToken<List<MessageExtension>>() {
                }.getType());
        ScaData scaData = getScaDataManager().findScaData(extensions);
        if (scaData != null && !getScaDataManager().isBankBlacklisted(scaData)) {
            getScaDataManager().saveScaData(scaData);
            // Device-cookie usage is counted only once the SCA data has been saved.
            if (scaData.getMethods().contains("DEVICE_COOKIE")) {
                new UsdkUsageCounter().countDeviceCookie(challengeActivity, transaction.getSdkTransactionId(),
                        scaData.getIssuerId(), scaData.getAcsReferenceNumber());
            }
            scaData.getMethods().contains("WEBAUTHN");
        }
    }

    /**
     * Accepts the reply when the ACS counter equals the local attempt count, or when the host
     * intent carries a data URI with a non-empty authority; otherwise it throws. On acceptance the
     * count advances: with count 2 and counter 2 the reply passes, and the next reply must carry
     * 3.
     */
    private void validateResponse(ChallengeResponse response) throws InvalidStateException {
        if (transaction.getAttemptCount() != response.getAcsCounterAtoSValue()
                && (hostActivity.getIntent().getData() == null
                || TextUtils.isEmpty(hostActivity.getIntent().getData().getAuthority()))) {
            throw new InvalidStateException();
        } else {
            transaction.setAttemptCount(transaction.getAttemptCount() + 1);
        }
    }

    /**
     * Created lazily because it needs the SDK app id and the challengeActivity context;
     * addWebauthnData reads the field directly and relies on this having run first.
     */
    private ScaDataStore getScaDataManager() {
        if (scaDataManager == null) {
            scaDataManager = new ScaDataStore(challengeActivity, transaction.getSdkAppId());
        }
        return scaDataManager;
    }

    /**
     * Posted to the UI thread so that start can be called from any thread; the dialog is kept in
     * progressDialog for later dismissal.
     */
    private void showProgress() {
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = ChallengeProgressDialog.create(hostActivity, 0);
                progressDialog.show();
            }
        });
    }

    /**
     * Sleeps for what remains of the minimum display time, so it blocks the calling thread. If
     * startTime + PROGRESS_DELAY_MS is 300 ms after now, it blocks 300 ms. Once that point has
     * passed, the argument is negative and Thread.sleep throws IllegalArgumentException, which the
     * catch turns into no wait.
     */
    final void waitMinimumDisplay() {
        try {
            Thread.sleep((getStartTime() + ChallengeActivity.PROGRESS_DELAY_MS) - System.currentTimeMillis());
        } catch (Exception e) {
            // Intentionally empty.
        }
    }

    /**
     * Maps the reply's UI type to a fragment; HTML, and any type not listed including null, falls
     * through to ThreeDsHtmlFragment.
     */
    private BaseChallengeFragment createView(ChallengeResponse response) {
        UIType uiType = response.getUiType();
        BaseChallengeFragment result;
        if (uiType == UIType.TEXT) {
            result = new TextChallengeFragment();
        } else if (uiType == UIType.SINGLE_SELECT) {
            result = new SingleSelectFragment();
        } else if (uiType == UIType.MULTI_SELECT) {
            result = new MultiSelectFragment();
        } else if (uiType == UIType.OOB) {
            result = new OobFragment();
        } else {
            result = new ThreeDsHtmlFragment();
        }

        return result;
    }

    /**
     * Joins with ", " and no trailing separator: [a, b, c] gives "a, b, c", a single item gives
     * just that item, and an empty collection gives an empty string.
     */
    private String join(Collection<String> items) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = items.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }

        return sb.toString();
    }

    /**
     * Collects timings from the activity's timeout watcher, starting from the TimingsCollector
     * key, compresses them and appends them to the request as a behavioral-biometrics extension.
     * It also records this usage with the SCA data's issuer and ACS reference and the resource
     * name of the challenge edit text.
     */
    private void addBehavioralMetrics(final ScaData scaData, final ChallengeRequest request) {
        String timings = TimingsCollector.getKey();
        timings = challengeActivity.getTimeoutWatcher().collectTimings(timings);
        Log.d(TAG, "Timings data before compression: " + timings);
        timings = DataCompressor.compress(timings);
        Log.d(TAG, "Timings data after compression: " + timings);
        ResponseField field = UsdkUtils.buildBehavioralBioData(timings);
        UsdkUsageCounter usdkUsageCounter = new UsdkUsageCounter();
        usdkUsageCounter.countBehavioralMetrics(challengeActivity, transaction.getSdkTransactionId(),
                scaData.getIssuerId(), scaData.getAcsReferenceNumber(),
                challengeActivity.getResources().getResourceEntryName(R.id.challenge_edit_text));

        // messageExtensions may be null on a fresh request, so the list is created before the
        // first add; a later WebAuthn add appends to the same list.
        if (request.messageExtensions == null) {
            request.messageExtensions = new ArrayList<>();
        }
        request.messageExtensions.add(field);
    }

    private void addWebauthnData(ChallengeRequest request) {
        String appId = scaDataManager.getAppId();
        String requestorId = scaDataManager.getRequestorId();
        // The extension is added only when both ids are present; otherwise the request goes out
        // unchanged.
        if (appId != null && requestorId != null) {
            ResponseField field = UsdkUtils.buildWebAuthnData(appId, requestorId);
            if (request.messageExtensions == null) {
                request.messageExtensions = new ArrayList<>();
            }
            request.messageExtensions.add(field);
        }
    }

    /**
     * Forwards an ACS error reply as a protocol-error broadcast and keeps the ACS's own error
     * code, component and message type.
     */
    private void sendErrorResponse(ErrorResponse response) {
        sendErrorBroadcast(response.getErrorCode(),
                response.componentType,
                response.getErrorDescription(),
                response.getErrorDetail(),
                response.messageType2);
    }

    /**
     * Broadcasts PROTOCOL_ERROR with the error fields; error_message_type is added only when a
     * message type is known.
     */
    private void sendErrorBroadcast(String errorCode, ErrorComponent errorComponent,
                                    String errorMessage, String errorDetail, MessageType errorMessageType) {
        Intent intent = new Intent("challengesFinished");
        intent.putExtra("result",
                TransactionResult.PROTOCOL_ERROR.toString());
        intent.putExtra("error_code", errorCode);
        intent.putExtra("error_component",
                errorComponent.getHumanReadableValue());
        intent.putExtra("msg", errorMessage);
        intent.putExtra("detail", errorDetail);
        if (errorMessageType != null) {
            intent.putExtra("error_message_type", errorMessageType.getValue());
        }
        LocalBroadcastManager.getInstance(hostActivity).sendBroadcast(intent);
        if (challengeActivity != null) {
            challengeActivity.finish();
        }
    }

    private void reportRuntimeError(String errorCode, String errorMessage) {
        sendRuntimeError(errorCode, errorMessage);
    }

    /**
     * Fills each image slot only while it is still empty, so the first images received are kept
     * for later screens.
     */
    private void saveImages(ChallengeResponse response) {
        if (transaction.getCompletionListener() == null
                && response.getIssuerImageData() != null) {
            transaction.setCompletionListener(response.getIssuerImageData());
        }
        if (transaction.getCancelListener() == null
                && response.getPsImageData() != null) {
            transaction.setCancelListener(response.getPsImageData());
        }
    }

    /**
     * Clears the static image fields shared by every ChallengeResponse; SubmitCallback.onSuccess
     * treats both being null as nothing to load.
     */
    static void clearImages() {
        Log.d(TAG, "Cleaning up transaction images");
        ChallengeResponse.issuerImageData = null;
        ChallengeResponse.psImageData = null;
    }

    /**
     * Saves SCA data first, then either shows the next challenge screen or ends the flow. Only a
     * NOT_COMPLETED indicator leads to a new fragment, and any other indicator is final. The final
     * result is AUTHENTICATED only for transaction status AUTHENTICATED, and NOT_AUTHENTICATED for
     * every other status.
     */
    private void handleResponse(ChallengeResponse response) {
        saveScaData(response);
        if (response.getChallengeCompletionIndicator() ==
                ChallengeCompletionIndicator.NOT_COMPLETED) {
            if (transaction.getCompletionListener() == null
                    || transaction.getCancelListener() == null) {
                saveImages(response);
            }
            BaseChallengeFragment view = createView(response);
            // Kept so that resend can read the whitelist choice of the screen on display.
            currentView = view;
            challengeActivity.showFragment(view);
        } else {
            Intent intent = new Intent("challengesFinished");
            TransactionResult result;
            if (response.getTransactionStatus() == TransactionStatus.AUTHENTICATED) {
                result = TransactionResult.AUTHENTICATED;
            } else {
                result = TransactionResult.NOT_AUTHENTICATED;
            }
            intent.putExtra("result", result.toString());
            LocalBroadcastManager.getInstance(hostActivity).sendBroadcast(intent);
            if (challengeActivity != null) {
                challengeActivity.finish();
            }
        }
    }

    /**
     * The transaction timeout is an absolute time in milliseconds; once it has passed, the reply
     * is not validated and the timeout result is sent instead.
     */
    private void processResponse(ChallengeResponse response) throws InvalidStateException {
        if (transaction.getTimeout() < System.currentTimeMillis()) {
            timeoutHandler.handleTimeout();
        } else {
            validateResponse(response);
            handleResponse(response);
        }
    }

    BaseChallengeFragment.ChallengeListener getViewCallback() {
        return viewCallback;
    }

    long getStartTime() {
        return startTime;
    }

    ChallengeBundle getTransaction() {
        return transaction;
    }

    /**
     * Sends CReq to server
     */
    void start() {
        Log.d(TAG, "Challenging has been started");
        showProgress();
        // Static images left from an earlier transaction are cleared before the first request so
        // that they are not reused.
        clearImages();
        AcsRequests.sendCReq(ChallengeRequest.create(transaction), responseCallback);
    }

    /**
     * Requires challengeActivity and currentView to be set, since it uses both without null
     * checks. It sends a CReq with the resend flag and the current whitelist choice, and adds
     * behavioral metrics when the stored SCA data lists them.
     */
    void resend() {
        Log.d(TAG, "User requested resend challenge");
        challengeActivity.showProgress();
        final ChallengeRequest request = ChallengeRequest.create(transaction);

        request.setResendChallenge("Y");
        request.setWhitelistingDataEntry(currentView.isWhitelistChecked());

        final ScaData scaData = getScaDataManager().loadScaData();
        if (scaData != null && scaData.getMethods().contains("BEHAVIORAL_METRICS")) {
            addBehavioralMetrics(scaData, request);
        }

        AcsRequests.sendCReq(request, responseCallback);
    }

    /**
     * Restores challenging from the saved response
     *
     * @return whether the transaction state is still available
     */
    boolean restore() {
        Log.d(TAG, "Restore challenging");
        Intent data = new Intent("checkState");
        // LocalBroadcastManager.sendBroadcast returns true only when a receiver matches the
        // "checkState" action, so a registered receiver is taken to mean that the transaction
        // state is still alive.
        if (LocalBroadcastManager.getInstance(challengeActivity)
                .sendBroadcast(data)) {
            try {
                // Parses again the raw reply that SubmitCallback stored in the SDK reference
                // number, so the screen can be rebuilt without a new request.
                message = AcsMessage.fromResponse(transaction.getSdkReferenceNumber(),
                        "application/jose; charset=UTF-8", transaction);
                if (transaction.getCompletionListener() == null
                        || transaction.getCancelListener() == null) {
                    saveImages((ChallengeResponse) message);
                }
                return true;
            } catch (Exception e) {
                Log.e(TAG, "Unable to restore challenge: ", e);
                Error error = Error.GENERIC_SDK_ERROR;
                sendRuntimeError(error.getCode(), error.getDescription());
                AcsRequests.sendErro(ErrorMessage.create(transaction, error, e.getMessage()));
                return false;
            }
        } else {
            // With no receiver the state is gone: the ACS is told of a transient failure, the user
            // sees the lost-state dialog with the app URL, and the caller gets false.
            Error error = Error.TRANSIENT_SYSTEM_FAILURE;
            AcsRequests.sendErro(ErrorMessage.create(transaction, error,
                    challengeActivity.getString(R.string.msg_app_lost_state)));
            Log.e(TAG, "Transaction state has been lost so there is not ability to continue transaction.");
            challengeActivity.showLostStateDialog(getTransaction().getChallengeParameters().getAppUrl());
            return false;
        }
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Builds the CReq for an answered screen from the result and from the last reply in message,
     * which must be a ChallengeResponse. A passed timeout ends the flow before anything is sent.
     */
    void submit(BaseChallengeFragment.ChallengeResult result) {
        Log.d(TAG, "User submitted data");
        if (transaction.getTimeout() < System.currentTimeMillis()) {
            timeoutHandler.handleTimeout();
        } else {
            challengeActivity.showProgress();
            final ChallengeRequest request = ChallengeRequest.create(transaction);
            request.setWhitelistingDataEntry(result.getWhitelisted());

            final ScaData scaData = getScaDataManager().loadScaData();

            UIType uiType = ((ChallengeResponse) message).getUiType();
            // OOB answers are encoded by message version. Version 2.3.0 and later carry label and
            // answer as the oobContinue and oobAppStatus fields. Earlier versions set oobContinue
            // to true, and 2.2.0 alone also adds label and answer through the extension builder.
            if (uiType == UIType.OOB) {
                if (transaction.getMessageVersion().compareTo(MessageVersion.V2_3_0) >= 0) {
                    request.setOobContinue(result.getLabel());
                    request.setOobAppStatus(result.getAnswer());
                } else {
                    request.setOobContinue(true);
                    if (transaction.getMessageVersion() == MessageVersion.V2_2_0) {
                        request.extensionBuilder.setOobContinue(result.getLabel());
                        request.extensionBuilder.setOobAppStatus(result.getAnswer());
                    }
                }
            } else {
                String data = result.getInfo();

                // HTML screens use the HTML data-entry field; every other non-OOB type uses the
                // plain data-entry field.
                if (uiType == UIType.HTML) {
                    request.setChallengeHtmlDataEntry(data);
                } else {
                    request.setChallengeDataEntry(data);
                }
            }

            if (scaData != null && scaData.getMethods().contains("BEHAVIORAL_METRICS")) {
                addBehavioralMetrics(scaData, request);
            }
            // addWebauthnData reads the scaDataManager field, which the getScaDataManager call
            // above has already created.
            if (scaData != null && scaData.getMethods().contains("WEBAUTHN")) {
                addWebauthnData(request);
            }

            AcsRequests.sendCReq(request, responseCallback);
        }
    }

    /**
     * Sends a CReq marked as having no entry, with the given whitelist choice; unlike submit, it
     * does not check the timeout first.
     */
    void submitEmpty(Boolean whitelistingDataEntry) {
        Log.d(TAG, "User submitted nothing");
        challengeActivity.showProgress();
        final ChallengeRequest request = ChallengeRequest.create(transaction);
        request.setChallengeNoEntry("Y");
        request.setWhitelistingDataEntry(whitelistingDataEntry);

        final ScaData scaData = getScaDataManager().loadScaData();
        if (scaData != null && scaData.getMethods().contains("BEHAVIORAL_METRICS")) {
            addBehavioralMetrics(scaData, request);
        }

        AcsRequests.sendCReq(request, responseCallback);
    }

    /**
     * Request building sits inside the try, so a failure while preparing reports a generic SDK
     * error and returns without sending anything. On success the cancel CReq goes out with a
     * CancelCallback, which ends with a CANCELLED result instead of the normal reply handling.
     */
    void cancel() {
        Log.d(TAG, "User canceled challenging");
        final ChallengeRequest request;

        try {
            challengeActivity.showProgress();
            request = ChallengeRequest.create(transaction);
            request.setChallengeCancel(ChallengeCancelEnumeration.CANCEL_BY_CARDHOLDER.getValue());

            final ScaData scaData = getScaDataManager().loadScaData();
            if (scaData != null && scaData.getMethods().contains("BEHAVIORAL_METRICS")) {
                addBehavioralMetrics(scaData, request);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error when user cancelled challenging: ", e);
            Error error = Error.GENERIC_SDK_ERROR;
            sendRuntimeError(error.getCode(), error.getDescription());
            AcsRequests.sendErro(ErrorMessage.create(transaction, error, e.getMessage()));

            return;
        }

        AcsRequests.sendCReq(request, new CancelCallback(this));
    }

    /**
     * Broadcasts RUNTIME_ERROR with the code and message; like the other final broadcasts, it
     * finishes challengeActivity when there is one.
     */
    protected void sendRuntimeError(String errorCode, String errorMessage) {
        Intent intent = new Intent("challengesFinished");
        intent.putExtra("result", TransactionResult.RUNTIME_ERROR.toString());
        intent.putExtra("error_code", errorCode);
        intent.putExtra("msg", errorMessage);
        LocalBroadcastManager.getInstance(hostActivity).sendBroadcast(intent);
        if (challengeActivity != null) {
            challengeActivity.finish();
        }
    }

    /**
     * Continues challenging with the saved response
     */
    void resume() {
        // Unlike restore, this validates and processes the saved reply, so the attempt count
        // advances and the next screen or final result follows. Any failure, including a bad cast
        // or a rejected counter, ends with a generic SDK error that is both broadcast and sent to
        // the ACS.
        Log.d(TAG, "Continue challenging");
        try {
            message = AcsMessage.fromResponse(transaction.getSdkReferenceNumber(),
                    "application/jose; charset=UTF-8", transaction);
            processResponse((ChallengeResponse) message);
        } catch (Exception e) {
            Log.e(TAG, "Unable to continue challenge: ", e);
            Error error = Error.GENERIC_SDK_ERROR;
            sendRuntimeError(error.getCode(), error.getDescription());
            AcsRequests.sendErro(ErrorMessage.create(transaction, error, e.getMessage()));
        }
    }

    ChallengeResponse getChallengeResponse() {
        return (ChallengeResponse) message;
    }

    /**
     * Shared base for the request callbacks: a network timeout on any request ends the flow with a
     * runtime-error timeout result.
     */
    abstract class BaseErrorCallback implements AcsRequests.ResponseCallback {

        @Override
        public void onTimeout(Exception e) {
            timeoutHandler.handleRuntimeTimeout();
        }
    }

    class SubmitCallback extends BaseErrorCallback {

        /**
         * Dismisses whichever progress display is active; failures are only logged, so the finally
         * block in handleResult does not throw from here.
         */
        private void dismissProgress() {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (challengeActivity != null) {
                    challengeActivity.hideProgressDelayed();
                }
            } catch (Exception e) {
                Log.d(TAG, "Error during dismissing challenge progress", e);
            }
        }

        /**
         * Validates the parsed reply in message and routes it after hiding progress, and inside
         * the challenge screen it first waits out the minimum display time. A valid C_RES has its
         * raw text stored, then either launches the challenge screen when there is none yet or is
         * processed in place. A valid reply of another type is treated as an ACS error reply. An
         * invalid reply becomes a protocol-error broadcast that lists the invalid elements,
         * usually followed by an error message to the ACS.
         */
        private void handleResult(String result) {
            try {
                MessageType messageType = null;
                ErrorMessage errorMessage;
                Error error;
                try {
                    messageType = message.getMessageType();

                    ValidationResult validationResult = message.validate(hostActivity, transaction);
                    if (challengeActivity == null) {
                        progressDialog.dismiss();
                    } else {
                        challengeActivity.hideProgressDelayed();
                        waitMinimumDisplay();
                    }

                    if (validationResult.isValid()) {

                        if (messageType == MessageType.C_RES) {
                            // The raw reply text is kept in the SDK reference number, and restore
                            // and resume parse it from there inside the new activity.
                            transaction.setSdkReferenceNumber(result);
                            if (challengeActivity == null) {
                                // From API 29 on, launching the activity is put off while the app
                                // is in the background.
                                if (Build.VERSION.SDK_INT >= 29
                                        && !UsdkUtils.isAppInForeground(hostActivity.getApplicationContext())) {
                                    waitForForeground();
                                } else {
                                    startChallengeActivity();
                                }
                            } else {
                                processResponse((ChallengeResponse) message);
                            }
                        } else {
                            sendErrorResponse((ErrorResponse) message);
                        }
                        return;
                    }

                    error = validationResult.getError();
                    String invalidElements = join(validationResult.getInvalidElements());
                    sendErrorBroadcast(error.getCode(),
                            ErrorComponent.THREE_DS_SDK,
                            error.getDescription(),
                            invalidElements,
                            message.messageType);

                    if (shouldSendResult(message, messageType)) {
                        errorMessage = ErrorMessage.create(transaction, error, invalidElements);
                        if (messageType != null) {
                            errorMessage.setErrorMessageType(messageType.getValue());
                        }
                        AcsRequests.sendErro(errorMessage);
                    }

                } catch (DecryptionException | InvalidStateException e) {
                    // Decryption failures and a rejected attempt counter are both reported as
                    // DATA_DECRYPTION_FAILURE, broadcast as a protocol error and sent to the ACS.
                    error = Error.DATA_DECRYPTION_FAILURE;
                    sendErrorBroadcast(error.getCode(), ErrorComponent.THREE_DS_SDK,
                            error.getDescription(), e.getMessage(), message != null ? message.messageType : null);
                    errorMessage = ErrorMessage.create(transaction, error, e.getMessage());
                    AcsRequests.sendErro(errorMessage);
                } catch (ResponseParseException e) {
                    // A reply that cannot be parsed gives MESSAGE_NOT_RECOGNISED as a runtime
                    // error.
                    error = Error.MESSAGE_NOT_RECOGNISED;
                    sendRuntimeError(error.getCode(), error.getDescription());
                    errorMessage = ErrorMessage.create(transaction, error,
                            hostActivity.getString(R.string.msg_invalid_formatted));
                    AcsRequests.sendErro(errorMessage);
                } catch (Exception e) {
                    Log.e(TAG, "Error when user submitted nothing: ", e);
                    error = Error.GENERIC_SDK_ERROR;
                    reportRuntimeError(error.getCode(), error.getDescription());
                    errorMessage = ErrorMessage.create(transaction, error, e.getMessage());
                    AcsRequests.sendErro(errorMessage);
                }
            } finally {
                // Runs on every path, including the early return, so no progress display stays up.
                dismissProgress();
            }
        }

        /**
         * Decides whether an error message goes to the ACS after a failed validation. ERROR
         * replies never get one. For versions other than 2.2.0 the answer is true. For 2.2.0 it is
         * false only for a C_RES whose completion indicator is COMPLETED and whose transaction
         * status isInvalidStatusForFinalCRes reports as invalid.
         */
        private boolean shouldSendResult(AcsMessage message, MessageType messageType) {
            return messageType != MessageType.ERROR &&
                    (transaction.getMessageVersion() != MessageVersion.V2_2_0 ||
                            (messageType != MessageType.C_RES ||
                                    ((ChallengeResponse) message).getChallengeCompletionIndicator() != ChallengeCompletionIndicator.COMPLETED ||
                                    !TransactionStatus.isInvalidStatusForFinalCRes(((ChallengeResponse) message).getTransactionStatus())));
        }

        private void startChallengeActivity() {
            Log.d(TAG, "Starting challenge activity");
            // The new screen gets the transaction under "transactionContext", and its class comes
            // from ChallengeScreens.
            Intent intent = new Intent(hostActivity, ChallengeScreens.challengeActivityClass);
            intent.putExtra("transactionContext", transaction);
            hostActivity.startActivity(intent);
        }

        /**
         * Polls once a second on the main looper until the app is in the foreground, then
         * dismisses the dialog and launches the challenge screen. Each round checks the timeout
         * again, so staying in the background past the deadline ends with the timeout result.
         * Polling stops once challengeActivity has been set.
         */
        private void waitForForeground() {
            if (transaction.getTimeout() < System.currentTimeMillis()) {
                Log.d(TAG, "Challenge timed out");
                timeoutHandler.handleTimeout();
            } else {
                Log.d(TAG, "Waiting while app will be returned to foreground");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (challengeActivity != null) {
                            return;
                        }
                        if (UsdkUtils.isAppInForeground(hostActivity.getApplicationContext())) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            startChallengeActivity();
                        } else {
                            waitForForeground();
                        }
                    }
                }, 1000);
            }
        }

        /**
         * Ends the flow after a failed request: an IOException maps to SYSTEM_CONNECTION_FAILURE
         * and anything else to GENERIC_SDK_ERROR. The error is broadcast as a runtime error and
         * also sent to the ACS.
         */
        @Override
        public void onError(Exception e) {
            if (challengeActivity == null) {
                progressDialog.dismiss();
            } else {
                challengeActivity.hideProgressDelayed();
                waitMinimumDisplay();
            }

            Error error;
            if (e instanceof IOException) {
                error = Error.SYSTEM_CONNECTION_FAILURE;
            } else {
                error = Error.GENERIC_SDK_ERROR;
            }
            sendRuntimeError(error.getCode(), error.getDescription());
            ErrorMessage errorMessage = ErrorMessage.create(transaction, error, e.getMessage());
            AcsRequests.sendErro(errorMessage);
        }

        @Override
        public void onSuccess(final String result, String accept) {
            ErrorMessage errorMessage;
            Error error;
            try {
                // The parsed reply goes into message before routing, since handleResult and submit
                // read it from there.
                message = AcsMessage.fromResponse(result, accept, transaction);
                // Images are loaded before routing only for a ChallengeResponse received outside
                // ChallengeActivity while at least one static image field is set; otherwise the
                // reply is handled at once.
                if (!(message instanceof ChallengeResponse)
                        || hostActivity instanceof ChallengeActivity
                        || (ChallengeResponse.issuerImageData == null
                        && ChallengeResponse.psImageData == null)) {
                    Log.d(TAG, "Images have been got already");
                    handleResult(result);
                } else {
                    Log.d(TAG, "Getting images...");
                    ((ChallengeResponse) message).loadImages(new ChallengeResponse.ImageLoadCallback() {
                        @Override
                        public void onComplete() {
                            Log.d(TAG, "Got images");
                            handleResult(result);
                        }
                    });
                }
            } catch (DecryptionException | InvalidStateException e) {
                error = Error.DATA_DECRYPTION_FAILURE;
                sendErrorBroadcast(error.getCode(), ErrorComponent.THREE_DS_SDK,
                        error.getDescription(), e.getMessage(), message != null ? message.messageType : null);
                errorMessage = ErrorMessage.create(transaction, error, e.getMessage());
                AcsRequests.sendErro(errorMessage);
                dismissProgress();
            } catch (ResponseParseException e) {
                error = Error.MESSAGE_NOT_RECOGNISED;
                sendRuntimeError(error.getCode(), error.getDescription());
                errorMessage = ErrorMessage.create(transaction, error,
                        hostActivity.getString(R.string.msg_invalid_formatted));
                AcsRequests.sendErro(errorMessage);
                dismissProgress();
            } catch (Exception e) {
                error = Error.GENERIC_SDK_ERROR;
                reportRuntimeError(error.getCode(), error.getDescription());
                errorMessage = ErrorMessage.create(transaction, error, e.getMessage());
                AcsRequests.sendErro(errorMessage);
                dismissProgress();
            }
        }
    }

    /**
     * Ends the flow on timeout: it dismisses the first-request dialog if there is one, broadcasts
     * the result and reports TRANSACTION_TIMED_OUT to the ACS.
     */
    class TimeoutHandler {

        private void dismissDialog() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        private void sendResult(TransactionResult transactionResult) {
            Intent intent = new Intent("challengesFinished");
            intent.putExtra("result", transactionResult.toString());
            // Only the runtime variant gets a message and an error code; a plain TIMEOUT result
            // carries neither.
            if (transactionResult == TransactionResult.RUNTIME_ERROR) {
                intent.putExtra("msg", "Timeout occurred!");
                intent.putExtra("error_code", Error.SYSTEM_CONNECTION_FAILURE.getCode());
            }
            LocalBroadcastManager.getInstance(hostActivity).sendBroadcast(intent);
            if (challengeActivity != null) {
                challengeActivity.finish();
            }
        }

        private void reportTimeout(String msg) {
            AcsRequests.sendErro(ErrorMessage.create(transaction, Error.TRANSACTION_TIMED_OUT, msg));
        }

        /**
         * Used when the transaction deadline has passed before a reply is handled or a request is
         * sent.
         */
        public void handleTimeout() {
            dismissDialog();
            sendResult(TransactionResult.TIMEOUT);
            reportTimeout(Error.TRANSACTION_TIMED_OUT.getDescription());
        }

        /**
         * Used for a network timeout reported by a request callback; the broadcast result is
         * RUNTIME_ERROR, but the ACS still receives TRANSACTION_TIMED_OUT.
         */
        public void handleRuntimeTimeout() {
            dismissDialog();
            sendResult(TransactionResult.RUNTIME_ERROR);
            reportTimeout("Timeout occurred!");
        }
    }
}
