package com.brirara.android;

/**
 * One directory server of the supported-versions answer: its identifier (RID), the 3DS Server
 * transaction ID given for it and the message version to use.
 */
final class DirectoryServerItem {
    private String dsIdentifier;
    private String threeDSServerTransID;
    private String messageVersion;

    String getDsIdentifier() {
        return dsIdentifier;
    }

    String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    String getMessageVersion() {
        return messageVersion;
    }
}
