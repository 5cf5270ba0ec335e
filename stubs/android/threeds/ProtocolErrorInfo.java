package threeds;

/**
 * Stand-in for the 3-D Secure SDK's protocol error event (not served by any registry): the SDK
 * transaction ID and the error message of the protocol error.
 */
public class ProtocolErrorInfo {
    private final String sdkTransactionId;
    private final ErrorMessageInfo error;

    public ProtocolErrorInfo(String sdkTransactionId, ErrorMessageInfo error) {
        this.sdkTransactionId = sdkTransactionId;
        this.error = error;
    }

    public ErrorMessageInfo getError() {
        return error;
    }
}
