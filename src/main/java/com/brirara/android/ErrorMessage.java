/*
 * Models an error message sent by the SDK, filled from a challenge bundle and an error, and
 * serialized to JSON with the shared Gson instance.
 */
package com.brirara.android;

import com.google.gson.annotations.SerializedName;

final class ErrorMessage extends BaseTransactionData {
    @SerializedName("errorCode")
    String errorCode;
    @SerializedName("errorDescription")
    String errorDescription;
    @SerializedName("errorDetail")
    String errorDetail;
    @SerializedName("errorMessageType")
    String errorMessageType;
    @SerializedName("errorComponent")
    String errorComponent;
    /**
     * Transient, so Gson leaves it out of the JSON; create stores the bundle's ACS URL here.
     */
    transient String transactionId;

    private ErrorMessage() {
        // Every instance starts marked as an SDK-component error of the error message type.
        errorComponent = ErrorComponent.THREE_DS_SDK.getValue();
        messageType = MessageType.ERROR.getValue();
    }

    static ErrorMessage create(ChallengeBundle bundle, Error error, String detail) {
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.messageVersion = bundle.getMessageVersion().getValue();
        errorMessage.acsTransId = bundle.getChallengeParameters().d();
        errorMessage.threeDsServerTransId = bundle.getChallengeParameters().a();
        errorMessage.sdkTransId = bundle.getSdkTransactionId();
        errorMessage.errorCode = error.getCode();
        errorMessage.errorDescription = error.getDescription();
        errorMessage.errorDetail = detail;
        errorMessage.transactionId = bundle.getAcsUrl();
        return errorMessage;
    }

    String toJson2() {
        return UsdkUtils.getGson().toJson(this);
    }

    /**
     * create leaves errorMessageType unset, so callers set it through this method when it is
     * needed.
     */
    void setErrorMessageType(String value) {
        errorMessageType = value;
    }
}
