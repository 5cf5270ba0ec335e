package com.brirara;

import com.nimbusds.jose.EncryptionMethod;

/**
 * The JWE content encryption the SDK uses (nimbus-jose-jwt's EncryptionMethod). DEFAULT is
 * A128GCM, which takes the 128-bit halves of the 256-bit key derived for the challenge messages.
 */
public enum ContentEncryptionMethod {
    DEFAULT(EncryptionMethod.A128GCM);

    private final EncryptionMethod method;

    ContentEncryptionMethod(EncryptionMethod method) {
        this.method = method;
    }

    EncryptionMethod toEncryptionMethod() {
        return method;
    }
}
