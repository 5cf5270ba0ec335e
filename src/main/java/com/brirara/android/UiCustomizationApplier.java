package com.brirara.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brirara.DrawableButtonCustomization;
import com.brirara.DrawableLabelCustomization;
import com.brirara.DrawableTextBoxCustomization;

import java.lang.reflect.Field;
import java.util.Map;

import org.emvco.threeds.core.ui.ButtonCustomization;
import org.emvco.threeds.core.ui.ButtonType;
import org.emvco.threeds.core.ui.LabelCustomization;
import org.emvco.threeds.core.ui.TextBoxCustomization;
import org.emvco.threeds.core.ui.ToolbarCustomization;
import org.emvco.threeds.core.ui.UiCustomization;

/**
 * Applies ui customization to different elements
 **/
final class UiCustomizationApplier {
    /**
     * TAG is the fixed string "c0" rather than a class name, so filter logs by this value.
     */
    private static final String TAG = "c0";
    private UiCustomization uiCustomization;
    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;
    private ToolbarCustomization toolbarCustomization;
    private Integer themeResId;
    private Context context;

    /**
     * Creates an applier instance.
     */
    UiCustomizationApplier(Context context, UiCustomization uiCustomization) {
        this.context = context;
        // With a null customization every derived field stays null, so each style method and
        // applyTheme leave views unchanged.
        if (uiCustomization != null) {
            this.uiCustomization = uiCustomization;
            labelCustomization = uiCustomization.b();
            textBoxCustomization = uiCustomization.c();
            toolbarCustomization = uiCustomization.f();
            themeResId = uiCustomization.d();
        }
    }

    /**
     * Gets drawable object from resourse id
     * @param resId id of resourse that should be transfomed in drawable object
     * @return drawable object
     */
    private Drawable getDrawable(int resId) {
        // Throws Resources.NotFoundException for an id that does not resolve in this context.
        return context.getDrawable(resId);
    }

    /**
     * Sets backgound color from string. check {@link Color#parseColor(String)} for color format
     * @param colorCode color that should be set to background
     * @param drawable the background
     */
    private void applyBackgroundColor(String colorCode, GradientDrawable drawable) {
        // Color.parseColor throws IllegalArgumentException for an unknown format (e.g. "#FF0000"
        // and "red" parse, "FF0000" does not), and nothing here catches it.
        drawable.setColor(Color.parseColor(colorCode));
    }

    /**
     * Sets text color from string. check {@link Color#parseColor(String)} for color format
     * @param colorCode color that should be set
     * @param textView the text view where color should be set
     */
    private void applyTextColor(String colorCode, TextView textView) {
        textView.setTextColor(Color.parseColor(colorCode));
    }

    /**
     * applies typeface to text view.
     * first check if font is build in font, if not - try to get font from assets
     * @param typefaceName typeface name
     * @param textView the text view where typeface should be set
     */
    private void applyTypeface(String typefaceName, TextView textView) {
        // A name found in the platform font map becomes a system typeface; any other name is
        // treated as a path under assets.
        try {
            // Field.get ignores this receiver when the field is static.
            final Typeface systemFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            final Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            final Map<String, Typeface> systemFonts = (Map<String, Typeface>) field.get(systemFont);
            if (systemFonts != null && systemFonts.keySet().contains(typefaceName)) {
                final Typeface typeface = Typeface.create(typefaceName, Typeface.NORMAL);
                textView.setTypeface(typeface);
            } else {
                applyAssetTypeface(typefaceName, textView);
            }
        } catch (NoSuchFieldException nsfe) {
            // This is bad, looks like android implementation has changed
            Log.e(TAG, "Looks like android implementation was changed", nsfe);
            applyAssetTypeface(typefaceName, textView);
        } catch (Exception e) {
            // Other reflection failures, e.g. IllegalAccessException, fall back to loading the
            // name from assets.
            applyAssetTypeface(typefaceName, textView);
        }
    }

