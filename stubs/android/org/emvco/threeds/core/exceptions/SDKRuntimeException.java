package org.emvco.threeds.core.exceptions;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's SDKRuntimeException (not served by any registry): an
 * internal SDK error, with its error code.
 */
public class SDKRuntimeException extends RuntimeException {
    private final String errorCode;

    public SDKRuntimeException(String message, String errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
