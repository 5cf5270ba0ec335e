/*
 * Performs the JOSE work for the directory server and ACS exchanges with Nimbus objects. It
 * encrypts a payload to the directory server with RSA or ECDH-ES depending on its key, and
 * encrypts and decrypts ACS content with a key derived by ECDH and Concat KDF. It also verifies
 * ACS signed content against a DS CA certificate, generates P-256 key pairs as JWK JSON, and
 * checks that keys or certificates parse. The crypto methods insert the shared CryptoProvider at
 * position 1 first and remove the provider named "SC" in a finally block, so each call changes the
 * global provider list while it runs.
 */
package com.brirara.android;

import android.util.Log;

import com.brirara.ByteArrays;
import com.brirara.ConcatKdf;
import com.brirara.ContentEncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.brirara.CryptoProvider;
import com.brirara.DirectJweDecrypter;
import com.brirara.DirectJweEncrypter;
import com.brirara.EcJwk;
import com.brirara.EcJwsVerifier;
import com.brirara.JweHeader;
import com.brirara.JwsVerifier;
import com.brirara.Jwk;
import com.brirara.KeyAlgorithm;
import com.brirara.RsaJweEncrypter;
import com.brirara.RsaJwk;
import com.brirara.RsaJwsVerifier;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.impl.ECDH;

import java.io.ByteArrayInputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKey;

import org.emvco.threeds.core.exceptions.InvalidInputException;

final class JoseHelper {
    /**
     * One provider instance serves every call, both in the global provider list and as the
     * explicit provider set on each encrypter and decrypter.
     */
    private static final CryptoProvider securityProvider = new CryptoProvider();
    private static final TagLogger logger = new TagLogger(LoggerHolder.class);
    private final static ContentEncryptionMethod encryptionMethod = ContentEncryptionMethod.DEFAULT;

