package com.brirara;

import com.nimbusds.jose.JWEAlgorithm;

/**
 * The JWE key management algorithms the SDK uses (nimbus-jose-jwt's JWEAlgorithm): RSA-OAEP-256
 * and ECDH-ES for the device information, direct for the challenge messages.
 */
public enum KeyAlgorithm {
    RSA(JWEAlgorithm.RSA_OAEP_256),
    ECDH_ES(JWEAlgorithm.ECDH_ES),
    DIR(JWEAlgorithm.DIR);

    private final JWEAlgorithm algorithm;

    KeyAlgorithm(JWEAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    JWEAlgorithm toJweAlgorithm() {
        return algorithm;
    }
}
