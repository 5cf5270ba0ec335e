/*
 * Shows a single-select challenge as radio buttons built from the challenge select info map and
 * reports the key of the chosen option. The portrait and landscape submit buttons share one click
 * handler. With no selection, it shows an error dialog for message version 2.1.0; for other
 * versions it passes on only the whitelist state.
 */
package com.brirara.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Map;

/**
 * Single Select challenge fragment
 */
public class SingleSelectFragment extends BaseChallengeFragment {
    protected RadioGroup radioGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_ds_single_select, container, false);

        bindViews(view);
        populateHeader();
        setSubmitLabel(portraitSubmitButton);
        setSubmitLabel(landscapeSubmitButton);
        populateFields();
        applyUiCustomization();
        loadLogos(view);
        updateOrientationLayout(view, getResources().getConfiguration());

        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        if (uiParams.getChallengeSelectInfo() != null) {
            for (Map.Entry<String, String> entry : uiParams.getChallengeSelectInfo().entrySet()) {
                RadioButton rdbtn = new RadioButton(getContext());
                rdbtn.setText(entry.getValue());
                // The view ID comes from the key's hash, and the key itself is kept as the tag so
                // the submit handler can return it unchanged; key "01" shown as "Email" is
                // reported as info "01".
                int id = Math.abs(entry.getKey().hashCode());
                rdbtn.setId(id);
                rdbtn.setTag(entry.getKey());
                // Buttons appear in the map's iteration order.
                radioGroup.addView(rdbtn);
                customizer.styleInfoText(rdbtn);
            }
        }
        super.onCreateView(inflater, container, savedInstanceState);
        View.OnClickListener submit = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId is -1 when nothing is checked, so the lookup yields null
                // and the else branch runs.
                RadioButton selectedRadioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                Boolean isWhitelisted = isWhitelistChecked();
                if (selectedRadioButton != null) {
                    listener.onResult(new ChallengeResult()
                            .setInfo(selectedRadioButton.getTag().toString())
                            .setWhitelisted(isWhitelisted));
                } else {
                    if (MessageVersion.V2_1_0 == transaction.getMessageVersion()){
                        showErrorDialog(getString(R.string.threeds_no_choice_msg),null);
                    }else {
                        // Only the whitelist change is reported; no answer is submitted.
                        listener.onWhitelistChanged(isWhitelisted);
                    }
                }
            }
        };

        portraitSubmitButton.setOnClickListener(submit);
        landscapeSubmitButton.setOnClickListener(submit);

        return view;
    }
}
