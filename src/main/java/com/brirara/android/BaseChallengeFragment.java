/*
 * Base fragment for a challenge screen whose subclasses lay out the widgets. onCreate takes the
 * transaction, the challenge response, the styling helper and the result listener from the host
 * activity's controller. bindViews then finds the widgets, tags the header and buttons, and
 * collects them into fieldViews. populateHeader and populateFields fill them from the response and
 * hide those whose value is empty, and applyUiCustomization styles whatever bindViews collected.
 * The order matters: onCreate must run before bindViews, which must run before populating or
 * styling.
 */
package com.brirara.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.emvco.threeds.core.ui.ButtonType;

public abstract class BaseChallengeFragment extends Fragment {
    private TextView headerLabel;
    private TextView infoText;
    private TextView infoLabel;
    private TextView whyInfoLabel;
    protected TextView whyInfoText;
    private TextView expandInfoLabel;
    protected TextView expandInfoText;
    protected TextView addInfoText;
    protected EditText challengeEditText;
    protected Button portraitSubmitButton;
    protected Button portraitResendButton;
    protected Button landscapeSubmitButton;
    protected Button landscapeResendButton;
    protected CheckBox whitelistingCheckBox;
    protected View whyInfoLabel1Area;
    protected View expandInfoLabel1Area;
    protected TextView whyInfoIndicator;
    protected TextView expandInfoIndicator;
    /**
     * The next four fields are all set together in onCreate from the host activity's controller,
     * so every other method assumes onCreate has already run.
     */
    ChallengeBundle transaction;
    ChallengeListener listener;
    ChallengeResponse uiParams;
    UiCustomizationApplier customizer;
    UIType uiType;
    /**
     * Widgets gathered by registerView for applyUiCustomization; a new list is created in each
     * onCreate, so entries from an earlier view are dropped.
     */
    List<View> fieldViews;
    SmsRetrieverReceiver smsRetriever;

    /**
     * Fluent holder: each setter returns this, so one result can be built in a single chained
     * expression before it reaches ChallengeListener.onResult.
     */
    static class ChallengeResult {
        private String info;
        private String answer;
        private String label;
        /**
         * Boxed Boolean, so it can hold the null that isWhitelistChecked returns when the checkbox
         * is hidden.
         */
        private Boolean whitelisted;

        public ChallengeResult setWhitelisted(Boolean whitelisted) {
            this.whitelisted = whitelisted;
            return this;
        }

        public ChallengeResult setAnswer(String answer) {
            this.answer = answer;
            return this;
        }

        public String getAnswer() {
            return answer;
        }

        public ChallengeResult setLabel(String label) {
            this.label = label;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public ChallengeResult setInfo(String info) {
            this.info = info;
            return this;
        }

        public String getInfo() {
            return info;
        }

        public Boolean getWhitelisted() {
            return whitelisted;
        }
    }

    /**
     * Callbacks are taken from controller.getViewCallback in onCreate; onWhitelistChanged takes a
     * Boolean, so null can be passed as well.
     */
    interface ChallengeListener {
        void onAction();
        void onResult(ChallengeResult result);
        void onWhitelistChanged(Boolean whitelisted);
    }

