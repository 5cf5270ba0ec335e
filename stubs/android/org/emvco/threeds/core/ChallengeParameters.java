package org.emvco.threeds.core;

import java.io.Serializable;

/**
 * Stand-in for the EMVCo 3-D Secure SDK's ChallengeParameters (not served by any registry): the
 * values from the authentication response that a challenge needs, under the names the SDK calls.
 */
public class ChallengeParameters implements Serializable {
    private String threeDSServerTransactionID;
    private String acsRefNumber;
    private String acsSignedContent;
    private String acsTransactionID;
    private String threeDSRequestorAppURL;

    /** The 3DS Server transaction ID. */
    public String a() {
        return threeDSServerTransactionID;
    }

    /** The ACS reference number. */
    public String b() {
        return acsRefNumber;
    }

    /** The ACS signed content (a JWS). */
    public String c() {
        return acsSignedContent;
    }

    /** The ACS transaction ID. */
    public String d() {
        return acsTransactionID;
    }

    /** The 3DS Requestor app URL. */
    public String f() {
        return threeDSRequestorAppURL;
    }

    public void g(String threeDSServerTransactionID) {
        this.threeDSServerTransactionID = threeDSServerTransactionID;
    }

    public void h(String acsRefNumber) {
        this.acsRefNumber = acsRefNumber;
    }

    public void i(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }

    public void j(String acsTransactionID) {
        this.acsTransactionID = acsTransactionID;
    }

    public void k(String threeDSRequestorAppURL) {
        this.threeDSRequestorAppURL = threeDSRequestorAppURL;
    }

    public String getThreeDSServerTransactionID() {
        return threeDSServerTransactionID;
    }

    public String getAcsTransactionID() {
        return acsTransactionID;
    }

    public String getAppUrl() {
        return threeDSRequestorAppURL;
    }
}
