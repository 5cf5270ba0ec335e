/*
 * Holds one validation outcome. The no-argument constructor means valid, with no error or element
 * set. The two-argument form stays invalid, because valid starts false, and records both.
 */
package com.brirara.android;

import java.util.Set;

final class ValidationResult {

    private boolean valid = false;
    private Set<String> invalidElements;
    private Error error;

    ValidationResult() {
        valid = true;
    }

    ValidationResult(Error errorReason, Set<String> badFields) {
        this.error = errorReason;
        this.invalidElements = badFields;
    }

    Error getError() {
        return error;
    }

    Set<String> getInvalidElements() {
        return invalidElements;
    }

    boolean isValid() {
        return valid;
    }
}
