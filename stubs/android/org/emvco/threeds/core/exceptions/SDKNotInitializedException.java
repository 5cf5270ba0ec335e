package org.emvco.threeds.core.exceptions;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's SDKNotInitializedException (not served by any
 * registry): thrown when the SDK is used before it is initialized.
 */
public class SDKNotInitializedException extends RuntimeException {
    public SDKNotInitializedException(String message, Throwable cause) {
        super(message, cause);
    }
}
