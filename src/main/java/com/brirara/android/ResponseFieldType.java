package com.brirara.android;

/**
 * The JSON type FormatValidation expects of a message element; COMPLEX accepts any.
 */
enum ResponseFieldType {
    STRING,
    UUID,
    NUMBER,
    BOOLEAN,
    ARRAY,
    OBJECT,
    COMPLEX
}
