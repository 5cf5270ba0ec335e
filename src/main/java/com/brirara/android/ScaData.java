package com.brirara.android;

import java.util.List;

/**
 * Strong customer authentication data an issuer's ACS hands over in the
 * "usdk.strong-customer-auth" message extension and the SDK keeps per card: the SCA methods the
 * issuer accepts, its device cookie and the issuer and ACS it came from.
 */
final class ScaData {
    private List<String> methods;
    private String deviceCookie;
    private String issuerId;
    private String acsReferenceNumber;

    List<String> getMethods() {
        return methods;
    }

    String getDeviceCookie() {
        return deviceCookie;
    }

    String getIssuerId() {
        return issuerId;
    }

    String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }
}
