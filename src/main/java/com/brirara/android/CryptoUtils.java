/*
 * Static helpers shared by the SDK: fixed-format decimals, Base64-to-UTF-8 decoding, lowercase hex
 * encoding, SHA-256 hex digests, emptiness and URL-safety checks, and a null-tolerant string
 * comparator.
 */
package com.brirara.android;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Locale;

final class CryptoUtils {
    static String formatDecimal(double d) {
        // Locale.US already gives a dot as the decimal separator, with three places: 1.23456
        // becomes "1.235".
        return String.format(Locale.US, "%.3f", d).replace(",", ".");
    }

    static String base64Decode(String encodedStr) {
        // Expects the URL-safe alphabet ('-' and '_') with no line breaks.
        return base64DecodeWithFlags(encodedStr, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    static String base64DecodeWithFlags(String encodedStr, int flags) {
        if (encodedStr == null) {
            throw new IllegalArgumentException("encodedStr should not be null");
        }
        byte[] decodedBytes = Base64.decode(encodedStr, flags);
        try {
            return new String(decodedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    static String toHex(byte[] bytes) {
        int count = bytes.length;
        StringBuilder sb = new StringBuilder(count * 2);
        for (int i = 0; i < count; ++i) {
            byte b = bytes[i];
            // Each byte becomes two lowercase hex digits, high nibble first. The 0x0f mask removes
            // sign extension, so byte -1 gives "ff" and not a negative value. The output is twice
            // as long as the input.
            sb.append(Integer.toHexString((b >> 4) & 0x0f));
            sb.append(Integer.toHexString((b & 0x0f)));
        }
        return sb.toString();
    }

    static String sha256Hex(byte[] bytes) {

        MessageDigest sha256;
        try {
            sha256 = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        sha256.reset();
        return toHex(sha256.digest(bytes));
    }

    static String sha256HexOfString(String s) {
        // getBytes uses the platform default charset, so non-ASCII text hashes according to that
        // charset.
        return sha256Hex(s.getBytes());
    }

    static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    static boolean isUrlSafe(String s) {
        // Returns false if any of '=', '+', '/', a newline or a space is present. s must not be
        // null.
        return !(s.contains("=") || s.contains("+") || s.contains("\n") || s.contains("/") || s.contains(" "));
    }

    static String nullToEmpty(String s) {
        return s != null ? s : "";
    }

    // Compares strings with null treated as empty
    @SuppressWarnings("NullableProblems")
    static final Comparator<String> KEY_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            return nullToEmpty(lhs).compareTo(nullToEmpty(rhs));
        }
    };
}
