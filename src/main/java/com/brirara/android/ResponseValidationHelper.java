/*
 * Checks JSON response elements against the FormatValidation rules on a class's fields and finds
 * duplicate keys in raw JSON. Rules are gathered by reflection over the class and its
 * superclasses, matched to JSON keys through each field's @SerializedName, and tested for type,
 * pattern and length. isValidElement checks one named element and stops at the first failure,
 * while findInvalidFormatFields collects every failing name. checkRequired and getMissingElements
 * share one set that lives as long as the helper.
 */
package com.brirara.android;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ResponseValidationHelper {
    /**
     * Collects names passed to checkRequired with empty values; it is never cleared, so names pile
     * up across calls on the same instance.
     */
    private Set<String> emptyFieldNames = new HashSet<>();

    /**
     * Recurses into the superclass first, so inherited fields come before the class's own;
     * recursion ends when getSuperclass returns null.
     */
    private List<Field> collectFields(Class clazz, List<Field> fields) {
        Class parent = clazz.getSuperclass();
        if (parent != null) {
            collectFields(parent, fields);
        }

        fields.addAll(Arrays.asList(clazz.getDeclaredFields()));

        return fields;
    }

    /**
     * String primitives come back unquoted and other elements as JSON text; e.g. "abc" gives abc,
     * 12 gives 12, and an array gives [1,2].
     */
    private String asText(JsonElement jsonElement) {
        if (jsonElement.isJsonPrimitive()) {
            return jsonElement.getAsString();
        } else {
            return jsonElement.toString();
        }
    }

    /**
     * False when the key is absent; true only when it is present and holds JSON null or text that
     * serializes as empty.
     */
    private boolean isNullOrEmpty(JsonObject jsonObject, String fieldName) {
        return jsonObject.has(fieldName) &&
                (jsonObject.get(fieldName).isJsonNull()
                        || TextUtils.isEmpty(jsonObject.get(fieldName).toString()));
    }

    /**
     * The round trip rejects non-canonical forms: uppercase hex or shortened groups still parse,
     * but UUID.toString yields lowercase, full-width text that no longer equals the input.
     */
    private boolean isUuid(String value) {
        try {
            return UUID.fromString(value).toString().equals(value);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * STRING and UUID need a JSON string, and UUID also needs a canonical one; COMPLEX accepts any
     * element, and any other type accepts none.
     */
    private boolean matchesType(JsonElement element, FormatValidation annotation) {
        if (annotation.type() == ResponseFieldType.STRING || annotation.type() == ResponseFieldType.UUID) {
            return element.isJsonPrimitive()
                    && element.getAsJsonPrimitive().isString()
                    && (annotation.type() != ResponseFieldType.UUID || isUuid(element.getAsString()));
        } else if (annotation.type() == ResponseFieldType.NUMBER) {
            return element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber();
        } else if (annotation.type() == ResponseFieldType.BOOLEAN) {
            return element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean();
        } else if (annotation.type() == ResponseFieldType.ARRAY) {
            return element.isJsonArray();
        } else if (annotation.type() == ResponseFieldType.OBJECT) {
            return element.isJsonObject();
        } else {
            return annotation.type() == ResponseFieldType.COMPLEX;
        }
    }

    private boolean isOptionalPresent(FormatValidation annotation, JsonElement element) {
        return annotation.inclusionType() != FormatValidation.InclusionType.REQUIRED && element != null;
    }

    /**
     * String primitives are tested unquoted, so "" counts as not present; other elements are
     * tested by their JSON text.
     */
    private boolean isRequiredPresent(FormatValidation annotation, JsonElement element) {
        return annotation.inclusionType() == FormatValidation.InclusionType.REQUIRED
                && element != null
                && !TextUtils.isEmpty(
                element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() ? element.getAsString() : element.toString());
    }

    /**
     * String.matches needs the whole text to match, not just part of it; an empty pattern skips
     * the check.
     */
    private boolean matchesRegexp(JsonElement element, FormatValidation annotation) {
        String regexp = annotation.regexp();

        return regexp.equals("") || asText(element).matches(regexp);
    }

    /**
     * A fresh adapter per call collects duplicates as a side effect of parsing; the parsed map
     * itself is discarded.
     */
    Set<String> findDuplicateKeys(String json) {
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        DuplicateKeyAdapter adapter = new DuplicateKeyAdapter();
        new GsonBuilder()
                .registerTypeAdapter(type, adapter)
                .create()
                .fromJson(json, type);
        return adapter.duplicates;
    }

    /**
     * A null or empty value adds the name; repeated names collapse in the set.
     */
    void checkRequired(String elementName, String value) {
        if (TextUtils.isEmpty(value)) {
            emptyFieldNames.add(elementName);
        }
    }

    List<Field> getAllFields(Class clazz) {
        return collectFields(clazz, new ArrayList<>());
    }

    Set<String> getMissingElements() {
        return emptyFieldNames;
    }

    /**
     * Both bounds are inclusive; with the defaults -1 and Integer.MAX_VALUE every length passes.
     */
    boolean inRange(int actual, int min, int max) {
        return actual >= min && actual <= max;
    }

    /**
     * Symbols count UTF-16 chars, while bytes count the default-charset encoding, which is UTF-8
     * on Android; e.g. "é" is 1 symbol but 2 bytes. Strings are measured without quotes, through
     * asText.
     */
    boolean hasValidLength(JsonElement value, FormatValidation annotation) {
        String valueStr = asText(value);
        int actualLength;

        if (annotation.units() == FormatValidation.Units.symbols) {
            actualLength = valueStr.length();
        } else {
            actualLength = valueStr.getBytes().length;
        }

        return inRange(actualLength, annotation.minLength(), annotation.maxLength());
    }

    boolean isValidElement(Class clazz, String elementName, JsonObject jsonObject) {
        boolean isValid = true;
        for (Field field : getAllFields(clazz)) {
            field.setAccessible(true);
            FormatValidation annotation = field.getAnnotation(FormatValidation.class);
            if (annotation != null) {
                String fieldName = field.getAnnotation(SerializedName.class).value();

                if (!fieldName.equals(elementName)) {
                    continue;
                }

                if ((annotation.inclusionType() == FormatValidation.InclusionType.OPTIONAL
                        || annotation.inclusionType() == FormatValidation.InclusionType.CONDITIONAL)
                        && isNullOrEmpty(jsonObject, fieldName)) {
                    return false;
                }

                JsonElement element = jsonObject.get(fieldName);

                if (element != null) {
                    if (!matchesType(element, annotation)
                            || !matchesRegexp(element, annotation)
                            || !hasValidLength(element, annotation)
                    ) {
                        return false;
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Unlike isValidElement, this checks only type and length, not the pattern, and keeps going so
     * that every failing name is reported. Required elements that are missing or empty are skipped
     * here.
     */
    Set<String> findInvalidFormatFields(Class clazz, JsonObject jsonObject) {
        Set<String> invalidElements = new HashSet<>();

        for (Field field : getAllFields(clazz)) {
            field.setAccessible(true);
            FormatValidation annotation = field.getAnnotation(FormatValidation.class);
            if (annotation != null) {
                String fieldName = field.getAnnotation(SerializedName.class).value();
                JsonElement element = jsonObject.get(fieldName);
                if ((isOptionalPresent(annotation, element) || isRequiredPresent(annotation, element))
                        && (!matchesType(element, annotation) || !hasValidLength(element, annotation))) {
                    invalidElements.add(fieldName);
                }
            }
        }

        return invalidElements;
    }

    /**
     * Parses only to record keys that appear more than once at the same object level; values are
     * skipped, and the maps hold placeholders.
     */
    private class DuplicateKeyAdapter extends TypeAdapter<Map<String, Object>> {
        Set<String> duplicates = new HashSet<>();

        @Override
        public void write(JsonWriter out, Map<String, Object> value) {
            // We don't need to serialize
        }

        /**
         * Records the key when this map has already seen it, so a third occurrence is also caught,
         * but the set keeps each name once.
         */
        private void putAndCheck(Map<String, Object> map, String key) {
            if (map.containsKey(key)) {
                duplicates.add(key);
            }
            map.put(key, "");
        }

        @Override
        public Map<String, Object> read(JsonReader in) throws IOException {
            Map<String, Object> map = new HashMap<>();

            in.beginObject();
            while (in.hasNext()) {
                String key = in.nextName();
                putAndCheck(map, key);
                // Each messageExtension entry gets its own map, so the same key in two different
                // entries is not a duplicate; other nested objects are not inspected.
                if (key.equals("messageExtension")) {
                    try {
                        in.beginArray();
                        while (in.hasNext()) {
                            Map<String, Object> messageExtension = new HashMap<>();
                            in.beginObject();
                            while (in.hasNext()) {
                                putAndCheck(messageExtension, in.nextName());
                                // Skipping values as we need only keys to check them
                                in.skipValue();
                            }
                            in.endObject();
                        }
                        in.endArray();
                    } catch (IllegalStateException ex) {
                        in.skipValue();
                    }
                } else {
                    // Skipping values as we need only keys to check them
                    in.skipValue();
                }
            }
            in.endObject();

            return map;
        }
    }
}
