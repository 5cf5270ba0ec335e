package com.brirara.android;

/**
 * An ACS response that is not a protocol message: an unexpected content type or text that does
 * not parse as JSON.
 */
class ResponseParseException extends RuntimeException {
    ResponseParseException() {
        super("Response from the ACS can not be parsed");
    }

    ResponseParseException(Exception cause) {
        super(cause);
    }
}
