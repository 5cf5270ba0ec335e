package org.emvco.threeds.core;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's Warning (not served by any registry): a security
 * warning found on the device, with its ID, message and severity.
 */
public class Warning {
    private final String id;
    private final String message;
    private final Severity severity;

    public Warning(String id, String message, Severity severity) {
        this.id = id;
        this.message = message;
        this.severity = severity;
    }

    /** The warning ID, for example SW01. */
    public String a() {
        return id;
    }

    public enum Severity {
        MEDIUM, HIGH
    }
}
