package com.brirara;

import com.nimbusds.jose.KeyLengthException;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.jca.JWEJCAContext;

/**
 * Direct ("dir") JWE decrypter with a shared content key (nimbus-jose-jwt's DirectDecrypter).
 */
public class DirectJweDecrypter extends DirectDecrypter {
    public DirectJweDecrypter(byte[] contentKey) throws KeyLengthException {
        super(contentKey);
    }

    public JWEJCAContext getJcaContext() {
        return getJCAContext();
    }
}
