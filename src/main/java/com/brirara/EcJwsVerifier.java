/*
 * Gives an ECDSA JWS verifier the SDK's JwsVerifier type, so it can stand wherever the SDK expects
 * one.
 */
package com.brirara;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.ECDSAVerifier;

import java.security.interfaces.ECPublicKey;

/**
 * ECDSA JWS verifier (nimbus-jose-jwt's ECDSAVerifier).
 */
public class EcJwsVerifier extends ECDSAVerifier implements JwsVerifier {
    public EcJwsVerifier(ECPublicKey publicKey) throws JOSEException {
        super(publicKey);
    }
}
