package com.brirara;

import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jca.JWEJCAContext;

import java.security.interfaces.RSAPublicKey;

/**
 * RSA JWE encrypter for the directory server's public key (nimbus-jose-jwt's RSAEncrypter).
 */
public class RsaJweEncrypter extends RSAEncrypter {
    public RsaJweEncrypter(RSAPublicKey publicKey) {
        super(publicKey);
    }

    public JWEJCAContext getJcaContext() {
        return getJCAContext();
    }
}
