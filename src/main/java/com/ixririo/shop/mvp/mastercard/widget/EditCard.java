/*
 * A card-number text field that inserts dashes as digits are typed and accepts only digits and
 * dashes, up to 19 characters. After every change it detects the card brand from the digits, shows
 * that brand's icon at the end of the field and stores the brand name in cardType. Every
 * constructor calls setup, so the field behaves the same however it is created. The dash positions
 * depend on cardType as it was left by the previous change, because the watcher reads it in
 * onTextChanged and refreshes it only in afterTextChanged.
 */
package com.ixririo.shop.mvp.mastercard.widget;

import com.ixririo.shop.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditCard extends EditText {
    /**
     * Holds one of "UNKNOWN", "Visa", "MasterCard", "American_Express", "Discover", "JCB" or
     * "Diners_Club". Only detectCardType sets it, and the switch labels in setup must match these
     * strings exactly.
     */
    String cardType = "UNKNOWN";

    public EditCard(Context context) {
        super(context);
        setup();
    }

    public EditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public EditCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    /**
     * Detects the type first so the icon matches any initial text before the first edit. The call
     * to setFilters replaces any filters already on the field, such as a length limit set in
     * layout XML.
     */
    private void setup(){
        detectCardType();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count of 1 means one character was inserted at start. Start 3, 8 or 13 is the
                // 4th, 9th or 14th character, so typing "4111" appends a dash to give "4111-".
                // Three dashes between four groups of four digits make 19 characters, which is
                // exactly the LengthFilter limit.
                if(count == 1){
                    switch(cardType){
                        case "UNKNOWN":
                        case "Visa":
                        case "Discover":
                        case "JCB":
                            // The endsWith check stops a second dash when the text already ends in
                            // one.
                            if((start == 3 || start == 8 || start == 13) && !s.toString().endsWith("-")){
                                append("-");
                            }
                            break;
                        case "Diners_Club":
                        case "American_Express":
                            // Start 3 and 10 give a 4-6-5 grouping, for example
                            // "3782-822463-10005", which is 17 characters.
                            if((start == 3 || start == 10) && !s.toString().endsWith("-")){
                                append("-");
                            }
                            break;
                        // "MasterCard" reaches this branch, so no dashes are inserted for it.
                        default:

                    }
                }else{
                    // Replacements that lengthen the text (an input method rewriting the word it
                    // composes) test the same numbers against before, which is the length of the
                    // replaced text, not its position. Deletions append nothing.
                    switch(cardType){
                        case "UNKNOWN":
                        case "Visa":
                        case "Discover":
                        case "JCB":
                            if(count > before && (before == 3 || before == 8 || before == 13) && !s.toString().endsWith("-")){
                                append("-");
                            }
                            break;
                        case "Diners_Club":
                        case "American_Express":
                            if(count > before && (before == 3 || before == 10) && !s.toString().endsWith("-")){
                                append("-");
                            }
                            break;
                        default:

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This runs after every change, including the change made by an appended dash, so
                // cardType always reflects the current text.
                EditCard.refreshCardType(EditCard.this);
            }
        });
        setFilters(new InputFilter[] {
                new InputFilter() {

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Each pass tests the whole of source against the pattern, so one
                        // character that is neither a digit nor a dash rejects the whole insertion
                        // by returning "". For a deletion, source is empty, the loop never runs,
                        // and null keeps the edit as it is.
                        for (int i = start; i < end; i++) {
                            Pattern pattern = Pattern.compile("[0-9\\-]*");
                            Matcher mat = pattern.matcher(String.valueOf(source));
                            if (!mat.matches()) {
                                return "";
                            }
                        }
                        return null;
                    }
                },
                new InputFilter.LengthFilter(19)

        });
    }

    // The integer arguments are the drawable resource ids of the card brand icons.
    private void detectCardType(){
        // Dashes are removed before matching, so "4111-11" is tested as "411111".
        String cNumber = getText().toString().replace("-","").trim();
        // Any number starting with 4 is Visa. Because this test comes first, the single digit "4"
        // already shows the Visa icon.
        if(cNumber.startsWith("4") || cNumber.matches("4[0-9]{12}(?:[0-9]{3})?")){
            setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_logo_visa,0);
            cardType = "Visa";
        }else if(cNumber.matches("^(?:5[1-5])[0-9]{0,14}")
                || cNumber.matches("^(?:222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{0,12}")
                || cNumber.matches("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$")){
            // This branch covers prefixes 51 to 55 and 2221 to 2720, and a partial number may
            // match. "2221" matches, but "22" matches none of the three patterns and falls through
            // to unknown.
            setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_logo_mastercard,0);
            cardType = "MasterCard";
        }else if(cNumber.matches("^3[47][0-9]{0,13}")){
            // This branch covers numbers starting with 34 or 37 that have at most 15 digits in
            // total.
            setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_logo_amex,0);   //amex
            cardType = "American_Express";
        }else if (cNumber.matches("^6(?:011|5)") || cNumber.matches("^6(?:011|5[0-9]{1,2})[0-9]{0,12}")) {
            // "65" or "6011" followed by digits matches, but a lone "6" does not, so the icon
            // stays unknown until the second digit.
            setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_logo_discover,0);
            cardType = "Discover";
        }
        else if (cNumber.matches("^2131|1800") || cNumber.matches("^(?:2131|1800|35\\d{0,3})\\d{0,11}$")) {
            // Because matches() tests the whole string, the first pattern accepts only exactly
            // "2131" or "1800". The second pattern also accepts numbers starting with 35.
            setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_logo_jcb,0);
            cardType = "JCB";
        }
        else if (cNumber.matches("^30[0-5]") || cNumber.matches("^3(?:0[0-5]|[68][0-9])[0-9]{0,11}$")) {
            // The second pattern needs three digits for the 36 and 38 prefixes. "36" therefore
            // shows unknown, while "361" shows Diners Club, and "300" to "305" match the first
            // pattern.
            setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_card_diners,0);
            cardType = "Diners_Club";
        }else{
            // This branch is also reached for empty text.
            setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_card_unknown,0);
            cardType = "UNKNOWN";
        }
    }

    /**
     * Returns only the digits, without dashes, whatever brand was detected.
     */
    public String getCardNumber(){
        String cNumber = getText().toString().replace("-","").trim();
        return cNumber;
    }
    public String getCardType(){
        return cardType;
    }

    /**
     * This static method gives the anonymous watcher a path to the private detectCardType.
     */
    static void refreshCardType(EditCard editCard) {
        editCard.detectCardType();
    }
}
