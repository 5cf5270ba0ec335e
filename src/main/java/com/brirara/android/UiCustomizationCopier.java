/*
 * Makes a copy of a UiCustomization by sending each part that is present through a JSON round trip
 * with the shared Gson instance. copyUiCustomization reads the label, text box, toolbar and every
 * button type's customization. It copies each one that is non-null and puts the copies into a new
 * UiCustomization; absent parts are left unset.
 */
package com.brirara.android;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirara.DrawableButtonCustomization;
import com.brirara.DrawableLabelCustomization;
import com.brirara.DrawableTextBoxCustomization;

import org.emvco.threeds.core.ui.ButtonCustomization;
import org.emvco.threeds.core.ui.ButtonType;
import org.emvco.threeds.core.ui.LabelCustomization;
import org.emvco.threeds.core.ui.TextBoxCustomization;
import org.emvco.threeds.core.ui.ToolbarCustomization;
import org.emvco.threeds.core.ui.UiCustomization;

import java.lang.reflect.Type;

final class UiCustomizationCopier {
    private static ButtonCustomization copyButtonCustomization(ButtonCustomization bc) {
        Gson gson = UsdkUtils.getGson();
        // gson.toJson uses the object's runtime class, so a drawable subclass's extra fields end
        // up in the JSON. Parsing it back as that subclass keeps them and the result's class;
        // parsing it as the base type would drop both.
        Type type = bc instanceof DrawableButtonCustomization
                ? new TypeToken<DrawableButtonCustomization>() {}.getType()
                : new TypeToken<ButtonCustomization>() {}.getType();

        String json = gson.toJson(bc);
        return gson.fromJson(json, type);
    }

    private static LabelCustomization copyLabelCustomization(LabelCustomization lc) {
        Gson gson = UsdkUtils.getGson();
        Type type = lc instanceof DrawableLabelCustomization
                ? new TypeToken<DrawableLabelCustomization>() {}.getType()
                : new TypeToken<LabelCustomization>() {}.getType();

        String json = gson.toJson(lc);
        return gson.fromJson(json, type);
    }

    private static TextBoxCustomization copyTextBoxCustomization(TextBoxCustomization tc) {
        Gson gson = UsdkUtils.getGson();
        Type type = tc instanceof DrawableTextBoxCustomization
                ? new TypeToken<DrawableTextBoxCustomization>() {}.getType()
                : new TypeToken<TextBoxCustomization>() {}.getType();

        String json = gson.toJson(tc);
        return gson.fromJson(json, type);
    }

    private static ToolbarCustomization copyToolbarCustomization(ToolbarCustomization tc) {
        Gson gson = UsdkUtils.getGson();
        // Toolbar customizations have no drawable variant here, so the base type is always used.
        Type type = new TypeToken<ToolbarCustomization>() {}.getType();
        String json = gson.toJson(tc);
        return gson.fromJson(json, type);
    }

    static UiCustomization copyUiCustomization(UiCustomization uc) {
        // A new instance, so the copy shares no JSON-copied part with uc.
        UiCustomization copyUiCustomization = new UiCustomization();

        LabelCustomization lc = uc.b();
        if (lc != null) {
            copyUiCustomization.h(UiCustomizationCopier.copyLabelCustomization(lc));
        }

        TextBoxCustomization tc = uc.c();
        if (tc != null) {
            copyUiCustomization.i(UiCustomizationCopier.copyTextBoxCustomization(tc));
        }

        // Every ButtonType is queried, so a button set for any type is carried over under the same
        // type.
        for (ButtonType buttonType : ButtonType.values()) {
            ButtonCustomization bc = uc.a(buttonType);
            if (bc != null) {
                copyUiCustomization.g(UiCustomizationCopier.copyButtonCustomization(bc), buttonType);
            }
        }

        ToolbarCustomization tcc = uc.f();
        if (tcc != null) {
            copyUiCustomization.k(UiCustomizationCopier.copyToolbarCustomization(tcc));
        }

        // This value is passed on as is, without the JSON round trip used for the other parts.
        if (uc.d() != null) {
            copyUiCustomization.j(uc.d());
        }

        return copyUiCustomization;
    }
}
