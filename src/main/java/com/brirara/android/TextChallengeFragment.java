/*
 * Text-entry challenge screen. It inflates its layout, fills in the header, labels and
 * customization, masks the input when the message extension asks for it, and starts an SMS
 * retriever that puts a received code into the field. Portrait and landscape buttons call the same
 * handlers. Submitting a non-empty answer sends it, with the whitelist choice, through
 * listener.onResult. An empty answer either shows an error (version 2.1.0) or reports only the
 * whitelist choice. Resend calls listener.onAction. The retriever is stopped in onDetach.
 */
package com.brirara.android;

import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * This Fragment is responsible for the 3DS challenge view, which displays Authentication info and
 * collects user answer for a challenge.
 */
public class TextChallengeFragment extends BaseChallengeFragment {
    private static final String TAG = "S";

    private void submitText() {
        String challengeAnswer = challengeEditText.getText().toString();
        Boolean isWhitelisted = isWhitelistChecked();

        // In 2.1.0 an empty answer is blocked with a dialog. In later versions it is sent as an
        // empty submission through onWhitelistChanged.
        if (challengeAnswer.isEmpty()) {
            if (MessageVersion.V2_1_0 == transaction.getMessageVersion()) {
                showErrorDialog(getString(R.string.threeds_no_answer_msg), null);
            } else {
                listener.onWhitelistChanged(isWhitelisted);
            }
        } else {
            // The keyboard is hidden only when a real answer is submitted.
            hideKeyboard();
            listener.onResult(new ChallengeResult().setInfo(challengeAnswer)
                    .setWhitelisted(isWhitelisted));
        }
    }

    protected void hideKeyboard() {
        // getActivity() must be non-null, which holds while the fragment is attached and its
        // buttons can be tapped.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(challengeEditText.getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated here and the return value of super.onCreateView is ignored, so
        // this rootView is the fragment's view.
        View rootView = inflater.inflate(R.layout.fragment_three_ds_text, container, false);
        super.onCreateView(inflater, container, savedInstanceState);

        bindViews(rootView);
        populateHeader();
        setResendLabel(portraitResendButton);
        setSubmitLabel(portraitSubmitButton);
        setResendLabel(landscapeResendButton);
        setSubmitLabel(landscapeSubmitButton);
        populateFields();
        applyUiCustomization();
        loadLogos(rootView);
        updateOrientationLayout(rootView, getResources().getConfiguration());

        ChallengeDataEntryMasking dataEntryMasking = uiParams.getMessageExtension() != null
                ? uiParams.getMessageExtension().getMaskingType() : null;
        // Masking applies only when a message extension exists and asks for YES. Otherwise the
        // answer stays visible.
        if (dataEntryMasking == ChallengeDataEntryMasking.YES)
            challengeEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Both orientation layouts get identical handlers, so whichever one is shown behaves the
        // same.
        landscapeSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitText();
            }
        });
        landscapeResendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction();
            }
        });
        portraitSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitText();
            }
        });
        portraitResendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction();
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // smsRetriever is created in onViewCreated, so it is still null if the fragment detaches
        // before its view exists.
        if (smsRetriever != null)
            smsRetriever.stopRetriever(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A received code replaces whatever the user has typed. A timeout is only logged and
        // leaves the field as it is.
        smsRetriever = new SmsRetrieverReceiver(new SmsRetrieverReceiver.SmsListener() {
            @Override
            public void onTimeout() {
                Log.d(TAG, "Code has not been received: Time out");
            }

            @Override
            public void onCodeReceived(String code) {
                Log.d(TAG, "Code has been received");
                challengeEditText.setText(code);
            }
        });
        // The retriever starts once the view exists, so onCodeReceived can safely write to
        // challengeEditText.
        smsRetriever.startRetriever(getContext());


    }
}
