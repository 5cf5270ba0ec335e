/*
 * Turns an ACS response body into a typed message and checks its common header fields.
 * fromResponse chooses a path by content type: application/jose bodies are checked for URL-safe
 * base64, decrypted with the challenge bundle's keys and then parsed, while application/json
 * bodies are parsed directly. parse runs Gson with AcsMessageDeserializer, which reads messageType
 * first to pick ChallengeResponse, ErrorResponse or a plain AcsMessage and keeps the raw
 * JsonObject; parse then stores the raw JSON text. validate reads both raw forms and the content
 * type, so it expects a message built by fromResponse.
 */
package com.brirara.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * Base class for ACS response messages.
 */
class AcsMessage {
    private static final String logTag = "com.brirara.android.M";

    @SerializedName("messageType")
    @FormatValidation(inclusionType = FormatValidation.InclusionType.REQUIRED, minLength = 4, maxLength = 4)
    String messageTypeName;
    /**
     * Resolved from messageTypeName by the deserializer; stays null when the name is missing, is
     * not a primitive or matches no MessageType. Being transient, Gson never fills it on its own.
     */
    transient MessageType messageType;

    @SerializedName("messageVersion")
    @FormatValidation(inclusionType = FormatValidation.InclusionType.REQUIRED, regexp = "\\d{1,2}\\.\\d{1,2}\\.\\d{1,2}")
    String messageVersion;
    transient MessageVersion version;

    transient ContentType contentType;

    /**
     * Text that was actually parsed, which is the decrypted JSON for JOSE bodies; validate scans
     * it again for duplicate keys.
     */
    transient String rawJson;
    transient JsonObject rawObject;

    /**
     * Each message gets its own helper, so helper state is not shared between messages.
     */
    transient ResponseValidationHelper validator = new ResponseValidationHelper();

    static AcsMessage parse(String json) {
        AcsMessage msg = new GsonBuilder()
                .registerTypeAdapter(AcsMessage.class, new AcsMessageDeserializer())
                .registerTypeAdapter(ChallengeResponse.class, new ChallengeResponse.ChallengeResponseDeserializer())
                .registerTypeAdapter(ErrorResponse.class, new ErrorResponse.ErrorResponseDeserializer())
                .registerTypeAdapter(ResponseField.class, new ResponseField.ResponseFieldDeserializer())
                .create()
                .fromJson(json, AcsMessage.class);
        // Gson returns null for empty input; raising a syntax error here lets fromResponse report
        // it as a ResponseParseException like any other malformed body.
        if (msg == null) {
            throw new JsonSyntaxException("Empty response from ACS");
        }
        msg.rawJson = json;
        return msg;
    }

    static AcsMessage fromResponse(String response, String responseContentType, ChallengeBundle challengeBundle)
            throws DecryptionException, ResponseParseException {
        ContentType contentType = ContentType.parse(responseContentType);
        AcsMessage msg;

        // Only application/jose and application/json are accepted; a null or any other content
        // type ends in the final branch.
        if (contentType != null && "application".equals(contentType.getType())
                && "jose".equals(contentType.getSubtype())) {
            // The JOSE body must be URL-safe base64 before decryption is tried; otherwise a
            // DecryptionException is thrown without calling the decryptor.
            if (!CryptoUtils.isUrlSafe(response)) {
                String message = "Response from the ACS contains invalid symbols for base64 URL encoded string";
                Log.e(logTag, message);
                throw new DecryptionException(new Exception(message));
            }

            String responseJson;
            try {
                // Any failure here, including runtime errors from the bundle getters, becomes a
                // DecryptionException with the cause attached.
                responseJson = new JoseHelper().decryptWithSharedSecret(
                        response.getBytes(),
                        challengeBundle.getSdkEphemeralKey().getBytes(),
                        challengeBundle.getEncryptionData().getPrivateKey(),
                        "3DS_LOA_SDK_MSIG_020200_00790");
            } catch (Exception ex) {
                Log.d(logTag, "Can not decrypt response from ACS", ex);
                throw new DecryptionException(ex);
            }
            try {
                msg = parse(responseJson);
            } catch (JsonSyntaxException ex) {
                Log.d(logTag, "Can not parse as JSON response from ACS", ex);
                throw new ResponseParseException(ex);
            }
        } else if (contentType != null && "application".equals(contentType.getType())
                && "json".equals(contentType.getSubtype())) {
            try {
                msg = parse(response);
            } catch (JsonSyntaxException ex) {
                Log.d(logTag, "Can not parse as JSON response from ACS", ex);
                throw new ResponseParseException(ex);
            }
        } else {
            Log.d(logTag, "Unexpected content type was received in response from ACS: " + responseContentType);
            throw new ResponseParseException();
        }
        // Set after parsing so validate can tell a plain JSON body from a JOSE one.
        msg.contentType = contentType;
        return msg;
    }