    /**
     * apply asset typeface to text view from given path
     * @param typefaceName path to asset typeface
     * @param textView the text view where typeface should be set
     */
    private void applyAssetTypeface(String typefaceName, TextView textView) {
        // A missing or unreadable font file is logged and swallowed, so the view keeps its
        // previous typeface.
        try {
            final Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Invalid path to font in assets was given", ex);
        }
    }

    /**
     * Styles button according to it's type
     * If intended button customization doesn't exist or is empty - no changes would be applied.
     *
     * @param button    a button
     * @param buttonType a type of a button
     */
    void styleButton(Button button, ButtonType buttonType) {
        // With no customization at all the button keeps its layout styling.
        if (uiCustomization == null) {
            return;
        }
        ButtonCustomization buttonCustomization = uiCustomization.a(buttonType);
        if (buttonCustomization != null) {
            Drawable backgroundDrawable = null;
            // A non-zero drawable id wins, and the radius and color fields are then ignored for
            // the background.
            if (buttonCustomization instanceof DrawableButtonCustomization &&
                    ((DrawableButtonCustomization) buttonCustomization).getBackgroundDrawableId() != 0) {
                backgroundDrawable = getDrawable(((DrawableButtonCustomization) buttonCustomization).getBackgroundDrawableId());
                button.setBackground(backgroundDrawable);
            } else if (buttonCustomization.f() != 0 ||
                    buttonCustomization.d() != null) {
                // Built only when a radius or color is given. It starts transparent, so with only
                // a radius set there is no fill.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.TRANSPARENT);

                if (buttonCustomization.d() != null) {
                    applyBackgroundColor(buttonCustomization.d(), drawable);
                }
                if (buttonCustomization.f() != 0) {
                    // The radius goes to setCornerRadius as pixels, without dp conversion.
                    drawable.setCornerRadius(buttonCustomization.f());
                }
                backgroundDrawable = drawable;
                button.setBackground(backgroundDrawable);
            }

            // Text styling runs whichever background branch was taken, including none.
            if (buttonCustomization.b() != null) {
                applyTypeface(buttonCustomization.b(), button);
            }
            if (buttonCustomization.a() != null) {
                applyTextColor(buttonCustomization.a(), button);
            }
            if (buttonCustomization.c() != 0) {
                // setTextSize(float) reads the value as sp, and zero means the size is left as it
                // is.
                button.setTextSize(buttonCustomization.c());
            }
        }
    }

    /**
     * Styles text button according to settings that was set via "Text Box Customization" entity
     * If intended "Text Box Customization" item doesn't exist or is empty - no changes would be applied.
     *
     * @param editText a text view where changes will be applied
     */
    void styleEditText(EditText editText) {
        // Text attributes are applied first, so the early return in the background step keeps
        // them.
        if (textBoxCustomization != null) {
            if (textBoxCustomization.c() != 0) {
                editText.setTextSize(textBoxCustomization.c());
            }
            if (textBoxCustomization.a() != null) {
                applyTextColor(textBoxCustomization.a(), editText);
            }
            if (textBoxCustomization.b() != null) {
                applyTypeface(textBoxCustomization.b(), editText);
            }

            Drawable backgroundDrawable = null;
            if (textBoxCustomization instanceof DrawableTextBoxCustomization &&
                    ((DrawableTextBoxCustomization) textBoxCustomization).getBackgroundDrawableId() != 0) {
                backgroundDrawable = getDrawable(((DrawableTextBoxCustomization) textBoxCustomization).getBackgroundDrawableId());
            } else if (textBoxCustomization.g() != 0 ||
                    textBoxCustomization.f() != 0 ||
                    textBoxCustomization.d() != null) {
                // Built when any of radius, border width or border color is set. A color with no
                // width passes width 0 to setStroke.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.TRANSPARENT);
                String borderColor;
                if (textBoxCustomization.d() != null) {
                    borderColor = textBoxCustomization.d();
                } else {
                    // Used when only width or radius is set, so the stroke color is always
                    // defined.
                    borderColor = "#000000"; //black
                }
                drawable.setStroke(textBoxCustomization.f(),
                        Color.parseColor(borderColor));

                if (textBoxCustomization.g() != 0) {
                    drawable.setCornerRadius(textBoxCustomization.g());
                }
                backgroundDrawable = drawable;
            } else {
                // No background attribute is set, so the view keeps its existing background.
                return;
            }
            editText.setBackground(backgroundDrawable);
        }
    }

