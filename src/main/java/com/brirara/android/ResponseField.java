/*
 * Represents one response field with a name, an id, a criticality flag and a data map. It supplies
 * a Gson deserializer that copies each property only when its JSON type is right. Values of the
 * wrong type are left null rather than causing a failure, and isIncomplete then reports the field
 * as unusable.
 */
package com.brirara.android;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

final class ResponseField {
    @SerializedName("criticalityIndicator")
    @FormatValidation(type = ResponseFieldType.BOOLEAN, minLength = 4, maxLength = 5)
    private Boolean criticalityIndicator;

    @SerializedName("data")
    @FormatValidation(type = ResponseFieldType.OBJECT, minLength = 1, maxLength = 8059)
    private Map<String, Object> data;

    @SerializedName("name")
    @FormatValidation(minLength = 1, maxLength = 64)
    private String fieldName;

    @SerializedName("id")
    @FormatValidation(minLength = 1, maxLength = 64)
    private String fieldId;

    public Boolean getCriticalityIndicator() {
        return criticalityIndicator;
    }

    public void setCriticalityIndicator(Boolean criticalityIndicator) {
        this.criticalityIndicator = criticalityIndicator;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldId() {
        return fieldId;
    }

    /**
     * True when either string is null or empty, or when the flag or the data map is missing. For
     * example, an id given as a number leaves fieldId null, so this returns true.
     */
    boolean isIncomplete() {
        return TextUtils.isEmpty(fieldName) || TextUtils.isEmpty(fieldId) || criticalityIndicator == null || data == null;
    }

    static class ResponseFieldDeserializer implements JsonDeserializer<ResponseField> {
        @Override
        public ResponseField deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            ResponseField responseField = new ResponseField();
            // The input must be a JSON object; getAsJsonObject throws IllegalStateException
            // otherwise.
            JsonObject responseFieldObj = json.getAsJsonObject();

            {
                JsonElement element = responseFieldObj.get("name");

                // Only a JSON string is accepted, so a numeric or boolean name stays null.
                if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                    responseField.fieldName = element.getAsString();
                }
            }

            {
                JsonElement element = responseFieldObj.get("id");

                if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                    responseField.fieldId = element.getAsString();
                }
            }

            {
                JsonElement element = responseFieldObj.get("criticalityIndicator");

                // Requires a real JSON boolean; the strings "true" or "false" are ignored.
                if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean()) {
                    responseField.criticalityIndicator = element.getAsBoolean();
                }
            }

            {
                JsonElement element = responseFieldObj.get("data");

                // data must be a JSON object; an array or a primitive leaves it null. The context
                // converts the object and its nested values into the map.
                if (element != null && element.isJsonObject()) {
                    responseField.data = context.deserialize(element, new TypeToken<Map<String, Object>>(){}.getType());
                }
            }

            // Missing or mistyped properties never throw here; they are left null for isIncomplete
            // to detect.
            return responseField;
        }
    }
}
