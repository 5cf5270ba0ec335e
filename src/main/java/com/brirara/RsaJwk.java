/*
 * Wraps a nimbus RSAKey, yielding its JCA public key and handing the key itself to Jwk for JSON
 * output.
 */
package com.brirara;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.RSAKey;

import java.security.interfaces.RSAPublicKey;

/**
 * An RSA JWK; a nimbus-jose-jwt RSAKey inside.
 */
public final class RsaJwk extends Jwk {
    private final RSAKey key;

    RsaJwk(RSAKey key) {
        this.key = key;
    }

    /**
     * A JOSEException from the conversion comes back as CryptoException, keeping its message and
     * cause.
     */
    public RSAPublicKey toRsaPublicKey() throws CryptoException {
        try {
            return key.toRSAPublicKey();
        } catch (JOSEException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    @Override
    JWK toJwk() {
        return key;
    }
}
