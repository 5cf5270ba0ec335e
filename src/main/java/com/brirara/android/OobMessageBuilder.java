/*
 * Builds the ResponseField message extension that reports out-of-band app state: a fixed ID and
 * name, a non-critical flag, and data holding version "1.0" and a challengeData map. Set the
 * continue and app-status values before calling buildMessage; unset ones are put as null entries.
 */
package com.brirara.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder for the OOB Message Extension
 */
class OobMessageBuilder {

    /**
     * No setter exists, so it is always sent as "01".
     */
    private String oobAppUrlInd = "01";
    private String oobContinue;
    private String oobAppStatus;

    void setOobContinue(String oobContinue) {
        this.oobContinue = oobContinue;
    }

    void setOobAppStatus(String oobAppStatus) {
        this.oobAppStatus = oobAppStatus;
    }

    ResponseField buildMessage() {
        ResponseField field = new ResponseField();

        field.setFieldId("A000000802-004");
        field.setFieldName("Bridging");
        field.setCriticalityIndicator(Boolean.FALSE);

        Map<String, Object> challengeData = new HashMap<>();
        challengeData.put("oobAppURLInd", oobAppUrlInd);
        challengeData.put("oobContinue", oobContinue);
        challengeData.put("oobAppStatus", oobAppStatus);

        Map<String, Object> data = new HashMap<>();
        data.put("version", "1.0");
        data.put("challengeData", challengeData);
        field.setData(data);

        return field;
    }
}
