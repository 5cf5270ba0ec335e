package com.brirara;

import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.RSAKey;

import java.text.ParseException;

/**
 * A JSON Web Key (RFC 7517) as the SDK uses it: an EC key (EcJwk) or an RSA key (RsaJwk). Parsing
 * and serialization are nimbus-jose-jwt's.
 */
public abstract class Jwk {

    /**
     * Parses a JWK JSON object; throws ParseException for bad JSON or a key type other than EC or
     * RSA.
     */
    public static Jwk parse(String json) throws ParseException {
        JWK jwk = JWK.parse(json);
        if (jwk instanceof ECKey) {
            return new EcJwk((ECKey) jwk);
        } else if (jwk instanceof RSAKey) {
            return new RsaJwk((RSAKey) jwk);
        }
        throw new ParseException("Unsupported JWK key type: " + jwk.getKeyType(), 0);
    }

    abstract JWK toJwk();

    public String toJsonString() {
        return toJwk().toJSONString();
    }
}
