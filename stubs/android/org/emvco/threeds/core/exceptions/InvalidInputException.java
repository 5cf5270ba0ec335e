package org.emvco.threeds.core.exceptions;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's InvalidInputException (not served by any registry):
 * thrown when a parameter passed to the SDK is invalid.
 */
public class InvalidInputException extends RuntimeException {
    public InvalidInputException(String message) {
        super(message);
    }

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