    /**
     * The click toggle is wired only when the label is still visible and its text has content.
     * Because populateFields calls setTextOrHide first, an empty label value leaves the label
     * GONE, and the whole area is hidden. Each click flips the text between GONE and VISIBLE and
     * swaps the arrow to match. The starting state comes from the layout, so a text that begins
     * visible is collapsed by the first click. The area must exist, or the call throws.
     */
    private void setupExpandable(
            final View area, final TextView label, final TextView text, final TextView indicator) {
        if (label.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(text.getText())) {
            area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (text.getVisibility() == View.GONE) {
                        text.setVisibility(View.VISIBLE);
                        indicator.setText(getString(R.string.up_arrow));
                    } else {
                        text.setVisibility(View.GONE);
                        indicator.setText(getString(R.string.down_arrow));
                    }
                }
            });
        } else {
            area.setVisibility(View.GONE);
        }
    }

    /**
     * A null view is ignored, so layouts without that widget still work. A null or empty value
     * hides the view, while a non-empty value only sets the text and leaves visibility as it was.
     */
    private void setTextOrHide(TextView view, String value) {
        if (view == null) return;
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(value);
        }
    }

    /**
     * When the whitelisting text is empty the checkbox is hidden, which makes isWhitelistChecked
     * report null rather than a checked state.
     */
    private void setCheckboxText(String value) {
        setTextOrHide(whitelistingCheckBox, value);
        if (TextUtils.isEmpty(value)) {
            whitelistingCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Skipping nulls means a widget missing from a subclass layout just gets no styling.
     */
    private void registerView(View view) {
        if (view != null) {
            fieldViews.add(view);
        }
    }

    /**
     * Order of the instanceof tests matters. Button and EditText both extend TextView, so testing
     * TextView first would style them as info text. A button needs a SUBMIT_BUTTON or
     * RESEND_BUTTON tag from bindViews to be styled at all.
     */
    protected void applyUiCustomization() {
        for (View view : fieldViews) {
            if (view instanceof Button) {
                if ("SUBMIT_BUTTON".equals(view.getTag())) {
                    customizer.styleButton((Button) view, ButtonType.SUBMIT);
                } else if ("RESEND_BUTTON".equals(view.getTag())) {
                    customizer.styleButton((Button) view, ButtonType.RESEND);
                }
            } else if (view instanceof EditText) {
                customizer.styleEditText((EditText) view);
            } else if (view instanceof TextView) {
                if ("HEADER_LABEL".equals(view.getTag())) {
                    customizer.styleLabel((TextView) view);
                } else {
                    customizer.styleInfoText((TextView) view);
                }
            } else {
                Log.w("3DSv2SDK", "UICustomization " +
                        "does not support " + view.getClass() + " type!");
            }
        }
        // bindViews never adds the checkbox to fieldViews, so it is styled here separately, as
        // info text.
        if (whitelistingCheckBox != null) {
            customizer.styleInfoText(whitelistingCheckBox);
        }
    }

    /**
     * The two logo bitmaps come from the transaction's completion and cancel listener objects.
     * Each image is set only when its bitmap is non-null; otherwise the layout's default is kept.
     */
    protected void loadLogos(View view) {
        if (transaction.getCompletionListener() != null
                && transaction.getCompletionListener().getBitmap() != null) {
            ((ImageView) view.findViewById(R.id.issuer_img))
                    .setImageBitmap(transaction.getCompletionListener().getBitmap());
        }
        if (transaction.getCancelListener() != null
                && transaction.getCancelListener().getBitmap() != null) {
            ((ImageView) view.findViewById(R.id.payment_system_img))
                    .setImageBitmap(transaction.getCancelListener().getBitmap());
        }
    }

    /**
     * Any orientation other than landscape, including undefined, shows the portrait part. Both
     * container ids must exist in the given view.
     */
    protected void updateOrientationLayout(View view, Configuration config) {
        //Check device orientation
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.findViewById(R.id.portrait_part).setVisibility(View.GONE);
            view.findViewById(R.id.landscape_part).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.portrait_part).setVisibility(View.VISIBLE);
            view.findViewById(R.id.landscape_part).setVisibility(View.GONE);
        }
    }

    /**
     * An empty resend label hides the button instead of showing a blank one.
     */
    protected void setResendLabel(Button view) {
        setTextOrHide(view, uiParams.getResendInformationLabel());
    }

    /**
     * A null listener is replaced by a no-op, so the OK button always has a handler and simply
     * dismisses the dialog. show() builds and displays the dialog from the builder itself.
     */
    protected void showErrorDialog(String errorMessage, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(getActivity()).setMessage(errorMessage);

        //show alert
        if (listener == null) {
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Do nothing
                }
            };
        }
        alertDialogBuilder.setPositiveButton(getString(R.string.threeds_ok_label), listener);
        // create alert dialog
        alertDialogBuilder.create();

        // show it
        alertDialogBuilder.show();
    }

    /**
     * Three states: null when the checkbox is hidden because it had no text, otherwise its checked
     * state. bindViews must have found the checkbox.
     */
    protected Boolean isWhitelistChecked() {
        if (whitelistingCheckBox.getVisibility() == View.VISIBLE) {
            return whitelistingCheckBox.isChecked();
        } else {
            return null;
        }
    }

    /**
     * The tags set here are what applyUiCustomization dispatches on. Portrait and landscape
     * buttons are both registered, so each is styled whichever part is visible.
     */
    protected void bindViews(View view) {
        //find, register views
        headerLabel = view.findViewById(R.id.info_header);
        if (headerLabel != null) {
            headerLabel.setTag("HEADER_LABEL");
        }
        registerView(headerLabel);
        ImageView warningIcon = view.findViewById(R.id.warning_icon);
        // The warning icon is only ever made visible here. For any other indicator value it keeps
        // the visibility the layout gives it.
        if (warningIcon != null
                && uiParams.challengeInfoTextIndicatorValue == ChallengeInfoTextIndicator.DISPLAY) {
            warningIcon.setVisibility(View.VISIBLE);
        }
        infoText = view.findViewById(R.id.info_text);
        registerView(infoText);

        addInfoText = view.findViewById(R.id.add_info_text);
        if (addInfoText != null) {
            // Additional info is used only for message version V2_1_0. For other versions the view
            // is hidden and never registered, matching populateFields, which passes null for it.
            if (transaction.getMessageVersion() == MessageVersion.V2_1_0) {
                registerView(addInfoText);
            } else {
                addInfoText.setVisibility(View.GONE);
            }
        }

        infoLabel = view.findViewById(R.id.info_label);
        if (infoLabel != null) {
            registerView(infoLabel);
        }

        whyInfoLabel = view.findViewById(R.id.why_info_label);
        registerView(whyInfoLabel);
        whyInfoText = view.findViewById(R.id.why_info_text);
        registerView(whyInfoText);
        expandInfoLabel = view.findViewById(R.id.expand_info_label);
        registerView(expandInfoLabel);
        expandInfoText = view.findViewById(R.id.expand_info_text);
        registerView(expandInfoText);
        challengeEditText =  view.findViewById(R.id.challenge_edit_text);
        registerView(challengeEditText);
        portraitSubmitButton =  view.findViewById(R.id.portrait_submit_btn);
        if (portraitSubmitButton != null) {
            portraitSubmitButton.setTag("SUBMIT_BUTTON");
            registerView(portraitSubmitButton);
        }
        portraitResendButton =  view.findViewById(R.id.portrait_resend_btn);
        if (portraitResendButton != null) {
            portraitResendButton.setTag("RESEND_BUTTON");
            registerView(portraitResendButton);
        }
        landscapeSubmitButton =  view.findViewById(R.id.landscape_submit_btn);
        if (landscapeSubmitButton != null) {
            landscapeSubmitButton.setTag("SUBMIT_BUTTON");
            registerView(landscapeSubmitButton);
        }
        landscapeResendButton =  view.findViewById(R.id.landscape_resend_btn);
        if (landscapeResendButton != null) {
            landscapeResendButton.setTag("RESEND_BUTTON");
            registerView(landscapeResendButton);
        }
        // The checkbox, expandable areas and indicators are looked up but not registered. The
        // areas and indicators are read later by setupExpandable.
        whitelistingCheckBox = view.findViewById(R.id.whitelisting_checkbox);
        whyInfoLabel1Area = view.findViewById(R.id.why_info_label1_area);
        whyInfoIndicator = view.findViewById(R.id.why_info_label1_expandability_indicator);
        expandInfoLabel1Area = view.findViewById(R.id.expand_info_label1_area);
        expandInfoIndicator = view.findViewById(R.id.expand_info_label1_expandability_indicator);
    }

    /**
     * Unlike setResendLabel, this sets the text even when it is empty, so the submit button is
     * never hidden.
     */
    protected void setSubmitLabel(Button button) {
        setTextValue(button, uiParams.getSubmitAuthenticationLabel());
    }

    protected void setTextValue(TextView view, String value) {
        view.setText(value);
    }

    protected void populateHeader() {
        setTextOrHide(headerLabel, uiParams.getChallengeInfoHeader());
        setTextOrHide(infoLabel, uiParams.getChallengeInfoLabel());
        // The info text is set without the empty check, so it stays visible even when blank and
        // must exist in the layout.
        setTextValue(infoText, uiParams.getChallengeInfoText());
    }

    protected void populateFields() {
        String addInfo = transaction.getMessageVersion() == MessageVersion.V2_1_0
                ? uiParams.getChallengeAddInfo()
                : null;
        setTextOrHide(addInfoText, addInfo);
        setTextOrHide(whyInfoLabel, uiParams.getWhyInfoLabel());
        setTextOrHide(whyInfoText, uiParams.getWhyInfoText());
        setTextOrHide(expandInfoLabel, uiParams.getExpandInfoLabel());
        setTextOrHide(expandInfoText, uiParams.getExpandInfoText());
        setCheckboxText(uiParams.getWhitelistingInfoText());
        // These must follow the setTextOrHide calls above, because setupExpandable reads the
        // visibility and text they leave.
        setupExpandable(whyInfoLabel1Area, whyInfoLabel, whyInfoText, whyInfoIndicator);
        setupExpandable(expandInfoLabel1Area, expandInfoLabel, expandInfoText, expandInfoIndicator);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // HTML and OOB fragments keep their layout on rotation; every other subclass switches
        // between its portrait and landscape parts.
        if (this instanceof ThreeDsHtmlFragment || this instanceof OobFragment) {
            return;
        }
        updateOrientationLayout(getView(), newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fieldViews = new ArrayList<>();
        // The host must be a ChallengeActivity, or this cast throws. The styling helper is the
        // transaction's progress listener object.
        ChallengeController controller = ((ChallengeActivity) getActivity()).challengePresenter;
        transaction = controller.getTransaction();
        uiParams = controller.getChallengeResponse();
        customizer = transaction.getProgressListener();
        uiType = uiParams.getUiType();
        listener = controller.getViewCallback();
    }
}
