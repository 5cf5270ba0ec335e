package org.emvco.threeds.core.ui;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's UiCustomization (not served by any registry): the
 * customizations of the challenge screens, one per element kind and one per button type, plus a
 * theme resource.
 */
public class UiCustomization implements Serializable {
    private final Map<ButtonType, ButtonCustomization> buttonCustomizations = new EnumMap<>(ButtonType.class);
    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;
    private ToolbarCustomization toolbarCustomization;
    private Integer themeResId;

    public ButtonCustomization a(ButtonType buttonType) {
        return buttonCustomizations.get(buttonType);
    }

    public LabelCustomization b() {
        return labelCustomization;
    }

    public TextBoxCustomization c() {
        return textBoxCustomization;
    }

    public Integer d() {
        return themeResId;
    }

    public ToolbarCustomization f() {
        return toolbarCustomization;
    }

    public void g(ButtonCustomization buttonCustomization, ButtonType buttonType) {
        buttonCustomizations.put(buttonType, buttonCustomization);
    }

    public void h(LabelCustomization labelCustomization) {
        this.labelCustomization = labelCustomization;
    }

    public void i(TextBoxCustomization textBoxCustomization) {
        this.textBoxCustomization = textBoxCustomization;
    }

    public void j(Integer themeResId) {
        this.themeResId = themeResId;
    }

    public void k(ToolbarCustomization toolbarCustomization) {
        this.toolbarCustomization = toolbarCustomization;
    }
}
