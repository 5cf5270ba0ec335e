/*
 * Builds the 3-D Secure challenge request message from a ChallengeBundle, turns it into JSON with
 * Gson and encrypts it for the ACS. create copies the transaction IDs, message version and a
 * three-digit counter from the bundle. The package-private setters then record the cardholder's
 * answer or action. encryptCReq serializes through toJson3, encrypts with the bundle's keys and
 * then moves the bundle's counter forward. So create, then the setters, then one encryptCReq per
 * message sent. The transient fields travel with the object but are left out of the JSON, because
 * Gson skips transient fields.
 */
package com.brirara.android;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.nimbusds.jose.JOSEException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.emvco.threeds.core.ChallengeParameters;

final class ChallengeRequest extends BaseTransactionData {

    private static final String TAG = "o";

    @SerializedName("messageExtension")
    List<ResponseField> messageExtensions;

    @SerializedName("threeDSRequestorAppURL")
    String threeDSRequestorAppUrl;

    @SerializedName("challengeCancel")
    String challengeCancel;

    @SerializedName("challengeDataEntry")
    String challengeDataEntry;

    @SerializedName("challengeHTMLDataEntry")
    String challengeHtmlDataEntry;

    @SerializedName("challengeNoEntry")
    String challengeNoEntry;

    @SerializedName("whitelistingDataEntry")
    String whitelistingDataEntry;

    @SerializedName("oobContinue")
    Object oobContinue;

    @SerializedName("resendChallenge")
    String resendChallenge;

    @SerializedName("sdkCounterStoA")
    String sdkCounterStoA;

    @SerializedName("oobAppStatus")
    String oobAppStatus;

    /**
     * Filled in create from transaction.getAcsUrl(), not from the SDK transaction ID. Being
     * transient, it never appears in the JSON.
     */
    transient String sdkTransactionId;
    transient ChallengeBundle transaction;
    transient OobMessageBuilder extensionBuilder;

    private ChallengeRequest() {
        messageType = MessageType.C_REQ.getValue();
    }

    static ChallengeRequest create(ChallengeBundle transaction) {
        ChallengeParameters challengeParameters = transaction.getChallengeParameters();

        ChallengeRequest result = new ChallengeRequest();
        result.transaction = transaction;
        result.threeDsServerTransId = challengeParameters.a();
        result.messageVersion = transaction.getMessageVersion().getValue();
        result.sdkTransactionId = transaction.getAcsUrl();
        result.sdkTransId = transaction.getSdkTransactionId();
        // The counter is zero-padded to three digits with a locale-independent format: 7 becomes
        // "007" and 12 becomes "012". A value of 1000 or more is not cut, so 1234 stays "1234".
        result.sdkCounterStoA = String.format(Locale.US, "%03d", transaction.getTimeoutCount());
        result.acsTransId = challengeParameters.d();
        // The requestor app URL is set only when the version is not 2.1.0 and the parameter is
        // non-empty. In every other case the field stays null.
        if (MessageVersion.V2_1_0 != transaction.getMessageVersion()
                && !TextUtils.isEmpty(challengeParameters.f())) {
            result.threeDSRequestorAppUrl = challengeParameters.f();
        }
        // Only version 2.2.0 gets an extension builder. That builder is what makes toJson3 add the
        // messageExtension array, so other versions never send it.
        if (transaction.getMessageVersion().compareTo(MessageVersion.V2_2_0) == 0 )
            result.extensionBuilder = new OobMessageBuilder();
        return result;
    }

    String encryptCReq() throws JOSEException, ParseException {
        Log.d(TAG, "Encryption CReq was started");
        String encryptedData = new JoseHelper().encryptWithSharedSecret(
                toJson3().getBytes(),
                transaction.getSdkEphemeralKey().getBytes(),
                transaction.getEncryptionData().getPrivateKey(),
                acsTransId,
                "3DS_LOA_SDK_MSIG_020200_00790"
        );
        Log.d(TAG, "CReq was successfully encrypted. Result: " + encryptedData);
        // The counter is moved forward only after encryption succeeds, so a thrown exception
        // leaves it unchanged. For example, a timeout count of 3 is recorded as 4.
        transaction.setGeneration(transaction.getTimeoutCount() + 1);
        return encryptedData;
    }

    String toJson3() {
        // Each call swaps in a fresh one-element list instead of adding to the old one.
        // Serializing twice therefore still sends one extension.
        if (extensionBuilder != null) {
            messageExtensions = new ArrayList<>();
            messageExtensions.add(extensionBuilder.buildMessage());
        }
        return UsdkUtils.getGson().toJson(this);
    }

    void setChallengeDataEntry(String challengeDataEntry) {
        this.challengeDataEntry = challengeDataEntry;
    }

    /**
     * A null argument leaves any earlier value in place. true becomes "Y" and false becomes "N".
     */
    void setWhitelistingDataEntry(Boolean isWhitelisted) {
        if (isWhitelisted != null)
            this.whitelistingDataEntry = isWhitelisted ? "Y" : "N";
    }

    void setChallengeHtmlDataEntry(String challengeHtmlDataEntry) {
        this.challengeHtmlDataEntry = challengeHtmlDataEntry;
    }

    void setOobContinue(Object oobContinue) {
        this.oobContinue = oobContinue;
    }

    void setChallengeCancel(String challengeCancel) {
        this.challengeCancel = challengeCancel;
    }

    void setChallengeNoEntry(String challengeNoEntry) {
        this.challengeNoEntry = challengeNoEntry;
    }

    void setResendChallenge(String resendChallenge) {
        this.resendChallenge = resendChallenge;
    }

    public void setOobAppStatus(String oobAppStatus) {
        this.oobAppStatus = oobAppStatus;
    }
}
