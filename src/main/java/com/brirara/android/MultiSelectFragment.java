/*
 * Shows a multi-select challenge. The view is inflated and filled from uiParams, a checkbox is
 * added for each choice in map order, and the submit buttons in both orientations share one
 * listener. On submit, the keys of the checked boxes are joined with commas and sent through
 * listener.onResult with the whitelist flag. With nothing checked, V2_1_0 shows an error dialog
 * and other versions only report the whitelist state.
 */
package com.brirara.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Multiselect challenge fragment
 *
 */
public class MultiSelectFragment extends BaseChallengeFragment {
    /**
     * Checkboxes with choices
     */
    protected List<CheckBox> checkBoxes;

    /**
     * Joins with commas and no trailing separator, e.g. ["1","3"] gives "1,3" and an empty list
     * gives an empty string.
     */
    private String joinValues(List<String> values) {
        StringBuilder resultBuilder = new StringBuilder();
        Iterator<String> elementIter = values.iterator();
        while (elementIter.hasNext()) {
            resultBuilder.append(elementIter.next());
            if (elementIter.hasNext()) {
                resultBuilder.append(",");
            }
        }
        return resultBuilder.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three_ds_multi_select, container, false);
        bindViews(view);

        populateHeader();

        setSubmitLabel(portraitSubmitButton);
        setSubmitLabel(landscapeSubmitButton);

        populateFields();

        applyUiCustomization();

        loadLogos(view);

        updateOrientationLayout(view, getResources().getConfiguration());

        LinearLayout selectionContainer = view.findViewById(R.id.selection_container);
        checkBoxes = new ArrayList<>();

        if (uiParams.getChallengeSelectInfo() != null) {
            for (Map.Entry<String, String> entry : uiParams.getChallengeSelectInfo().entrySet()) {
                CheckBox checkBox = new CheckBox(getContext());
                checkBox.setText(entry.getValue());
                // The tag keeps the choice key that is submitted, the text shows its display
                // value, and the ID is derived from the key's hash.
                checkBox.setId(Math.abs(entry.getKey().hashCode()));
                checkBox.setTag(entry.getKey());
                selectionContainer.addView(checkBox);
                checkBoxes.add(checkBox);
                customizer.styleInfoText(checkBox);
            }
        }

        // The superclass result is discarded and this fragment's own view is returned. The submit
        // listeners are set afterwards, so they replace any listener already on those buttons.
        super.onCreateView(inflater, container, savedInstanceState);
        View.OnClickListener submitButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean isWhitelist = isWhitelistChecked();
                List<String> values = new ArrayList<>();
                for (CheckBox checkBox : checkBoxes) {
                    if (checkBox.isChecked()) {
                        values.add(checkBox.getTag().toString());
                    }
                }
                // An empty selection never produces a ChallengeResult.
                if (values.isEmpty()) {
                    if (MessageVersion.V2_1_0 == transaction.getMessageVersion()) {
                        showErrorDialog(getString(R.string.threeds_no_choice_msg), null);
                    } else {
                        listener.onWhitelistChanged(isWhitelist);
                    }
                } else {
                    listener.onResult(new ChallengeResult()
                            .setInfo(joinValues(values))
                            .setWhitelisted(isWhitelist));
                }
            }
        };
        portraitSubmitButton.setOnClickListener(submitButtonListener);
        landscapeSubmitButton.setOnClickListener(submitButtonListener);

        return view;
    }
}
