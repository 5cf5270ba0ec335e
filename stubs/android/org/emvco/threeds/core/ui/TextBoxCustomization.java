package org.emvco.threeds.core.ui;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's TextBoxCustomization (not served by any registry):
 * border color, border width and corner radius of the answer field, on top of the text settings.
 */
public class TextBoxCustomization extends Customization {
    private String borderColor;
    private int borderWidth;
    private int cornerRadius;

    public String d() {
        return borderColor;
    }

    public int f() {
        return borderWidth;
    }

    public int g() {
        return cornerRadius;
    }
}
