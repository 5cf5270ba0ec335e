/*
 * Pairs each error with the code and text the SDK reports; the protocol codes are the strings sent
 * in messages, while 1000 and 1001 cover failures inside the SDK itself.
 */
package com.brirara.android;

/**
 * The errors the SDK reports: the EMV 3-D Secure protocol error codes it sends in an Erro message
 * or a protocol error, and its own runtime error codes (1000 and up).
 */
enum Error {
    /**
     * Three constants share code 101 and differ only in description, so a code alone does not tell
     * them apart; compare the constants themselves when the exact error matters.
     */
    MESSAGE_RECEIVED_INVALID("101", "Message Received Invalid"),
    MESSAGE_NOT_RECOGNISED("101", "Message Not Recognised"),
    VALID_MESSAGE_SENT_FROM_INAPPROPRIATE_COMPONENT("101", "Valid Message Sent From Inappropriate Component"),
    MESSAGE_VERSION_NOT_SUPPORTED("102", "Message Version Number Not Supported"),
    REQUIRED_ELEMENT_MISSING("201", "Required Data Element Missing"),
    CRITICAL_MESSAGE_EXTENSION_NOT_RECOGNISED("202", "Critical Message Extension Not Recognised"),
    INVALID_FORMAT_OF_ELEMENTS("203", "Format of one or more Data Elements is Invalid according to the Specification"),
    DUPLICATE_DATA_ELEMENT("204", "Duplicate Data Element"),
    TRANSACTION_ID_NOT_RECOGNIZED("301", "Transaction ID Not Recognized"),
    DATA_DECRYPTION_FAILURE("302", "Data Decryption Failure"),
    TRANSACTION_TIMED_OUT("402", "Transaction Timed Out"),
    TRANSIENT_SYSTEM_FAILURE("403", "Transient System Failure"),
    SYSTEM_CONNECTION_FAILURE("405", "System Connection Failure"),
    GENERIC_SDK_ERROR("1000", "Generic SDK error"),
    DEVICE_INFORMATION_ENCRYPTION_FAILURE("1001", "Device information encryption failure");

    private final String code;
    private final String description;

    Error(String code, String description) {
        this.code = code;
        this.description = description;
    }

    String getCode() {
        return code;
    }

    String getDescription() {
        return description;
    }
}