    MessageType getMessageType() {
        return messageType;
    }

    /**
     * Checks run in a fixed order and the first failure wins. Example: messageVersion "2.2" fails
     * the regexp and gives INVALID_FORMAT_OF_ELEMENTS, while "2.2.1" passes it but is no
     * MessageVersion value, giving MESSAGE_VERSION_NOT_SUPPORTED with details "2.1.0,2.2.0,2.3.0".
     */
    ValidationResult validate(Context context, ChallengeBundle challengeBundle) {
        if (TextUtils.isEmpty(messageTypeName)) {
            return errorResult(Error.MESSAGE_NOT_RECOGNISED, context.getString(R.string.msg_invalid_formatted));
        }

        if (TextUtils.isEmpty(messageVersion)) {
            return errorResult(Error.REQUIRED_ELEMENT_MISSING, "messageVersion");
        }

        if (!validator.isValidElement(getClass(), "messageVersion", rawObject)) {
            return errorResult(Error.INVALID_FORMAT_OF_ELEMENTS, "messageVersion");
        }

        if (!MessageVersion.isSupported(messageVersion)) {
            return errorResult(Error.MESSAGE_VERSION_NOT_SUPPORTED, MessageVersion.getSupportedVersionsString());
        }

        if (!validator.isValidElement(getClass(), "messageType", rawObject)) {
            return errorResult(Error.INVALID_FORMAT_OF_ELEMENTS, "messageType");
        }

        // Reached when messageType passed the length check but names no MessageType, e.g. "ABCD".
        if (!TextUtils.isEmpty(messageTypeName) && messageType == null) {
            return errorResult(Error.MESSAGE_RECEIVED_INVALID, context.getString(R.string.msg_invalid_message_type));
        }

        if (!ProtocolTypeChecks.isResponseType(messageType)) {
            return errorResult(Error.VALID_MESSAGE_SENT_FROM_INAPPROPRIATE_COMPONENT, context.getString(R.string.msg_invalid_message_for_receiving_component));
        }

        // A CRes that arrived as plain JSON is reported as a decryption failure; only a CRes
        // received through the JOSE path gets past this point.
        if ("json".equals(contentType.getSubtype()) && messageType == MessageType.C_RES) {
            return errorResult(Error.DATA_DECRYPTION_FAILURE, context.getString(R.string.msg_can_not_decrypt_cres));
        }

        // Runs last, on the raw text, so only messages passing every earlier check are scanned for
        // duplicates.
        Set<String> duplicateKeys = validator.findDuplicateKeys(rawJson);

        if (duplicateKeys.isEmpty()) {
            return new ValidationResult();
        } else {
            return new ValidationResult(Error.DUPLICATE_DATA_ELEMENT, duplicateKeys);
        }
    }

    /**
     * Wraps one detail string into the single-element set that ValidationResult takes.
     */
    ValidationResult errorResult(Error error, String errorDetails) {
        Set<String> details = new HashSet<>();
        details.add(errorDetails);
        return new ValidationResult(error, details);
    }

    /**
     * Reads messageType before choosing the target class, because the concrete subclass decides
     * which fields Gson fills.
     */
    static class AcsMessageDeserializer implements JsonDeserializer<AcsMessage> {

        @Override
        public AcsMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jsonObject = json.getAsJsonObject();

            JsonElement messageTypeName = jsonObject.get("messageType");
            MessageType messageType = null;
            AcsMessage message = null;

            // A non-primitive messageType, such as an object or array, leaves messageType null and
            // falls through to the plain AcsMessage path.
            if (messageTypeName != null && messageTypeName.isJsonPrimitive()) {
                messageType = ProtocolTypeChecks.findEnumByValue(MessageType.class, messageTypeName.getAsString());
                if (messageType == MessageType.C_RES) {
                    message = context.deserialize(json, new TypeToken<ChallengeResponse>() {
                    }.getType());
                } else if (messageType == MessageType.ERROR) {
                    message = context.deserialize(json, new TypeToken<ErrorResponse>() {
                    }.getType());
                }
            }

            // Uses UsdkUtils' Gson instead of the context, which would route AcsMessage back into
            // this same deserializer.
            if (message == null) {
                message = UsdkUtils.getGson().fromJson(json.toString(), AcsMessage.class);
            }

            // Filled here because both fields are transient and no Gson path sets them.
            message.messageType = messageType;
            message.rawObject = jsonObject;
            return message;
        }
    }
}
