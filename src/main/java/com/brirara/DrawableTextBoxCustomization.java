package com.brirara;

import org.emvco.threeds.core.ui.TextBoxCustomization;

/**
 * A text box customization that may name a drawable resource for the background; a non-zero ID
 * wins over the border and corner settings.
 */
public class DrawableTextBoxCustomization extends TextBoxCustomization {
    private int backgroundDrawableId;

    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }
}
