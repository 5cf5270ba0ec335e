package com.brirara;

import com.nimbusds.jose.KeyLengthException;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.jca.JWEJCAContext;

/**
 * Direct ("dir") JWE encrypter with a shared content key (nimbus-jose-jwt's DirectEncrypter).
 */
public class DirectJweEncrypter extends DirectEncrypter {
    public DirectJweEncrypter(byte[] contentKey) throws KeyLengthException {
        super(contentKey);
    }

    public JWEJCAContext getJcaContext() {
        return getJCAContext();
    }
}
