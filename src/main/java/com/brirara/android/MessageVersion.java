/*
 * Lists the protocol versions this code accepts; AcsMessage uses isSupported to reject any other
 * version and getSupportedVersionsString as the error detail text.
 */
package com.brirara.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Message Version.
 */
enum MessageVersion implements ValueHolder {
    V2_1_0("2.1.0"),
    V2_2_0("2.2.0"),
    V2_3_0("2.3.0");

    private String stringRepresentation;
    private static final String DELIMITER = ",";

    MessageVersion(String stringVersion) {
        stringRepresentation = stringVersion;
    }

    /**
     * Builds a fresh list on each call, in declaration order, so callers may change it freely.
     */
    static List<String> getSupportedVersions() {
        List<String> versions = new ArrayList<>();
        for (MessageVersion version : values()) {
            versions.add(version.stringRepresentation);
        }

        return versions;
    }

    /**
     * Joins with a bare comma and no trailing delimiter, giving "2.1.0,2.2.0,2.3.0".
     */
    static String getSupportedVersionsString() {
        StringBuilder versionsAsString = new StringBuilder();
        Iterator<String> iterator = getSupportedVersions().iterator();
        while (iterator.hasNext()) {
            versionsAsString.append(iterator.next());
            if (iterator.hasNext()) {
                versionsAsString.append(DELIMITER);
            }
        }
        return versionsAsString.toString();
    }

    static boolean isSupported(String messageVersion) {
        return ProtocolTypeChecks.findEnumByValue(MessageVersion.class, messageVersion) != null;
    }

    @Override
    public String getValue() {
        return stringRepresentation;
    }
}
