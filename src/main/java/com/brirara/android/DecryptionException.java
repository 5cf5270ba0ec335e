package com.brirara.android;

/**
 * An ACS response that could not be decrypted.
 */
class DecryptionException extends RuntimeException {
    DecryptionException(Exception cause) {
        super(cause);
    }
}
