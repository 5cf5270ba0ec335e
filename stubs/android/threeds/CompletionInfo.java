package threeds;

/**
 * Stand-in for the 3-D Secure SDK's completion event (not served by any registry): a finished
 * challenge's SDK transaction ID and transaction status (Y or N).
 */
public class CompletionInfo {
    private final String sdkTransactionId;
    private final String transStatus;

    public CompletionInfo(String sdkTransactionId, String transStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transStatus = transStatus;
    }

    public String getTransStatus() {
        return transStatus;
    }
}
