package com.brirara;

import org.emvco.threeds.core.ui.LabelCustomization;

/**
 * A label customization that may name a drawable resource for the background of labels and info
 * texts; 0 means none.
 */
public class DrawableLabelCustomization extends LabelCustomization {
    private int backgroundDrawableId;

    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }
}
