package com.brirara;

import com.nimbusds.jose.util.Base64;

/**
 * A Base64-encoded value, such as a PEM body (nimbus-jose-jwt's Base64, whose decode skips line
 * breaks).
 */
public class Base64Value extends Base64 {
    public Base64Value(String base64) {
        super(base64);
    }
}
