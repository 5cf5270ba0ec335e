package com.brirara.android;

/**
 * A CRes whose acsCounterAtoS does not match the number of CRes messages seen.
 */
class InvalidStateException extends RuntimeException {
    InvalidStateException() {
        super("acsCounterAtoS does not match the expected counter");
    }
}
