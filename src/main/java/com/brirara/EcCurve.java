package com.brirara;

import com.nimbusds.jose.jwk.Curve;

/**
 * The elliptic curves the SDK's keys use (nimbus-jose-jwt's Curve).
 */
public final class EcCurve {
    /** NIST P-256 (secp256r1). */
    public static final EcCurve P_256 = new EcCurve(Curve.P_256);

    private final Curve curve;

    private EcCurve(Curve curve) {
        this.curve = curve;
    }

    Curve toCurve() {
        return curve;
    }
}
