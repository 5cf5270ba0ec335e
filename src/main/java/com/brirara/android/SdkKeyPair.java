package com.brirara.android;

/**
 * The SDK's ephemeral key pair of one transaction, as JWK JSON bytes: the public key that goes to
 * the 3DS Server and the private key (with its public part) for the key agreements.
 */
interface SdkKeyPair {
    byte[] getPublicKeyJson();

    byte[] getPrivateKey();
}
