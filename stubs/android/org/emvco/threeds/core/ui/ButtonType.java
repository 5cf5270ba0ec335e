package org.emvco.threeds.core.ui;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's ButtonType (not served by any registry): the challenge
 * screen buttons a ButtonCustomization can be set for.
 */
public enum ButtonType {
    SUBMIT, CONTINUE, RESEND, CANCEL
}
