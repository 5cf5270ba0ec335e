/*
 * Holds small lookups: finding an enum constant by its value, and testing membership in fixed sets
 * of response message types and authentication statuses.
 */
package com.brirara.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ProtocolTypeChecks {
    private final static List<TransactionStatus> authenticationStatuses = new ArrayList<>(Arrays.asList(TransactionStatus.AUTHENTICATED, TransactionStatus.NOT_AUTHENTICATED));
    private final static List<MessageType> responseMessageTypes = new ArrayList<>(Arrays.asList(MessageType.C_RES, MessageType.ERROR));

    /**
     * Linear scan that returns the first constant whose getValue equals code, or null when none
     * matches.
     */
    static <E extends Enum<E> & ValueHolder> E findEnumByValue(Class<E> clazz, Object code) {
        for (E v : clazz.getEnumConstants()) {
            if (v.getValue().equals(code)) {
                return v;
            }
        }

        return null;
    }

    /**
     * Only C_RES and ERROR count.
     */
    static boolean isResponseType(MessageType messageType) {
        return responseMessageTypes.contains(messageType);
    }

    static boolean isAuthenticationStatus(TransactionStatus transactionStatus) {
        return authenticationStatuses.contains(transactionStatus);
    }
}
