package com.brirara.android;

/**
 * The 3DS Server's answer to the authentication request (the ARes fields the flow reads).
 */
final class AuthenticationResponse {
    private String threeDSServerTransID;
    private String transStatus;
    private String acsTransID;
    private String acsReferenceNumber;
    private String acsSignedContent;

    String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    String getTransStatus() {
        return transStatus;
    }

    String getAcsTransID() {
        return acsTransID;
    }

    String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }

    String getAcsSignedContent() {
        return acsSignedContent;
    }
}
