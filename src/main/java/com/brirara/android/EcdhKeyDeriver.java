/*
 * Decrypts the content-encryption key of a JWE using ECDH between the ACS public key and the SDK's
 * own EC key pair. The constructor fixes the Concat KDF parameters, and getKdf hands out that
 * configured deriver. decrypt computes the shared secret and passes it to the base class's
 * decryptWithSharedSecret.
 */
package com.brirara.android;

import com.brirara.ConcatKdf;
import com.brirara.CryptoException;
import com.brirara.EcJwk;
import com.brirara.EcdhDecrypterBase;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.crypto.impl.ECDH;

import java.security.interfaces.ECPublicKey;

class EcdhKeyDeriver extends EcdhDecrypterBase {
    private final ConcatKdfDeriver kdf;
    private final EcJwk sdkKeys;
    private final ECPublicKey acsPublicKey;

    EcdhKeyDeriver(EcJwk sdkKeys, ECPublicKey acsPublicKey, String transactionId) throws CryptoException {
        super(sdkKeys);

        this.sdkKeys = sdkKeys;
        this.acsPublicKey = acsPublicKey;

        kdf = new ConcatKdfDeriver("SHA-256");
        kdf.setKeyBits(128);
        kdf.setApuInfo(ConcatKdf.encodePartyUInfo(null));
        kdf.setAlgId(ConcatKdf.encodeAlgorithmId(null));
        // The transaction id goes into party V info as bytes in the platform default charset, so
        // it must be non-null.
        kdf.setApvInfo(ConcatKdf.encodePartyVInfo(transactionId.getBytes()));
        kdf.setSuppPubInfo(ConcatKdf.encodeSuppPubInfo(256));
        kdf.setSuppPrivInfo(ConcatKdf.encodeSuppPrivInfo());
    }

    @Override
    public JWECryptoParts decrypt(JWEHeader header, byte[] encryptedKey) throws JOSEException {
        return decryptWithSharedSecret(header, ECDH.deriveSharedSecret(acsPublicKey, sdkKeys.toEcPrivateKey(), getJcaContext().getProvider()), encryptedKey, null);
    }

    @Override
    protected ConcatKdf getKdf() {
        return kdf;
    }
}
