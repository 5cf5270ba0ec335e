package org.emvco.threeds.core.exceptions;

/**
 * Stand-in for the 3-D Secure SDK's ErrorResponseException (not served by any registry): a server
 * answered with an HTTP status other than 200; the message carries the status and the body.
 */
public class ErrorResponseException extends RuntimeException {
    public ErrorResponseException(int statusCode, String body) {
        super("HTTP " + statusCode + ": " + body);
    }
}
