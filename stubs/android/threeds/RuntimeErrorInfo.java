package threeds;

/**
 * Stand-in for the 3-D Secure SDK's runtime error event (not served by any registry): an error
 * code and message of a failure inside the SDK.
 */
public class RuntimeErrorInfo {
    private final String errorCode;
    private final String errorMessage;

    public RuntimeErrorInfo(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
