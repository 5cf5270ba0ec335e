package org.emvco.threeds.core.exceptions;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's SDKAlreadyInitializedException (not served by any
 * registry): thrown when the SDK is initialized a second time.
 */
public class SDKAlreadyInitializedException extends RuntimeException {
    public SDKAlreadyInitializedException(String message, Throwable cause) {
        super(message, cause);
    }
}
