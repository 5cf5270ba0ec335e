package threeds;

/**
 * Stand-in for the 3-D Secure SDK's AuthRequestParameters (not served by any registry): what the
 * 3DS Server needs from the SDK for the authentication request.
 */
public class AuthRequestParameters {
    private final String sdkTransactionId;
    private final String deviceData;
    private final String sdkEphemeralPublicKey;
    private final String sdkAppId;
    private final String sdkReferenceNumber;
    private final String messageVersion;

    public AuthRequestParameters(String sdkTransactionId, String deviceData, String sdkEphemeralPublicKey,
                                 String sdkAppId, String sdkReferenceNumber, String messageVersion) {
        this.sdkTransactionId = sdkTransactionId;
        this.deviceData = deviceData;
        this.sdkEphemeralPublicKey = sdkEphemeralPublicKey;
        this.sdkAppId = sdkAppId;
        this.sdkReferenceNumber = sdkReferenceNumber;
        this.messageVersion = messageVersion;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    /** The device information, encrypted for the directory server (a JWE). */
    public String getDeviceData() {
        return deviceData;
    }

    /** The SDK's ephemeral public key as a JWK (JSON). */
    public String getSdkEphemeralPublicKey() {
        return sdkEphemeralPublicKey;
    }

    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}
