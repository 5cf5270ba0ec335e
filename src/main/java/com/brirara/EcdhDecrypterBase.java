package com.brirara;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.crypto.ECDHEncrypter;
import com.nimbusds.jose.crypto.impl.AAD;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDHCryptoProvider;
import com.nimbusds.jose.jca.JWEJCAContext;
import com.nimbusds.jose.jwk.Curve;

import java.util.Set;

import javax.crypto.SecretKey;

/**
 * ECDH-ES key agreement for a JWE (the agreement with the SDK's own ephemeral key, already named
 * in the header's epk). A subclass gives the shared secret and the Concat KDF; the content
 * encryption is nimbus-jose-jwt's ECDH provider.
 */
public abstract class EcdhDecrypterBase implements JWEEncrypter {
    private final Agreement agreement;

    protected EcdhDecrypterBase(EcJwk sdkKey) throws CryptoException {
        try {
            agreement = new Agreement(sdkKey.getCurve());
        } catch (JOSEException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /**
     * Encrypts clearText for the given header; an implementation derives the shared secret and
     * hands it to decryptWithSharedSecret.
     */
    public abstract JWECryptoParts decrypt(JWEHeader header, byte[] clearText) throws JOSEException;

    protected abstract ConcatKdf getKdf();

    /**
     * Derives the content key from the shared secret with getKdf() and encrypts clearText. A null
     * aad means the header's own additional authenticated data.
     */
    protected JWECryptoParts decryptWithSharedSecret(JWEHeader header, SecretKey sharedSecret, byte[] clearText, byte[] aad)
            throws JOSEException {
        return agreement.encryptWithSharedSecret(header, sharedSecret, clearText, aad != null ? aad : AAD.compute(header));
    }

    @Override
    public JWECryptoParts encrypt(JWEHeader header, byte[] clearText, byte[] aad) throws JOSEException {
        return decrypt(header, clearText);
    }

    @Override
    public Set<JWEAlgorithm> supportedJWEAlgorithms() {
        return agreement.supportedJWEAlgorithms();
    }

    @Override
    public Set<EncryptionMethod> supportedEncryptionMethods() {
        return agreement.supportedEncryptionMethods();
    }

    @Override
    public JWEJCAContext getJCAContext() {
        return agreement.getJCAContext();
    }

    public JWEJCAContext getJcaContext() {
        return getJCAContext();
    }

    private final class Agreement extends ECDHCryptoProvider {
        Agreement(Curve curve) throws JOSEException {
            super(curve, null);
        }

        @Override
        public Set<Curve> supportedEllipticCurves() {
            return ECDHEncrypter.SUPPORTED_ELLIPTIC_CURVES;
        }

        /**
         * nimbus calls the 7-part deriveKey; it is handed to the subclass's Concat KDF.
         */
        @Override
        protected ConcatKDF getConcatKDF() {
            final ConcatKdf kdf = getKdf();
            return new ConcatKDF(kdf.getHashAlgorithm()) {
                @Override
                public SecretKey deriveKey(SecretKey sharedSecret, int keyLengthBits, byte[] algId, byte[] partyUInfo,
                                           byte[] partyVInfo, byte[] suppPubInfo, byte[] suppPrivInfo) throws JOSEException {
                    return kdf.deriveKeyFromInfo(sharedSecret, keyLengthBits, algId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo);
                }
            };
        }

        JWECryptoParts encryptWithSharedSecret(JWEHeader header, SecretKey sharedSecret, byte[] clearText, byte[] aad)
                throws JOSEException {
            return encryptWithZ(header, sharedSecret, clearText, aad);
        }
    }
}
