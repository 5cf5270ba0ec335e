/*
 * Turns text into a compact string: the UTF-8 bytes are DEFLATE-compressed and then
 * Base64url-encoded, so the result holds only URL-safe characters.
 */
package com.brirara;

import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.DeflateUtils;
import com.nimbusds.jose.util.StandardCharset;

import java.io.IOException;

/**
 * Compresses text for a message extension: DEFLATE (nimbus-jose-jwt's DeflateUtils), then
 * Base64url.
 */
public final class DataCompressor {
    private DataCompressor() {
    }

    public static String compress(String text) {
        try {
            return Base64URL.encode(DeflateUtils.compress(text.getBytes(StandardCharset.UTF_8))).toString();
        } catch (IOException e) {
            // An IOException from compression is rethrown unchecked, so compress declares no
            // checked exceptions to its callers.
            throw new IllegalStateException("Can not compress data", e);
        }
    }
}
