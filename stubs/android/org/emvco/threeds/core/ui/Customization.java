package org.emvco.threeds.core.ui;

import java.io.Serializable;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's Customization (not served by any registry): the text
 * settings every UI element customization shares.
 */
public class Customization implements Serializable {
    private String textColor;
    private String textFontName;
    private int textFontSize;

    /** Text color, in a form Color.parseColor reads (for example #RRGGBB). */
    public String a() {
        return textColor;
    }

    /** Font name: a system font or a path under assets. */
    public String b() {
        return textFontName;
    }

    /** Font size in sp; 0 leaves the size as it is. */
    public int c() {
        return textFontSize;
    }
}
