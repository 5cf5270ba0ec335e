package com.brirara.android;

import java.util.Locale;

/**
 * The type and subtype of a Content-Type header value such as "application/jose; charset=UTF-8",
 * lower-cased; the parameters are left out.
 */
final class ContentType {
    private final String type;
    private final String subtype;

    private ContentType(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    /**
     * Null for a null, empty or malformed value.
     */
    static ContentType parse(String value) {
        if (value == null) {
            return null;
        }
        String mediaType = value.split(";", 2)[0].trim().toLowerCase(Locale.US);
        int slash = mediaType.indexOf('/');
        if (slash <= 0 || slash == mediaType.length() - 1) {
            return null;
        }
        return new ContentType(mediaType.substring(0, slash).trim(), mediaType.substring(slash + 1).trim());
    }

    String getType() {
        return type;
    }

    String getSubtype() {
        return subtype;
    }
}
