package com.brirara;

import org.emvco.threeds.core.ui.ButtonCustomization;

/**
 * A button customization that may name a drawable resource for the background; a non-zero ID
 * wins over the background color and corner radius.
 */
public class DrawableButtonCustomization extends ButtonCustomization {
    private int backgroundDrawableId;

    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }
}