    /**
     * Tries the text in turn as an RSA or EC JWK, as an X.509 certificate in PEM or Base64, and
     * then as Base64 SubjectPublicKeyInfo for RSA and then EC. Each failure is only logged, so the
     * first form that parses wins, and an exception is thrown only after all of them fail.
     */
    private PublicKey parsePublicKey(String PublicKeyData) {
        byte[] publicKeyBytes;
        PublicKey publicKey;

        try {
            Jwk jwk = Jwk.parse(PublicKeyData);
            if (jwk instanceof RsaJwk) {
                return (((RsaJwk) jwk).toRsaPublicKey());
            } else if (jwk instanceof EcJwk) {
                return ((EcJwk) jwk).toEcPublicKey();
            }
        } catch (Exception e) {
            Log.d("MSJWE", "DS Public Key is not in JWK format", e);
        }

        // Reached when the text is not a JWK or is a JWK of another key type; the PEM armour is
        // removed before decoding.
        publicKeyBytes = new com.brirara.Base64Value(stripPemHeaders(PublicKeyData)).decode();

        try {
            X509Certificate cert = parseCertificate(publicKeyBytes);
            return cert.getPublicKey();
        } catch (Exception e) {
            Log.d("MSJWE", "DS Public Key is not in X509 format", e);
        }

        // The same decoded bytes are reused for both key-factory attempts.
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(publicKeyBytes);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(pubKeySpec);
            return publicKey;
        } catch (Exception ex) {
            Log.d("MSJWE", "DS Public Key is not RSA key or is not in PEM format", ex);
        }

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("EC");
            publicKey = keyFactory.generatePublic(pubKeySpec);
            return publicKey;
        } catch (Exception ex) {
            Log.d("MSJWE", "DS Public Key is not EC key or is not in PEM format", ex);
        }

        throw new RuntimeException("Can not parse directory server public key");
    }

    private X509Certificate parseCertificate(byte[] certificateBytes) {
        if (certificateBytes == null || certificateBytes.length == 0) {
            throw new RuntimeException("Failed to parse certificate!");
        }
        // Asks every installed provider in list order, and the first that yields an
        // X509Certificate with a public key wins; each provider's exception is ignored. Null or
        // empty input fails before any provider is tried.
        for (Provider provider : Security.getProviders()) {
            try {
                Certificate certificate = CertificateFactory.getInstance("X.509", provider.getName()).generateCertificate(
                        new ByteArrayInputStream(certificateBytes));
                if (certificate instanceof X509Certificate && certificate.getPublicKey() != null) {
                    return (X509Certificate) certificate;
                }
            } catch (Exception e) {
                //no-op
            }
        }
        throw new JoseException("Neither of security providers were able to parse certificate!");
    }

    private SecretKey deriveSharedSecret(ECPrivateKey ePrivK, ECPublicKey publicKey, String alg) throws JOSEException {
        // Define the shared secret crypto transform
        ConcatKdf transform = new ConcatKdf("SHA-256");

        // No explicit provider is passed, so the ECDH agreement uses whatever the default JCA
        // lookup finds.
        SecretKey Z = ECDH.deriveSharedSecret(publicKey, ePrivK, null);
        if (Z != null) {
            // Asks for 256 bits, with the alg string as the only party-specific input. Both call
            // sites pass threeDServerTransId, so the same keys and the same id always derive the
            // same key.
            return transform.deriveKey(Z,
                    256,
                    ConcatKdf.encodeData(null),
                    ConcatKdf.encodeDataWithLength(null),
                    ConcatKdf.encodeDataWithLength(com.brirara.TextEncoding.toBytes(alg)),
                    ConcatKdf.encodeIntData(256),
                    ConcatKdf.encodeNoData());
        } else {
            throw new RuntimeException("Neither of security providers were able to generate ECDHSecret!");
        }
    }

    private void removeSecurityProvider() {
        Security.removeProvider("SC");
    }

    private String stripPemHeaders(String publicKey) {
        // Returns the text between the closing dashes of the BEGIN line and the END marker, or the
        // input unchanged when there is no BEGIN marker. For "-----BEGIN KEY-----XYZ-----END
        // KEY-----", begin is 0, the closing dashes sit at 14 so start is 19, END is found at 22,
        // and "XYZ" is returned.
        int begin = publicKey.indexOf("-----BEGIN");
        if (begin == -1) {
            return publicKey;
        }
        int start = publicKey.indexOf("-----", begin + "-----BEGIN".length());
        start = start == -1 ? begin + "-----BEGIN".length() : start + "-----".length();
        int end = publicKey.indexOf("-----END", start);
        // Without an END marker, everything after the header is kept.
        if (end == -1) {
            end = publicKey.length();
        }
        return publicKey.substring(start, end);
    }

    private void insertSecurityProvider() {
        java.security.Security.insertProviderAt(securityProvider, 1);
    }

    /**
     * Uses the first installed provider that can generate EC keys on secp256r1; providers that
     * cannot are skipped.
     */
    private KeyPair generateEphemeralKeyPair() {
        for (Provider securityProvider : Security.getProviders()) {
            try {
                KeyPairGenerator keyGen = KeyPairGenerator.getInstance("EC", securityProvider);
                keyGen.initialize(new ECGenParameterSpec("secp256r1"));
                return keyGen.generateKeyPair();
            } catch (Exception e) {
                continue;
            }
        }

        throw new RuntimeException("Neither of security providers were able to generate ephemeral key!");
    }

    /**
     * Picks the scheme by the key parsed from dsPublicKey. An RSA key gives an RSA-encrypted JWE;
     * an EC key gives ECDH-ES with emvKey as the ephemeral key and acsTransId passed to the key
     * deriver. Any other key type returns null, and the result otherwise is the compact JWE
     * serialization.
     */
    String encryptPayload(String payload, String acsTransId, String initCertKid, byte[] dsPublicKey, byte[] emvKey) throws JOSEException, ParseException {
        JWEObject jweObject;
        try {
            insertSecurityProvider();

            PublicKey publicKey = parsePublicKey(new String(dsPublicKey));
            if (publicKey instanceof RSAPublicKey) {
                RSAPublicKey publicRsaKey = (RSAPublicKey) publicKey;
                JweHeader.Builder headerBuilder = new JweHeader.Builder(KeyAlgorithm.RSA, encryptionMethod);
                // kid is written to the header only when initCertKid is non-empty.
                if (CryptoUtils.isNotEmpty(initCertKid)) {
                    headerBuilder.keyId(initCertKid);
                }
                JweHeader header = headerBuilder.build();
                Payload jwePayload = new Payload(payload);
                jweObject = new JWEObject(header.toJWEHeader(), jwePayload);
                RsaJweEncrypter jweEncrypter = new RsaJweEncrypter(publicRsaKey);
                jweEncrypter.getJcaContext().setProvider(securityProvider);
                jweObject.encrypt(jweEncrypter);
            } else if (publicKey instanceof ECPublicKey) {
                // emvKey must be an EC JWK; its public part goes into the header as the ephemeral
                // key, and a JWK of another type fails the cast.
                Jwk jwk = Jwk.parse(new String(emvKey));
                EcJwk ephemeralPubKey = (EcJwk) jwk;
                KeyAlgorithm algorithm = KeyAlgorithm.ECDH_ES;
                JweHeader.Builder headerBuilder = new JweHeader.Builder(algorithm, encryptionMethod).ephemeralPublicKey(ephemeralPubKey.toPublicJwk());
                if (CryptoUtils.isNotEmpty(initCertKid)) {
                    headerBuilder.keyId(initCertKid);
                }
                JweHeader header = headerBuilder.build();
                jweObject = new JWEObject(header.toJWEHeader(), new Payload(payload));
                EcdhKeyDeriver keyDeriver = new EcdhKeyDeriver(ephemeralPubKey, (ECPublicKey) publicKey, acsTransId);
                keyDeriver.getJcaContext().setProvider(securityProvider);
                jweObject.encrypt(keyDeriver);
            } else {
                // The null return still passes through the finally block, so the provider is
                // removed.
                return null;
            }
            return jweObject.serialize();
        } finally {
            removeSecurityProvider();
        }
    }

    String verifySignature(String acsSignedContentStr, byte[] dsCaCertificatePem) {
        logger.logDebug("Entered verifySignature, acsSignedContentStr: " + "'" + acsSignedContentStr + "'" + ", dsCaCertificatePem: '" + new String(dsCaCertificatePem) + "'");
        try {
            insertSecurityProvider();
            JWSObject jwsObj = JWSObject.parse(acsSignedContentStr);
            // Content without an x5c chain is rejected before any certificate is parsed.
            if (jwsObj.getHeader().getX509CertChain() == null || jwsObj.getHeader().getX509CertChain().size() < 1) {
                throw new JoseException("No x5c certificates found in AcsSignedContent");
            }
            byte[] dsCertificateBytes = new com.brirara.Base64Value(stripPemHeaders(new String(dsCaCertificatePem))).decode();
            X509Certificate dsCertificate = parseCertificate(dsCertificateBytes);

            List<X509Certificate> certificates = new ArrayList<>();
            for (int i = 0; i < jwsObj.getHeader().getX509CertChain().size(); i++) {
                byte[] certificateBytes = jwsObj.getHeader().getX509CertChain().get(i).decode();
                certificates.add(parseCertificate(certificateBytes));
            }
            // The DS CA certificate is appended as the last link unless an equal certificate is
            // already in the header chain. For [leaf, intermediate] the list becomes [leaf,
            // intermediate, dsCa].
            if (!certificates.contains(dsCertificate)) {
                certificates.add(dsCertificate);
            }

            // Every certificate in the list, the DS one included, must be within its validity
            // period at the current time, or verification stops.
            Date today = new Date();
            for (X509Certificate certificate : certificates) {
                if (today.before(certificate.getNotBefore())) {
                    String error = String.format("Attempt to use certificate '%s' before %s", certificate.getSerialNumber().toString(), certificate.getNotBefore().toString());
                    Log.e("MSJWE", error);
                    throw new JoseException(error);
                }
                if (today.after(certificate.getNotAfter())) {
                    String error = String.format("Attempt to use certificate '%s' after %s", certificate.getSerialNumber().toString(), certificate.getNotAfter().toString());
                    Log.e("MSJWE", error);
                    throw new JoseException(error);
                }
            }
            // Each certificate must be signed by the next one's key. For [leaf, intermediate,
            // dsCa] the leaf is checked against the intermediate and the intermediate against
            // dsCa; the last certificate is not checked against any key.
            for (int i = 0; i < certificates.size() - 1; i++) {
                X509Certificate certificate = certificates.get(i);
                X509Certificate nextCertificate = certificates.get(i + 1);
                certificate.verify(nextCertificate.getPublicKey());
            }

            // The first certificate's key picks the verifier, and only RSA and EC keys are
            // accepted.
            PublicKey publicKey = certificates.get(0).getPublicKey();
            JwsVerifier verifier;
            if (publicKey instanceof RSAPublicKey) {
                verifier = new RsaJwsVerifier((RSAPublicKey) publicKey);
            } else if (publicKey instanceof ECPublicKey) {
                verifier = new EcJwsVerifier((ECPublicKey) publicKey);
            } else {
                throw new IllegalArgumentException("Public key not supported, only RSAPublicKey and ECPublicKey allowed!");
            }
            boolean verified = jwsObj.verify(verifier);
            if (verified) {
                Log.e("MSJWE", "Signature verified! Payload:" + jwsObj.getPayload().toString());
                return jwsObj.getPayload().toString();
            } else {
                throw new JoseException("Failed to verify JWS");
            }
        } catch (Exception e) {
            Log.e("MSJWE", "Failed to parse/verify the signature", e);
            throw new JoseException("Failed to parse/verify the signature", e);
        } finally {
            removeSecurityProvider();
        }

    }

    /**
     * Parses both JWKs as EC keys and derives the shared key with threeDServerTransId.
     * ByteArrays.slice is then called with offset and length both equal to half the encoded key
     * length, and that slice decrypts the direct-key JWE. encryptWithSharedSecret slices from
     * offset 0 instead, so the two directions use different key material.
     */
    String decryptWithSharedSecret(byte[] content, byte[] acsPubKey, byte[] ePrivKey, String threeDServerTransId) throws JOSEException, ParseException {
        try {
            insertSecurityProvider();

            Jwk pubK = Jwk.parse(new String(acsPubKey));
            EcJwk publicKey = (EcJwk) pubK;
            ECPublicKey publicECKey = publicKey.toEcPublicKey();

            Jwk jwk = Jwk.parse(new String(ePrivKey));
            EcJwk ecKey = (EcJwk) jwk;
            ECPrivateKey ePrivK = ecKey.toEcPrivateKey();

            Key emvKey = deriveSharedSecret(ePrivK, publicECKey, threeDServerTransId);
            byte[] CEK = ByteArrays.slice(emvKey.getEncoded(), emvKey.getEncoded().length / 2, emvKey.getEncoded().length / 2);

            String jweString = new String(content);
            JWEObject jweObject = JWEObject.parse(jweString);
            DirectJweDecrypter decrypter = new DirectJweDecrypter(CEK);
            decrypter.getJcaContext().setContentEncryptionProvider(securityProvider);
            jweObject.decrypt(decrypter);
            return jweObject.getPayload().toString();
        } finally {
            removeSecurityProvider();
        }
    }

    String encryptWithSharedSecret(byte[] content, byte[] acsPubKey, byte[] ePrivKey, String kid, String threeDServerTransId) throws JOSEException, ParseException {
        try {
            insertSecurityProvider();
            Jwk pubK = Jwk.parse(new String(acsPubKey));
            EcJwk publicKey = (EcJwk) pubK;
            ECPublicKey publicECKey = publicKey.toEcPublicKey();

            Jwk jwk = Jwk.parse(new String(ePrivKey));
            EcJwk ecKey = (EcJwk) jwk;
            ECPrivateKey ePrivK = ecKey.toEcPrivateKey();

            Key emvKey = deriveSharedSecret(ePrivK, publicECKey, threeDServerTransId);
            // Slices from offset 0, unlike decryptWithSharedSecret. The JWE uses the dir
            // algorithm, so no key is wrapped, and kid is passed to the header as given.
            byte[] CEK = ByteArrays.slice(emvKey.getEncoded(), 0, emvKey.getEncoded().length / 2);

            JweHeader header = new JweHeader.Builder(KeyAlgorithm.DIR, encryptionMethod).keyId(kid).build();
            JWEObject jweObject = new JWEObject(header.toJWEHeader(), new Payload(content));
            DirectJweEncrypter encrypter = new DirectJweEncrypter(CEK);
            encrypter.getJcaContext().setProvider(securityProvider);
            jweObject.encrypt(encrypter);
            return jweObject.serialize();
        } finally {
            removeSecurityProvider();
        }
    }

    void validateCertificate(String certificate) {
        try {
            // Only checks that some provider parses the text as an X.509 certificate; any failure
            // becomes an InvalidInputException that includes the input text.
            parseCertificate(new com.brirara.Base64Value(stripPemHeaders(certificate)).decode());
        } catch (Exception e) {
            throw new InvalidInputException("X509 Certificate could not be parsed: " + certificate);
        }
    }

    /**
     * Generates a P-256 pair and returns two JWK JSON documents, the first holding only the public
     * key and the second with the private key added, in the EC JWK form the shared-secret methods
     * parse.
     */
    JwkPair generateKeyPairJwks() {
        try {
            insertSecurityProvider();

            KeyPair kp = generateEphemeralKeyPair();

            String pubJwkStr = new EcJwk.Builder(com.brirara.EcCurve.P_256, (ECPublicKey) kp.getPublic())
                    .build()
                    .toJsonString();

            EcJwk privJwk = new EcJwk.Builder(com.brirara.EcCurve.P_256, (ECPublicKey) kp.getPublic())
                    .privateKey((ECPrivateKey) kp.getPrivate())
                    .build();
            String privJwkStr = privJwk.toJsonString();

            // getBytes uses the platform default charset.
            return new JwkPair(pubJwkStr.getBytes(), privJwkStr.getBytes());
        } finally {
            removeSecurityProvider();
        }
    }

    /**
     * Succeeds when any form accepted by parsePublicKey matches; otherwise throws
     * InvalidInputException with the input text.
     */
    void validatePublicKey(String jwkData) {
        try {
            parsePublicKey(jwkData);
        } catch (Exception e) {
            throw new InvalidInputException("JWK public key could not be parsed: " + jwkData);
        }

    }

    /**
     * Unchecked, so it passes through the methods above without throws clauses; as an inner class,
     * each instance holds a reference to its JoseHelper.
     */
    class JoseException extends RuntimeException {
        JoseException(String message) {
            super(message);
        }

        JoseException(String message, Throwable e) {
            super(message, e);
        }
    }
}
