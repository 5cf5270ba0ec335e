package com.brirara.android;

import java.io.Serializable;

/**
 * A transaction's ephemeral EC key pair as JWK JSON bytes; travels with the challenge bundle.
 */
final class JwkPair implements SdkKeyPair, Serializable {
    private final byte[] publicKeyJson;
    private final byte[] privateKey;

    JwkPair(byte[] publicKeyJson, byte[] privateKey) {
        this.publicKeyJson = publicKeyJson;
        this.privateKey = privateKey;
    }

    @Override
    public byte[] getPublicKeyJson() {
        return publicKeyJson;
    }

    @Override
    public byte[] getPrivateKey() {
        return privateKey;
    }
}
