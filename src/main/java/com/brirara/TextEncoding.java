package com.brirara;

import com.nimbusds.jose.util.StandardCharset;

/**
 * Text to bytes as the JOSE steps encode it: UTF-8.
 */
public final class TextEncoding {
    private TextEncoding() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharset.UTF_8);
    }
}
