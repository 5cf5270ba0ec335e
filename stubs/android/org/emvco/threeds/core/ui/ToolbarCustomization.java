package org.emvco.threeds.core.ui;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's ToolbarCustomization (not served by any registry):
 * background color, cancel button text and header text of the challenge toolbar, on top of the
 * text settings.
 */
public class ToolbarCustomization extends Customization {
    private String backgroundColor;
    private String buttonText;
    private String headerText;

    public String d() {
        return backgroundColor;
    }

    public String f() {
        return buttonText;
    }

    public String g() {
        return headerText;
    }
}
