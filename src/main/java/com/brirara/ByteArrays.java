package com.brirara;

import com.nimbusds.jose.util.ByteUtils;

/**
 * Byte array helpers (nimbus-jose-jwt's ByteUtils).
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /**
     * A copy of length bytes starting at offset.
     */
    public static byte[] slice(byte[] bytes, int offset, int length) {
        return ByteUtils.subArray(bytes, offset, length);
    }
}
