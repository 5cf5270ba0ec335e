package org.emvco.threeds.core.ui;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's LabelCustomization (not served by any registry): the
 * heading's text settings, on top of the info text settings.
 */
public class LabelCustomization extends Customization {
    private String headingTextColor;
    private String headingTextFontName;
    private int headingTextFontSize;

    public String d() {
        return headingTextColor;
    }

    public String f() {
        return headingTextFontName;
    }

    public int g() {
        return headingTextFontSize;
    }
}
