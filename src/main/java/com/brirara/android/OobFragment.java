/*
 * Shows an out-of-band challenge screen and reports the user's outcome to the listener as a
 * ChallengeResult. onCreateView takes the app label and app URL from the ui params for 2.3.0 and
 * later, or from the message extension for 2.2.0, then shows either the app-label button or the
 * continue button. The oobStateRestored flag links the lifecycle methods: onStop or a saved state
 * sets it, and the next onResume then submits automatically for 2.2.0 and later. Label "01" marks
 * the continue button and a failed app launch; "02" marks the automatic submission.
 */
package com.brirara.android;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.emvco.threeds.core.ui.ButtonType;

public class OobFragment extends BaseChallengeFragment {

    private static final String logTag = "L";
    Button continueButton;
    private View challengeInfoView;
    private Button appLabelButton;
    private String oobAppUrl;
    private boolean oobStateRestored = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_ds_oob, container, false);
        challengeInfoView = view.findViewById(R.id.challenge_info_text_part);
        bindViews(view);
        populateHeader();
        populateFields();
        applyUiCustomization();
        loadLogos(view);

        continueButton = (Button) view.findViewById(R.id.continue_btn);
        customizer.styleButton(continueButton, ButtonType.CONTINUE);
        setTextValue(continueButton, uiParams.getOobContinueLabel());

        appLabelButton = (Button) view.findViewById(R.id.app_label_btn);
        String appLabel = null;
        // An empty label from either source counts as absent, leaving appLabel null.
        if (transaction.getMessageVersion().compareTo(MessageVersion.V2_3_0) >= 0
                && !TextUtils.isEmpty(uiParams.getOobAppLabel())) {
            appLabel = uiParams.getOobAppLabel();
        }
        if (transaction.getMessageVersion() == MessageVersion.V2_2_0 && uiParams.getMessageExtension() != null
                && !TextUtils.isEmpty(uiParams.getMessageExtension().getOobAppLabel())) {
            appLabel = uiParams.getMessageExtension().getOobAppLabel();
        }

        // With a label, the app button takes the place of the continue button; only one of the two
        // is made visible here.
        if (appLabel != null) {
            appLabelButton.setVisibility(View.VISIBLE);
            customizer.styleButton(appLabelButton, ButtonType.CONTINUE);
            setTextValue(appLabelButton, appLabel);
        } else {
            continueButton.setVisibility(View.VISIBLE);
        }
        if (transaction.getMessageVersion().compareTo(MessageVersion.V2_3_0) >= 0
                && !TextUtils.isEmpty(uiParams.getOobAppUrl())) {
            oobAppUrl = uiParams.getOobAppUrl();
        }
        if (transaction.getMessageVersion() == MessageVersion.V2_2_0 && uiParams.getMessageExtension() != null
                && !TextUtils.isEmpty(uiParams.getMessageExtension().getOobAppUrl())) {
            oobAppUrl = uiParams.getMessageExtension().getOobAppUrl();
        }
        super.onCreateView(inflater, container, savedInstanceState);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "Continue button has been pressed");
                Boolean isWhitelisted = isWhitelistChecked();
                listener.onResult(new ChallengeResult().setWhitelisted(isWhitelisted).setLabel("01"));
            }
        });

        appLabelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "oobApp button has been pressed");
                try {

                    // If neither source gave a URL, oobAppUrl is null and Uri.parse throws, which
                    // lands in the catch below.
                    Uri uri = Uri.parse(oobAppUrl);

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Log.d(logTag, "Opening app: " + oobAppUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(logTag, "It is impossible to open URL: " + oobAppUrl, e);
                    Boolean isWhitelisted = isWhitelistChecked();
                    // When the app cannot be opened, the challenge is submitted at once with
                    // answer "01" instead of waiting for the user.
                    listener.onResult(new ChallengeResult().setWhitelisted(isWhitelisted).setLabel("01").setAnswer("01"));
                }
            }
        });

        if (savedInstanceState != null) {
            Log.d(logTag, "OOB state has been restored");
            // A fragment recreated from saved state counts as already visited, so the next
            // onResume submits automatically.
            oobStateRestored = true;
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display the flag is false and nothing is sent. After onStop sets it, the return
        // to this screen submits with label "02" for versions from 2.2.0.
        if (oobStateRestored
                && transaction.getMessageVersion().compareTo(MessageVersion.V2_2_0) >= 0) {
            Log.d(logTag, "Automatically submitted OOB challenge");
            Boolean isWhitelisted = isWhitelistChecked();
            listener.onResult(new ChallengeResult().setWhitelisted(isWhitelisted).setLabel("02"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        super.onStop();
        // Set on every stop, whether or not the user went to the out-of-band app.
        oobStateRestored = true;
        // For 2.1.0 with additional info, the main info text is hidden and the additional info
        // text shown in its place.
        if (transaction.getMessageVersion() == MessageVersion.V2_1_0
                && !TextUtils.isEmpty(uiParams.getChallengeAddInfo())) {
            challengeInfoView.setVisibility(View.GONE);
            addInfoText.setVisibility(View.VISIBLE);
        }
    }
}
