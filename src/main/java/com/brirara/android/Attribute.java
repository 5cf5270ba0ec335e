package com.brirara.android;

import java.lang.reflect.Method;

/**
 * One device information parameter: its EMV 3-D Secure index (for example C001 or SW01), the
 * method that gathers it and the value last gathered.
 */
final class Attribute {
    final String id;
    final AttrGatheringMethod gatheringMethod;
    final Method method;
    Value value;

    Attribute(String id, AttrGatheringMethod gatheringMethod, Method method) {
        this.id = id;
        this.gatheringMethod = gatheringMethod;
        this.method = method;
    }

    String getName() {
        return id;
    }

    Value getResult() {
        return value;
    }

    /**
     * A gathered value, or the reason code why there is none (the device data "parameter not
     * available" codes).
     */
    static final class Value {
        enum NoValueReason {
            MARKET_OR_REGIONAL_RESTRICTION("RE01"),
            NOT_SUPPORTED_BY_PLATFORM_VERSION("RE02"),
            PERMISSION_NOT_GRANTED("RE03"),
            VALUE_IS_NULL_OR_BLANK("RE04");

            private final String code;

            NoValueReason(String code) {
                this.code = code;
            }
        }

        private final Object value;
        private final boolean available;

        Value(Object value) {
            this.value = value;
            this.available = true;
        }

        Value(NoValueReason reason) {
            this.value = reason.code;
            this.available = false;
        }

        boolean isAvailable() {
            return available;
        }

        /**
         * The value, or the reason code when not available.
         */
        Object getValue() {
            return value;
        }
    }
}
