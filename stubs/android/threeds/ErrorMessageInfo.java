package threeds;

/**
 * Stand-in for the 3-D Secure SDK's ErrorMessage (not served by any registry): an EMV 3-D Secure
 * error message, in the 2.1.0 form (with the transaction ID) or the later form (with component,
 * message type and message version).
 */
public class ErrorMessageInfo {
    private String transactionId;
    private final String errorCode;
    private String errorComponent;
    private final String errorDescription;
    private final String errorDetail;
    private String messageType;
    private String messageVersion;

    public ErrorMessageInfo(String transactionId, String errorCode, String errorDescription, String errorDetail) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
    }

    public ErrorMessageInfo(String errorCode, String errorComponent, String errorDescription, String errorDetail,
                            String messageType, String messageVersion) {
        this.errorCode = errorCode;
        this.errorComponent = errorComponent;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
        this.messageType = messageType;
        this.messageVersion = messageVersion;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorComponent() {
        return errorComponent;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}
