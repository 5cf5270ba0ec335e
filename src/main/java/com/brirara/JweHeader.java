package com.brirara;

import com.nimbusds.jose.JWEHeader;

/**
 * A JWE header (RFC 7516) built from the SDK's algorithm and encryption choices; the header
 * itself is nimbus-jose-jwt's JWEHeader.
 */
public final class JweHeader {
    private final JWEHeader header;

    private JweHeader(JWEHeader header) {
        this.header = header;
    }

    public JWEHeader toJWEHeader() {
        return header;
    }

    public static final class Builder {
        private final JWEHeader.Builder builder;

        public Builder(KeyAlgorithm algorithm, ContentEncryptionMethod encryptionMethod) {
            builder = new JWEHeader.Builder(algorithm.toJweAlgorithm(), encryptionMethod.toEncryptionMethod());
        }

        public Builder keyId(String keyId) {
            builder.keyID(keyId);
            return this;
        }

        /**
         * The epk header parameter; give the public key only.
         */
        public Builder ephemeralPublicKey(EcJwk publicKey) {
            builder.ephemeralPublicKey(publicKey.toJwk());
            return this;
        }

        public JweHeader build() {
            return new JweHeader(builder.build());
        }
    }
}
