/*
 * Derives a secret key with the ConcatKdf base, using a digest algorithm plus a key length and
 * other-info parts configured through setters before derivation. deriveKeyFromInfo composes the
 * other-info from the stored parts and derives keyBits bits from the shared secret.
 */
package com.brirara.android;

import com.brirara.ConcatKdf;
import com.brirara.CryptoException;

import javax.crypto.SecretKey;

class ConcatKdfDeriver extends ConcatKdf {
    private int keyBits;
    private byte[] apuInfo;
    private byte[] algId;
    private byte[] apvInfo;
    private byte[] suppPubInfo;
    private byte[] suppPrivInfo;

    public ConcatKdfDeriver(String digestAlg) {
        super(digestAlg);
    }

    @Override
    public SecretKey deriveKeyFromInfo(SecretKey sharedSecretKey, int intentForKeyLen,
                           byte[] ccApuInfo, byte[] ccApvInfo, byte[] ccAlgId, byte[] ccSuppPubInfo, byte[] ccSuppPrivInfo)
            throws CryptoException {
        // Built from the fields set through the setters, in the order apu, algId, apv, suppPub,
        // suppPriv; any setter not called leaves its part null.
        byte[] otherInfo = ConcatKdf.composeOtherInfo(apuInfo, algId, apvInfo, suppPubInfo, suppPrivInfo);
        return deriveKey(sharedSecretKey, keyBits, otherInfo);
    }

    public void setKeyBits(int keyBits) {
        this.keyBits = keyBits;
    }

    public void setApuInfo(byte[] apuInfo) {
        this.apuInfo = apuInfo;
    }

    public void setAlgId(byte[] algId) {
        this.algId = algId;
    }

    public void setApvInfo(byte[] apvInfo) {
        this.apvInfo = apvInfo;
    }

    public void setSuppPrivInfo(byte[] suppPrivInfo) {
        this.suppPrivInfo = suppPrivInfo;
    }

    public void setSuppPubInfo(byte[] suppPubInfo) {
        this.suppPubInfo = suppPubInfo;
    }

}
