/*
 * Reads the out-of-band challenge fields from the "challengeData" map inside a ResponseField's
 * data and checks their format. fromMessage copies the app label, app URL and entry-masking value
 * as strings and resolves the masking value to a ChallengeDataEntryMasking. It keeps the raw map
 * so that isValid can tell a missing key from a key whose value was null or of the wrong type.
 * Getters return null for anything absent.
 */
package com.brirara.android;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

class OobChallengeData {
    @SerializedName("oobAppLabel")
    @FormatValidation(minLength = 1, maxLength = 45)
    private String oobAppLabel;

    @SerializedName("oobAppURL")
    @FormatValidation(minLength = 1, maxLength = 2048)
    private String oobAppUrl;

    @SerializedName("challengeDataEntryMasking")
    @FormatValidation(minLength = 1, maxLength = 1)
    private String entryMaskingValue;
    private ChallengeDataEntryMasking maskingType;
    private Map challengeDataMap;

    static OobChallengeData fromMessage(ResponseField msgField) {
        OobChallengeData oobChallengeData = new OobChallengeData();
        // Missing data, or a challengeData value that is not a Map, leaves every field null, which
        // isValid accepts.
        if (msgField.getData() != null) {
            Object mapObj = msgField.getData().get("challengeData");
            if (mapObj instanceof Map) {
                oobChallengeData.challengeDataMap = (Map) mapObj;

                // A key with a null value is skipped and the field stays null; isValid then
                // rejects it because the key is present.
                if (oobChallengeData.challengeDataMap.containsKey("oobAppLabel") &&
                        oobChallengeData.challengeDataMap.get("oobAppLabel") != null) {
                    oobChallengeData.oobAppLabel = oobChallengeData.challengeDataMap.get("oobAppLabel").toString();
                }
                if (oobChallengeData.challengeDataMap.containsKey("oobAppURL") &&
                        oobChallengeData.challengeDataMap.get("oobAppURL") != null) {
                    oobChallengeData.oobAppUrl = oobChallengeData.challengeDataMap.get("oobAppURL").toString();
                }
                if (oobChallengeData.challengeDataMap.containsKey("challengeDataEntryMasking") &&
                        oobChallengeData.challengeDataMap.get("challengeDataEntryMasking") != null) {
                    oobChallengeData.entryMaskingValue = oobChallengeData.challengeDataMap.get("challengeDataEntryMasking").toString();
                    // maskingType keeps whatever findEnumByValue returns; isValid treats a null
                    // result as invalid.
                    oobChallengeData.maskingType = ProtocolTypeChecks.findEnumByValue(ChallengeDataEntryMasking.class, oobChallengeData.entryMaskingValue);
                }
            }
        }
        return oobChallengeData;
    }

    ChallengeDataEntryMasking getMaskingType() {
        return maskingType;
    }

    String getEntryMaskingValue() {
        return entryMaskingValue;
    }

    String getOobAppLabel() {
        return oobAppLabel;
    }

    String getOobAppUrl() {
        return oobAppUrl;
    }

    /**
     * Checks that the present fields have an allowed format.
     * @return false if a present field is malformed
     */
    boolean isValid() {

        // Nothing was parsed, so there is nothing to reject.
        if (challengeDataMap == null) {
            return true;
        }
        if (challengeDataMap.containsKey("oobAppLabel")) {
            // The type is checked on the raw map because the field holds toString of any value: a
            // numeric label 12 becomes "12" but still fails here.
            if (this.oobAppLabel == null
                    || !(challengeDataMap.get("oobAppLabel") instanceof String)
                    || this.oobAppLabel.length() > 45) {
                return false;
            }
        }

        if (challengeDataMap.containsKey("oobAppURL")) {
            if (this.oobAppUrl == null
                    || !(challengeDataMap.get("oobAppURL") instanceof String)
                    || this.oobAppUrl.length() > 2048) {
                return false;
            }
        }
        // The key counts as present even with a null value, so a null or unresolved masking value
        // fails.
        if (challengeDataMap.containsKey("challengeDataEntryMasking") &&
                this.maskingType == null) {
            return false;
        }
        return true;
    }
}
