package com.brirara;

import com.nimbusds.jose.JOSEException;

/**
 * A failure of the SDK's JOSE and key-derivation steps; a JOSEException, so it passes through
 * nimbus-jose-jwt's encrypters and decrypters unchanged.
 */
public class CryptoException extends JOSEException {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
