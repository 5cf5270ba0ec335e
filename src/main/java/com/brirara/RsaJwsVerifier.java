/*
 * Gives an RSA signature verifier the SDK's JwsVerifier type, built from the signer's RSA public
 * key.
 */
package com.brirara;

import com.nimbusds.jose.crypto.RSASSAVerifier;

import java.security.interfaces.RSAPublicKey;

/**
 * RSA JWS verifier (nimbus-jose-jwt's RSASSAVerifier).
 */
public class RsaJwsVerifier extends RSASSAVerifier implements JwsVerifier {
    public RsaJwsVerifier(RSAPublicKey publicKey) {
        super(publicKey);
    }
}