    /**
     * Styles text view according to settings that was set via "Label Customization" entity
     * If intended "Label Customization" item doesn't exist or is empty - no changes would be applied.
     *
     * @param textView a text view where changes will be applied
     */
    void styleLabel(TextView textView) {
        // Reads a different set of accessors than styleInfoText. The two methods share only the
        // background drawable.
        if (labelCustomization != null) {
            if (labelCustomization.f() != null) {
                applyTypeface(labelCustomization.f(), textView);
            }
            if (labelCustomization.d() != null) {
                applyTextColor(labelCustomization.d(), textView);
            }
            if (labelCustomization.g() != 0) {
                textView.setTextSize(labelCustomization.g());
            }
            // Labels get only a drawable background, with no color or radius fallback.
            if (labelCustomization instanceof DrawableLabelCustomization &&
                    ((DrawableLabelCustomization) labelCustomization).getBackgroundDrawableId() != 0) {
                textView.setBackground(getDrawable(
                        ((DrawableLabelCustomization) labelCustomization).getBackgroundDrawableId()));
            }
        }
    }

    /**
     * Set theme to current activity
     *
     * @param activity a current activity
     */
    void applyTheme(AppCompatActivity activity) {
        if (themeResId != null) {
            // force=true lets this style overwrite attributes the theme already defines. Views
            // inflated before this call keep their old values.
            activity.getTheme().applyStyle(themeResId, true);
        }
    }

    /**
     * Styles toolbar according to settings that was set via "Toolbar Customization" entity
     * If intended "Toolbar Customization" item doesn't exist or is empty - no changes would be applied.
     *
     * @param activity a current challenge activity
     */
    void styleToolbar(ChallengeActivity activity) {
        // getSupportActionBar() and getTitleView() are used without null checks, so both must
        // exist when this runs.
        if (toolbarCustomization != null) {
            TextView toolbarTitle = activity.getTitleView();
            TextView cancelButton = activity.cancelButton;
            // An invalid color throws here, before any of the title or cancel-button changes
            // below.
            if (toolbarCustomization.d() != null) {
                activity.getSupportActionBar().setBackgroundDrawable(
                        new ColorDrawable(
                                Color.parseColor(
                                        toolbarCustomization.d())));
            }
            if (toolbarCustomization.g() != null) {
                toolbarTitle.setText(toolbarCustomization.g());
            }
            //cancelButton may be null
            if (cancelButton != null) {
                if (toolbarCustomization.f() != null) {
                    cancelButton.setText(toolbarCustomization.f());
                }
            }
            if (toolbarCustomization.a() != null) {
                // Color, typeface and size apply only to the title, never to the cancel button.
                applyTextColor(toolbarCustomization.a(), toolbarTitle);
            }
            if (toolbarCustomization.b() != null) {
                applyTypeface(toolbarCustomization.b(), toolbarTitle);
            }
            if (toolbarCustomization.c() != 0) {
                toolbarTitle.setTextSize(toolbarCustomization.c());
            }

        }
    }

    /**
     * Styles text view according to settings that was set via "Label Customization" entity
     * If intended "Label Customization" item doesn't exist or is empty - no changes would be applied.
     *
     * @param textView a text view where changes will be applied
     */
    void styleInfoText(TextView textView) {
        if (labelCustomization != null) {
            if (labelCustomization.b() != null) {
                applyTypeface(labelCustomization.b(), textView);
            }
            if (labelCustomization.a() != null) {
                applyTextColor(labelCustomization.a(), textView);
            }
            if (labelCustomization.c() != 0) {
                textView.setTextSize(labelCustomization.c());
            }
            if (labelCustomization instanceof DrawableLabelCustomization &&
                    ((DrawableLabelCustomization) labelCustomization).getBackgroundDrawableId() != 0) {
                textView.setBackground(getDrawable(
                        ((DrawableLabelCustomization) labelCustomization).getBackgroundDrawableId()));
            }
        }
    }
}
