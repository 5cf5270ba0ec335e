package org.emvco.threeds.core.ui;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's ButtonCustomization (not served by any registry):
 * background color and corner radius of a button, on top of the text settings.
 */
public class ButtonCustomization extends Customization {
    private String backgroundColor;
    private int cornerRadius;

    public String d() {
        return backgroundColor;
    }

    public int f() {
        return cornerRadius;
    }
}
