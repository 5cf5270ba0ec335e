/*
 * ACS error message read from JSON and then checked. The nested deserializer binds the fields with
 * the shared Gson and resolves errorMessageType and errorComponent into enum values. validate then
 * runs in stages: the base class checks, the four required fields, the annotated formats plus the
 * enum results, and last any transaction IDs present against the ChallengeBundle. The first
 * failing stage gives the result, so later stages run only on input that passed the earlier ones.
 */
package com.brirara.android;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

final class ErrorResponse extends AcsMessage {
    /**
     * These annotations set length and inclusion rules that validator.findInvalidFormatFields
     * reads in checkFormat. A UUID has exactly 36 characters.
     */
    @FormatValidation(type = ResponseFieldType.UUID,
            minLength = 36, maxLength = 36,
            inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    @SerializedName("sdkTransID")
    String sdkTransId;

    @FormatValidation(minLength = 3, maxLength = 3,
            inclusionType = FormatValidation.InclusionType.REQUIRED)
    @SerializedName("errorCode")
    String errorCode;

    @FormatValidation(minLength = 1, maxLength = 2048,
            inclusionType = FormatValidation.InclusionType.REQUIRED)
    @SerializedName("errorDescription")
    String errorDescription;

    @FormatValidation(minLength = 1, maxLength = 2048,
            inclusionType = FormatValidation.InclusionType.REQUIRED)
    @SerializedName("errorDetail")
    String errorDetail;

    @FormatValidation(type = ResponseFieldType.UUID,
            minLength = 36, maxLength = 36,
            inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    @SerializedName("threeDSServerTransID")
    String threeDSServerTransId;

    @FormatValidation(type = ResponseFieldType.UUID,
            minLength = 36, maxLength = 36,
            inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    @SerializedName("acsTransID")
    String acsTransId;

    /**
     * errorComponent must be exactly one character, and it must also map to an ErrorComponent
     * constant.
     */
    @FormatValidation(minLength = 1, maxLength = 1,
            inclusionType = FormatValidation.InclusionType.REQUIRED)
    @SerializedName("errorComponent")
    String errorComponent;

    @FormatValidation(minLength = 4, maxLength = 4,
            inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    @SerializedName("errorMessageType")
    String errorMessageType;

    /**
     * Set only by ErrorResponseDeserializer. They stay null when the raw value matched no
     * constant, or when the object was built some other way.
     */
    transient ErrorComponent componentType;
    transient MessageType messageType2;

    @Override
    ValidationResult validate(Context context, ChallengeBundle transaction) {
        ValidationResult result = super.validate(context, transaction);
        // If the base checks fail, their result is returned and none of the checks below run.
        if (!result.isValid()) return result;
        return validate2(context, transaction);
    }

    private ValidationResult validate2(Context context, ChallengeBundle transaction) {

        // All four fields are checked before the missing set is read, so a single
        // REQUIRED_ELEMENT_MISSING result names every absent field.
        validator.checkRequired("errorCode", errorCode);
        validator.checkRequired("errorDescription", errorDescription);
        validator.checkRequired("errorDetail", errorDetail);
        validator.checkRequired("errorComponent", errorComponent);

        Set<String> missingFields = validator.getMissingElements();

        if (!missingFields.isEmpty())
            return new ValidationResult(Error.REQUIRED_ELEMENT_MISSING, missingFields);

        ValidationResult messageValidationResult = checkFormat();

        if (!messageValidationResult.isValid())
            return messageValidationResult;

        // An ID is compared only when it is present and non-empty, because absent conditional IDs
        // are allowed. For example, with no sdkTransID but a wrong acsTransID, the result is still
        // TRANSACTION_ID_NOT_RECOGNIZED.
        boolean sdkTransIdMatch = sdkTransId != null && !sdkTransId.isEmpty();
        boolean threeDSServerTransIdMatch = threeDSServerTransId != null && !threeDSServerTransId.isEmpty();
        boolean acsTransIdMatch = acsTransId != null && !acsTransId.isEmpty();

        if ( (sdkTransIdMatch && !transaction.getSdkTransactionId().equals(sdkTransId))
            || (threeDSServerTransIdMatch && !transaction.getChallengeParameters().a().equals(threeDSServerTransId))
            || (acsTransIdMatch && !transaction.getChallengeParameters().d().equals(acsTransId))
                ) {
            return errorResult(Error.TRANSACTION_ID_NOT_RECOGNIZED, context.getString(R.string.msg_invalid_transaction_id));
        }


        return new ValidationResult();
    }

    private ValidationResult checkFormat() {
        // Copied into a HashSet so the enum failures below can be added without listing a name
        // twice.
        Set<String> wrongFields = new HashSet<>(validator.findInvalidFormatFields(ErrorResponse.class, rawObject));

        //Special validation for enums
        if (errorComponent != null && componentType == null) {
            wrongFields.add("errorComponent");
        }

        if (errorMessageType != null && messageType2 == null) {
            wrongFields.add("errorMessageType");
        }

        if (wrongFields.isEmpty()) {
            return new ValidationResult();
        } else {
            return new ValidationResult(Error.INVALID_FORMAT_OF_ELEMENTS, wrongFields);
        }
    }

    static class ErrorResponseDeserializer implements JsonDeserializer<ErrorResponse> {
        @Override
        public ErrorResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // Plain Gson binding fills the string fields first. The enums are then looked up from
            // the raw JSON, because Gson alone does not set the transient fields.
            ErrorResponse result = UsdkUtils.getGson().fromJson(json.toString(), ErrorResponse.class);
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement errorMessageTypeElement = jsonObject.get("errorMessageType");
            // Only primitive values are looked up. An object or array leaves the enum null, which
            // checkFormat then reports as invalid format.
            if (errorMessageTypeElement != null && errorMessageTypeElement.isJsonPrimitive()) {
                result.messageType2 = ProtocolTypeChecks.findEnumByValue(MessageType.class, errorMessageTypeElement.getAsString());
            }
            JsonElement errorComponentElement = jsonObject.get("errorComponent");
            if (errorComponentElement != null && errorComponentElement.isJsonPrimitive()) {
                result.componentType = ProtocolTypeChecks.findEnumByValue(ErrorComponent.class, errorComponentElement.getAsString());
            }
            return result;
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
