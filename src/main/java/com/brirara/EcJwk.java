/*
 * Wraps a nimbus ECKey so callers get JCA public and private keys, a public-only copy and the
 * curve, with each JOSEException from a conversion turned into CryptoException; the nested Builder
 * assembles a key from a curve, a public key and an optional private key.
 */
package com.brirara;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

/**
 * An elliptic-curve JWK, public or with its private part; a nimbus-jose-jwt ECKey inside.
 */
public final class EcJwk extends Jwk {
    /**
     * The wrapped key; nothing here changes it, so every method reads the same key.
     */
    private final ECKey key;

    EcJwk(ECKey key) {
        this.key = key;
    }

    public ECPublicKey toEcPublicKey() throws CryptoException {
        try {
            return key.toECPublicKey();
        } catch (JOSEException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /**
     * Throws CryptoException when the key has no private part.
     */
    public ECPrivateKey toEcPrivateKey() throws CryptoException {
        try {
            ECPrivateKey privateKey = key.toECPrivateKey();
            // This throw is inside the try, and CryptoException is a JOSEException, so the catch
            // below wraps it once more with the same message.
            if (privateKey == null) {
                throw new CryptoException("The EC JWK has no private part", null);
            }
            return privateKey;
        } catch (JOSEException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /**
     * The same key without its private part.
     */
    public EcJwk toPublicJwk() {
        // Returns a new wrapper; this one, private part included, is left as it is.
        return new EcJwk(key.toPublicJWK());
    }

    Curve getCurve() {
        return key.getCurve();
    }

    @Override
    JWK toJwk() {
        return key;
    }

    public static final class Builder {
        private final ECKey.Builder builder;

        public Builder(EcCurve curve, ECPublicKey publicKey) {
            builder = new ECKey.Builder(curve.toCurve(), publicKey);
        }

        public Builder privateKey(ECPrivateKey privateKey) {
            builder.privateKey(privateKey);
            return this;
        }

        public EcJwk build() {
            return new EcJwk(builder.build());
        }
    }
}
