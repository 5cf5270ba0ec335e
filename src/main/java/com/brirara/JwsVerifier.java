package com.brirara;

import com.nimbusds.jose.JWSVerifier;

/**
 * A verifier of JWS signatures (nimbus-jose-jwt's JWSVerifier).
 */
public interface JwsVerifier extends JWSVerifier {
}
