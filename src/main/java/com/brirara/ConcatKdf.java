package com.brirara;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.ConcatKDF;

import javax.crypto.SecretKey;

/**
 * Concat KDF (NIST SP 800-56A) with the encodings of its other-info parts; the derivation is
 * nimbus-jose-jwt's ConcatKDF. Subclasses may override deriveKeyFromInfo to build the other info
 * themselves.
 */
public class ConcatKdf {
    private final ConcatKDF kdf;

    public ConcatKdf(String digestAlg) {
        kdf = new ConcatKDF(digestAlg);
    }

    public String getHashAlgorithm() {
        return kdf.getHashAlgorithm();
    }

    public SecretKey deriveKey(SecretKey sharedSecret, int keyLengthBits, byte[] otherInfo) throws CryptoException {
        try {
            return kdf.deriveKey(sharedSecret, keyLengthBits, otherInfo);
        } catch (JOSEException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /**
     * The other-info parts in Concat KDF order, each already encoded; goes through
     * deriveKeyFromInfo.
     */
    public SecretKey deriveKey(SecretKey sharedSecret, int keyLengthBits, byte[] algId, byte[] partyUInfo,
                               byte[] partyVInfo, byte[] suppPubInfo, byte[] suppPrivInfo) throws CryptoException {
        return deriveKeyFromInfo(sharedSecret, keyLengthBits, algId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo);
    }

    /**
     * Joins the parts in the order given and derives keyLengthBits bits.
     */
    public SecretKey deriveKeyFromInfo(SecretKey sharedSecret, int keyLengthBits, byte[] algId, byte[] partyUInfo,
                                       byte[] partyVInfo, byte[] suppPubInfo, byte[] suppPrivInfo) throws CryptoException {
        return deriveKey(sharedSecret, keyLengthBits, composeOtherInfo(algId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo));
    }

    public static byte[] composeOtherInfo(byte[] algId, byte[] partyUInfo, byte[] partyVInfo,
                                          byte[] suppPubInfo, byte[] suppPrivInfo) {
        return ConcatKDF.composeOtherInfo(algId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo);
    }

    /**
     * The data as it is, without a length prefix; null gives no bytes.
     */
    public static byte[] encodeData(byte[] data) {
        return data != null ? data : new byte[0];
    }

    /**
     * A 32-bit big-endian length followed by the data; null counts as no data.
     */
    public static byte[] encodeDataWithLength(byte[] data) {
        return ConcatKDF.encodeDataWithLength(data);
    }

    public static byte[] encodeIntData(int value) {
        return ConcatKDF.encodeIntData(value);
    }

    public static byte[] encodeNoData() {
        return ConcatKDF.encodeNoData();
    }

    public static byte[] encodeAlgorithmId(byte[] algId) {
        return encodeDataWithLength(algId);
    }

    public static byte[] encodePartyUInfo(byte[] partyUInfo) {
        return encodeDataWithLength(partyUInfo);
    }

    public static byte[] encodePartyVInfo(byte[] partyVInfo) {
        return encodeDataWithLength(partyVInfo);
    }

    public static byte[] encodeSuppPubInfo(int keyLengthBits) {
        return encodeIntData(keyLengthBits);
    }

    public static byte[] encodeSuppPrivInfo() {
        return encodeNoData();
    }
}
