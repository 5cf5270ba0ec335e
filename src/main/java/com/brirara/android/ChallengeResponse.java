/*
 * Models a challenge response message from the ACS. A custom Gson deserializer copies each JSON
 * member annotated with @SerializedName into a String field, then derives typed companions: the
 * counter integer, enums, the choice map, message extensions, decoded HTML and image loaders.
 * validate runs the superclass check first, then validateResponse, which reports missing elements,
 * then format problems from checkFormat, then transaction-ID mismatches against the
 * ChallengeBundle, then critical extensions. A present raw value with a null derived value is how
 * the deserializer signals a parse failure to checkFormat. The two image loaders are static and
 * shared by every instance, and loadImages reports once both have finished.
 */
package com.brirara.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

final class ChallengeResponse extends AcsMessage {
    private static final String TAG = "p";

    /**
     * The raw one-character status is parsed into transactionStatus. checkFormat rejects it unless
     * the parsed value exists and is an authentication status.
     */
    @SerializedName("transStatus")
    @FormatValidation(maxLength = 1, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    String transStatus;
    transient TransactionStatus transactionStatus;

    @SerializedName("acsCounterAtoS")
    @FormatValidation(maxLength = 3, minLength = 3, inclusionType = FormatValidation.InclusionType.REQUIRED)
    String acsCounterAtoS;
    /**
     * Holds the counter parsed as an integer, e.g. "001" gives 1. It stays null when the raw
     * string is absent or not numeric, and checkFormat flags that.
     */
    Integer acsCounterAtoSValue;
    @FormatValidation(maxLength = 102400, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL, units = FormatValidation.Units.bytes)
    @SerializedName("acsHTML")
    String acsHtml;
    String acsHtmlDecoded;

    @FormatValidation(maxLength = 102400, minLength = 1, units = FormatValidation.Units.bytes)
    @SerializedName("acsHTMLRefresh")
    String acsHtmlRefresh;
    String acsHtmlRefreshDecoded;

    @SerializedName("acsUiType")
    @FormatValidation(maxLength = 2, minLength = 2, inclusionType = FormatValidation.InclusionType.REQUIRED)
    String acsUiType;
    transient UIType uiType;

    @SerializedName("messageExtension")
    @FormatValidation(maxLength = 81920, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL, type = ResponseFieldType.ARRAY)
    String messageExtensionJson;
    /**
     * Set only when the raw member was a JSON array; messageExtensionJson then holds that array's
     * JSON text.
     */
    transient List<ResponseField> messageExtensionList;
    /**
     * Built from the entry that UsdkUtils.findAidEntry returns. Validation uses it for any
     * version, but getMessageExtension exposes it only for V2_2_0.
     */
    transient private OobChallengeData messageExtensionData;

    @SerializedName("acsTransID")
    @FormatValidation(maxLength = 36, minLength = 36, inclusionType = FormatValidation.InclusionType.REQUIRED, type = ResponseFieldType.UUID)
    String acsTransId;

    @SerializedName("challengeAddInfo")
    @FormatValidation(maxLength = 256, minLength = 1)
    String challengeAddInfo;

    @SerializedName("challengeCompletionInd")
    @FormatValidation(maxLength = 1, minLength = 1, inclusionType = FormatValidation.InclusionType.REQUIRED)
    String challengeCompletionInd;
    ChallengeCompletionIndicator challengeCompletionIndicator;

    @SerializedName("challengeInfoHeader")
    @FormatValidation(maxLength = 45, minLength = 1)
    String challengeInfoHeader;

    @SerializedName("challengeInfoLabel")
    @FormatValidation(maxLength = 45, minLength = 1)
    String challengeInfoLabel;

    @SerializedName("challengeInfoText")
    @FormatValidation(maxLength = 350, minLength = 1)
    String challengeInfoText;

    @SerializedName("challengeSelectInfo")
    @FormatValidation(type = ResponseFieldType.ARRAY)
    String challengeSelectInfoJson;
    /**
     * An insertion-ordered map from choice key to display text, so choices keep the message's
     * order. It is null when challengeSelectInfo was not a JSON array.
     */
    transient LinkedHashMap<String, String> challengeSelectInfo;

    @SerializedName("expandInfoLabel")
    @FormatValidation(maxLength = 45, minLength = 1)
    String expandInfoLabel;

    @SerializedName("expandInfoText")
    @FormatValidation(maxLength = 256, minLength = 1)
    String expandInfoText;

    @SerializedName("resendInformationLabel")
    @FormatValidation(maxLength = 45, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    String resendInformationLabel;

    @SerializedName("sdkTransID")
    @FormatValidation(maxLength = 36, minLength = 36, inclusionType = FormatValidation.InclusionType.REQUIRED, type = ResponseFieldType.UUID)
    String sdkTransId;

    @SerializedName("submitAuthenticationLabel")
    @FormatValidation(maxLength = 45, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    String submitAuthenticationLabel;

    @SerializedName("threeDSServerTransID")
    @FormatValidation(maxLength = 36, minLength = 36, inclusionType = FormatValidation.InclusionType.REQUIRED, type = ResponseFieldType.UUID)
    String threeDSServerTransId;

    @SerializedName("whyInfoLabel")
    @FormatValidation(maxLength = 45, minLength = 1)
    String whyInfoLabel;

    @SerializedName("whyInfoText")
    @FormatValidation(maxLength = 256, minLength = 1)
    String whyInfoText;

    @SerializedName("whitelistingInfoText")
    @FormatValidation(maxLength = 64, minLength = 1)
    String whitelistingInfoText;
    @SerializedName("challengeInfoTextIndicator")
    @FormatValidation(maxLength = 1, minLength = 1)
    String challengeInfoTextIndicator;
    ChallengeInfoTextIndicator challengeInfoTextIndicatorValue;

    @SerializedName("issuerImage")
    @FormatValidation(maxLength = 2048, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL,
            type = ResponseFieldType.COMPLEX)
    String issuerImage;
    /**
     * Static, so every instance shares it. The deserializer keeps the first loader, which the host
     * loads before the challenge screen parses that response again, and clears it when a later
     * response carries a malformed issuerImage, so validate reports that.
     */
    static transient ImageSetLoader issuerImageData;
    @SerializedName("psImage")
    @FormatValidation(maxLength = 2048, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL,
            type = ResponseFieldType.COMPLEX)
    String psImage;
    /**
     * Follows the same static keep-first rule as issuerImageData.
     */
    static transient ImageSetLoader psImageData;

    @SerializedName("oobAppURL")
    @FormatValidation(maxLength = 2048, minLength = 1)
    String oobAppUrl;

    @SerializedName("oobContinueLabel")
    @FormatValidation(maxLength = 45, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    String oobContinueLabel;

    @SerializedName("oobAppLabel")
    @FormatValidation(maxLength = 45, minLength = 1, inclusionType = FormatValidation.InclusionType.CONDITIONAL)
    String oobAppLabel;

    /**
     * Gathers the names of malformed elements into one set, so repeated hits on one name count
     * once. It starts from the annotation-based checks on the raw JSON, then adds a name wherever
     * a present raw value has a null derived value, meaning the deserializer could not parse it.
     */
    private ValidationResult checkFormat(ChallengeBundle challengeBundle) {
        Set<String> badElements = new HashSet<>(validator.findInvalidFormatFields(ChallengeResponse.class, rawObject));

        // Check code lists
        if (acsCounterAtoS != null && acsCounterAtoSValue == null) {
            badElements.add("acsCounterAtoS");
        }
        if (transStatus != null && (transactionStatus == null || !ProtocolTypeChecks.isAuthenticationStatus(transactionStatus))) {
            badElements.add("transStatus");
        }

        if (acsUiType != null && getUiType() == null) {
            badElements.add("acsUiType");
        }

        if (challengeSelectInfoJson != null && (challengeSelectInfo == null || challengeSelectInfo.isEmpty())) {
            badElements.add("challengeSelectInfo");
        }

        if (challengeCompletionInd != null && challengeCompletionIndicator == null) {
            badElements.add("challengeCompletionInd");
        }
        if (issuerImage != null && issuerImageData == null) {
            badElements.add("issuerImage");
        }
        if (psImage != null && psImageData == null) {
            badElements.add("psImage");
        }
        if (challengeInfoTextIndicator != null && challengeInfoTextIndicatorValue == null) {
            badElements.add("challengeInfoTextIndicator");
        }
        // acsHTML fails when Base64 decoding threw or when CryptoUtils.isUrlSafe rejects the raw
        // text; acsHTMLRefresh follows the same rule.
        if (acsHtml != null && (acsHtmlDecoded == null || !CryptoUtils.isUrlSafe(acsHtml))) {
            badElements.add("acsHTML");
        }
        if (acsHtmlRefresh != null && (acsHtmlRefreshDecoded == null || !CryptoUtils.isUrlSafe(acsHtmlRefresh))) {
            badElements.add("acsHTMLRefresh");
        }
        // Every choice needs a key and display text of 1 to 45 characters; a single bad entry
        // marks the whole element.
        if (challengeSelectInfo != null) {
            for (Map.Entry<String, String> entry : challengeSelectInfo.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey()) ||
                        TextUtils.isEmpty(entry.getValue()) ||
                        !validator.inRange(entry.getKey().length(), 1, 45) ||
                        !validator.inRange(entry.getValue().length(), 1, 45)) {
                    badElements.add("challengeSelectInfo");
                }
            }
        }
        if (messageExtensionList != null) {
            // Reading the member as an array is sound here because messageExtensionList is only
            // set when the raw member was a JSON array. Each element is checked against
            // ResponseField's format annotations, and each parsed field must not be incomplete.
            JsonArray jsonArray = rawObject.get("messageExtension").getAsJsonArray();
            for (JsonElement element : jsonArray) {
                if (!validator.findInvalidFormatFields(ResponseField.class, element.getAsJsonObject()).isEmpty()) {
                    badElements.add("messageExtension");
                }
            }
            for (ResponseField f: messageExtensionList) {
                if (f.isIncomplete()) {
                    badElements.add("messageExtension");
                }
            }
        }
        // More than ten entries is rejected. For example, eleven extensions flag messageExtension
        // even when each one is well formed.
        if (messageExtensionList != null && messageExtensionList.size() > 10) {
            badElements.add("messageExtension");
        }
        if (messageExtensionData != null && !messageExtensionData.isValid()) {
            badElements.add("messageExtension");
        }
        return badElements.isEmpty() ? new ValidationResult() : new ValidationResult(Error.INVALID_FORMAT_OF_ELEMENTS, badElements);
    }

    /**
     * Returns the ID of every extension marked critical, with duplicate IDs collapsing in the set.
     * validateResponse rejects any non-empty result, so any critical extension fails validation,
     * including the one turned into OobChallengeData.
     */
    private Set<String> findCriticalExtensionIds(List<ResponseField> messageExtension) {
        Set<String> result = new HashSet<>();
        for (ResponseField messageExtensionElement : messageExtension) {
            if (messageExtensionElement.getCriticalityIndicator()) {
                result.add(messageExtensionElement.getFieldId());
            }
        }
        return result;
    }

    /**
     * The order of checks decides which error is reported, and only the first failing stage
     * returns. An empty counter gives DATA_DECRYPTION_FAILURE at once; after that come missing
     * required elements, format problems, transaction-ID mismatches and critical extensions.
     */
    private ValidationResult validateResponse(Context context, ChallengeBundle bundle) {
        if (TextUtils.isEmpty(acsCounterAtoS)) {
            return errorResult(Error.DATA_DECRYPTION_FAILURE, "acsCounterAtoS");
        }
        // checkRequired records names in the validator's missing set instead of returning, so
        // every absent element is gathered before that set is read below.
        validator.checkRequired("sdkTransID", sdkTransId);
        validator.checkRequired("threeDSServerTransID", threeDSServerTransId);
        validator.checkRequired("acsTransID", acsTransId);
        validator.checkRequired("challengeCompletionInd", challengeCompletionInd);

        // transStatus is required only when the challenge is marked completed. An absent or
        // unknown indicator skips both branches; the absence is already recorded as missing, and
        // checkFormat flags an unknown code.
        if (challengeCompletionIndicator == ChallengeCompletionIndicator.COMPLETED) {
            validator.checkRequired("transStatus", transStatus);
        }

        if (challengeCompletionIndicator == ChallengeCompletionIndicator.NOT_COMPLETED) {
            validator.checkRequired("acsUiType", acsUiType);

            // Text, single-select, multi-select and OOB screens need a header and text. The first
            // three also need submit and info labels, the select types need a non-empty choice
            // array, and HTML needs acsHTML.
            if (getUiType() == UIType.TEXT ||
                    getUiType() == UIType.SINGLE_SELECT ||
                    getUiType() == UIType.MULTI_SELECT ||
                    getUiType() == UIType.OOB) {
                validator.checkRequired("challengeInfoHeader", challengeInfoHeader);
                validator.checkRequired("challengeInfoText", challengeInfoText);
            }
            if (getUiType() == UIType.TEXT ||
                    getUiType() == UIType.SINGLE_SELECT ||
                    getUiType() == UIType.MULTI_SELECT) {
                validator.checkRequired("submitAuthenticationLabel", submitAuthenticationLabel);
                validator.checkRequired("challengeInfoLabel", this.challengeInfoLabel);
            }
            if (getUiType() == UIType.SINGLE_SELECT || getUiType() == UIType.MULTI_SELECT) {
                validator.checkRequired("challengeSelectInfo", challengeSelectInfoJson);
                try {
                    JSONArray jsonArray = new JSONArray(challengeSelectInfoJson);
                    // An empty choice array counts as missing. A parse failure is ignored here,
                    // because a non-array value leaves challengeSelectInfo null and checkFormat
                    // flags it.
                    if(jsonArray.length() == 0) {
                        validator.getMissingElements().add("challengeSelectInfo");
                    }
                } catch (Exception e) {

                }
            }
            if (getUiType() == UIType.OOB) {
                // From V2_3_0 on, in MessageVersion order, there must be either a continue label
                // or both an app label and an app URL. For example, an app URL with no continue
                // label and no app label is reported missing. Earlier versions always require the
                // continue label, and every case is reported under the name oobContinueLabel.
                if (MessageVersion.V2_3_0.compareTo(bundle.getMessageVersion()) <= 0) {
                    if (TextUtils.isEmpty(oobContinueLabel)) {
                        validator.checkRequired("oobContinueLabel", oobAppLabel);
                        validator.checkRequired("oobContinueLabel", oobAppUrl);
                    }
                    if (TextUtils.isEmpty(oobAppUrl)) {
                        validator.checkRequired("oobContinueLabel", oobContinueLabel);
                    }
                } else {
                    validator.checkRequired("oobContinueLabel", oobContinueLabel);
                }
            }

            if (getUiType() == UIType.HTML) {
                validator.checkRequired("acsHTML", acsHtml);
            }
            // When an extension was parsed into OobChallengeData, two more checks apply, both
            // reported as messageExtension. A text challenge needs its entry-masking value, and an
            // OOB challenge whose extension has an app URL needs its app label.
            if (messageExtensionData != null) {
                if (getUiType() == UIType.TEXT) {
                    validator.checkRequired("messageExtension", messageExtensionData.getEntryMaskingValue());
                }
                if (getUiType() == UIType.OOB && !TextUtils.isEmpty(messageExtensionData.getOobAppUrl())) {
                    validator.checkRequired("messageExtension", messageExtensionData.getOobAppLabel());
                }
            }
        }

        Set<String> badElements = validator.getMissingElements();
        if (!badElements.isEmpty()) {
            return new ValidationResult(Error.REQUIRED_ELEMENT_MISSING, badElements);
        }

        ValidationResult formatValidation = checkFormat(bundle);
        if (!formatValidation.isValid()) {
            return formatValidation;
        }

        // IDs are compared only when non-empty, since absent ones were already reported as
        // missing. A mismatch with the bundle's IDs returns TRANSACTION_ID_NOT_RECOGNIZED with a
        // localized message.
        if ((!TextUtils.isEmpty(sdkTransId) && !bundle.getSdkTransactionId().equals(sdkTransId)) ||
            (!TextUtils.isEmpty(threeDSServerTransId) && !bundle.getChallengeParameters().getThreeDSServerTransactionID().equals(this.threeDSServerTransId)) ||
            (!TextUtils.isEmpty(acsTransId) && !bundle.getChallengeParameters().getAcsTransactionID().equals(this.acsTransId))) {
            return errorResult(Error.TRANSACTION_ID_NOT_RECOGNIZED, context.getString(R.string.msg_invalid_transaction_id));
        }
        if (messageExtensionList != null) {
            Set<String> badMessageExtension = findCriticalExtensionIds(messageExtensionList);
            if (!badMessageExtension.isEmpty()) {
                return new ValidationResult(Error.CRITICAL_MESSAGE_EXTENSION_NOT_RECOGNISED, badMessageExtension);
            }
        }
        return new ValidationResult();
    }

    String getOobAppUrl() {
        return oobAppUrl;
    }

    String getOobContinueLabel() {
        return oobContinueLabel;
    }

    ImageSetLoader getPsImageData() {
        return psImageData;
    }

    String getResendInformationLabel() {
        return resendInformationLabel;
    }

    String getSubmitAuthenticationLabel() {
        return submitAuthenticationLabel;
    }

    TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    String getWhitelistingInfoText() {
        return whitelistingInfoText;
    }

    /**
     * Optional display strings fall back to an empty string. getChallengeInfoHeader and
     * getOobContinueLabel, by contrast, return null when the element is absent.
     */
    String getWhyInfoLabel() {
        return whyInfoLabel == null ? "" : whyInfoLabel;
    }

    String getWhyInfoText() {
        return whyInfoText == null ? "" : whyInfoText;
    }

    @Override
    ValidationResult validate(Context context, ChallengeBundle challengeBundle) {
        // A superclass failure stops here before any challenge-specific rule runs.
        ValidationResult result = super.validate(context, challengeBundle);
        if (!result.isValid()) {
            return result;
        }
        return validateResponse(context, challengeBundle);
    }

    /**
     * One shared callback counts two completions, one per image, and only the second triggers the
     * caller's callback. An absent loader completes its slot at once. synchronized keeps the
     * check-and-set atomic if the two completions arrive on different threads. The loaders are the
     * static fields, so they may come from an earlier response.
     */
    void loadImages(final ImageLoadCallback callback) {
        ImageSetLoader.CompletionCallback completionCallback = new ImageSetLoader.CompletionCallback() {
            private boolean initialized = false;

            @Override
            public synchronized void onComplete() {
                if (initialized) {
                    Log.d(TAG, "Second init image callback received");
                    callback.onComplete();
                } else {
                    Log.d(TAG, "First init image callback received");
                    initialized = true;
                }
            }
        };
        if (psImageData != null) {
            psImageData.loadExtraHighImage(completionCallback);
        } else {
            completionCallback.onComplete();
        }
        if (issuerImageData != null) {
            issuerImageData.loadExtraHighImage(completionCallback);
        } else {
            completionCallback.onComplete();
        }
    }


    interface ImageLoadCallback {
        void onComplete();
    }

    Integer getAcsCounterAtoSValue() {
        return acsCounterAtoSValue;
    }

    String getAcsHtmlDecoded() {
        return acsHtmlDecoded;
    }

    String getAcsHtmlRefreshDecoded() {
        return acsHtmlRefreshDecoded;
    }

    public UIType getUiType() {
        return uiType;
    }

    public OobChallengeData getMessageExtension() {
        // Any version other than V2_2_0 gives null, even when the extension was parsed and used in
        // validation.
        if (version == MessageVersion.V2_2_0) {
            return messageExtensionData;
        }
        return null;
    }

    String getChallengeAddInfo() {
        return challengeAddInfo == null ? "" : challengeAddInfo;
    }

    ChallengeCompletionIndicator getChallengeCompletionIndicator() {
        return challengeCompletionIndicator;
    }

    String getChallengeInfoHeader() {
        return challengeInfoHeader;
    }

    String getChallengeInfoLabel() {
        return challengeInfoLabel == null ? "" : challengeInfoLabel;
    }

    String getChallengeInfoText() {
        return challengeInfoText == null ? "" : challengeInfoText;
    }

    Map<String, String> getChallengeSelectInfo() {
        return challengeSelectInfo;
    }

    String getExpandInfoLabel() {
        return expandInfoLabel == null ? "" : expandInfoLabel;
    }

    String getExpandInfoText() {
        return expandInfoText == null ? "" : expandInfoText;
    }

    ImageSetLoader getIssuerImageData() {
        return issuerImageData;
    }

    String getOobAppLabel() {
        return oobAppLabel == null ? "" : oobAppLabel;
    }

    /**
     * Builds the instance by reflection instead of Gson's default binding, then derives the typed
     * fields. Parse problems mostly end as null derived values rather than exceptions, leaving
     * validate to report them.
     */
    static class ChallengeResponseDeserializer implements JsonDeserializer<ChallengeResponse> {

        @Override
        public ChallengeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            ChallengeResponse data = new ChallengeResponse();
            JsonObject jsonObject = json.getAsJsonObject();

            // Every field carrying @SerializedName is filled from the JSON member of that name; an
            // absent member leaves the field null.
            for (Field f : data.validator.getAllFields(ChallengeResponse.class)) {
                f.setAccessible(true);
                SerializedName serializedName = f.getAnnotation(SerializedName.class);
                if (serializedName == null) {
                    continue;
                }
                try {
                    JsonElement fieldValue = jsonObject.get(serializedName.value());
                    if (fieldValue == null) {
                        continue;
                    }
                    // String fields take primitives as text and any object or array as its JSON
                    // text. For example, challengeSelectInfo arrives as array text, so
                    // validateResponse can re-parse it. Other annotated field types are read as
                    // integers.
                    if (f.getType().isAssignableFrom(String.class)) {
                        String value;
                        if (fieldValue.isJsonPrimitive()) {
                            value = fieldValue.getAsString();
                        } else {
                            value = fieldValue.toString();
                        }
                        f.set(data, value);
                    } else {
                        f.set(data, fieldValue.getAsInt());
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("That is impossible situation", e);
                }
            }

            try {
                // Integer.valueOf throws NumberFormatException for null as well as for non-digits,
                // so a missing counter and a malformed one both end as null.
                data.acsCounterAtoSValue = Integer.valueOf(data.acsCounterAtoS);
            } catch (NumberFormatException e) {
                data.acsCounterAtoSValue = null;
            }
            // The checks in checkFormat treat a null result beside a present code as an unknown
            // code.
            data.transactionStatus = ProtocolTypeChecks.findEnumByValue(TransactionStatus.class, data.transStatus);
            data.challengeCompletionIndicator = ProtocolTypeChecks.findEnumByValue(ChallengeCompletionIndicator.class, data.challengeCompletionInd);
            data.uiType = ProtocolTypeChecks.findEnumByValue(UIType.class, data.acsUiType);
            data.version = ProtocolTypeChecks.findEnumByValue(MessageVersion.class, data.messageVersion);

            JsonElement selectInfo = jsonObject.get("challengeSelectInfo");
            if (selectInfo != null && selectInfo.isJsonArray()) {
                data.challengeSelectInfo = new LinkedHashMap<>();
                for (JsonElement infoElement : selectInfo.getAsJsonArray()) {
                    if (infoElement != null && infoElement.isJsonObject()) {
                        // Only the first key/value pair of each object is used, and non-primitive
                        // values are dropped. For example, [{"1":"SMS"},{"2":"Email"}] becomes
                        // {1=SMS, 2=Email} in that order; a repeated key keeps its first position
                        // but takes the later text.
                        Map.Entry<String, JsonElement> selectInfoEntry = infoElement.getAsJsonObject().entrySet().iterator().next();
                        if (selectInfoEntry.getValue().isJsonPrimitive()) {
                            data.challengeSelectInfo.put(selectInfoEntry.getKey(), selectInfoEntry.getValue().getAsString());
                        }
                    }
                }
            }

            if (jsonObject.get("challengeInfoTextIndicator") != null) {
                data.challengeInfoTextIndicatorValue = ProtocolTypeChecks.findEnumByValue(
                        ChallengeInfoTextIndicator.class, data.challengeInfoTextIndicator);
            }

            // A response without issuerImage leaves the static loader untouched, so
            // getIssuerImageData can return one built from an earlier response.
            JsonElement issuerImageElement = jsonObject.get("issuerImage");
            if (issuerImageElement != null) {
                // The first loader is kept unless this one is malformed; see the static field.
                ImageSetLoader issuerImageLoader = ImageSetLoader.create(issuerImageElement);
                if (issuerImageData == null || issuerImageLoader == null) {
                    issuerImageData = issuerImageLoader;
                }
            }

            JsonElement psImageElement = jsonObject.get("psImage");
            if (psImageElement != null) {
                ImageSetLoader psImageLoader = ImageSetLoader.create(psImageElement);
                if (psImageData == null || psImageLoader == null) {
                    psImageData = psImageLoader;
                }
            }

            JsonElement messageExtensionString = jsonObject.get("messageExtension");
            if (messageExtensionString != null && messageExtensionString.isJsonArray()) {
                Type listType = new TypeToken<List<ResponseField>>() {
                }.getType();
                // Gson's context turns the array into ResponseField objects; the entry that
                // UsdkUtils.findAidEntry returns, if any, becomes messageExtensionData.
                data.messageExtensionList = context.deserialize(messageExtensionString, listType);
                ResponseField oobData = UsdkUtils.findAidEntry(data.messageExtensionList);
                if (oobData != null) {
                    data.messageExtensionData = OobChallengeData.fromMessage(oobData);
                }
            }
            if (data.acsHtml != null) {
                try {
                    // A decoding exception is only logged and leaves the decoded field null, which
                    // checkFormat reports as acsHTML; the refresh HTML is handled the same way.
                    data.acsHtmlDecoded = CryptoUtils.base64Decode(data.acsHtml);
                } catch (Exception e) {
                    Log.d(TAG, "Can't make de-base64 for acsHtml", e);
                }
            }
            if (data.acsHtmlRefresh != null) {
                try {
                    data.acsHtmlRefreshDecoded = CryptoUtils.base64Decode(data.acsHtmlRefresh);
                } catch (Exception e) {
                    Log.d(TAG, "Can't make de-base64 for acsHtmlRefresh", e);
                }
            }
            return data;
        }
    }
}
