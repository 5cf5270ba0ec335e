package shopserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.ECDSASigner;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the card schemes' 3-D Secure servers (a billing service that can't be had): the 3DS
 * Server, directory server and ACS of an app-based authentication, over HTTPS on 127.0.0.1.
 * <ul>
 * <li>{@code POST /3ds/authenticate}: the authentication request with the SDK's parameters
 * (acctNumber, sdkTransID, sdkReferenceNumber, sdkEphemPubKey, messageVersion, sdkEncData). A card
 * in {@link #CHALLENGES} gets a challenge (transStatus C, acsTransID, the ACS signed content: the
 * ACS URL, the ACS's ephemeral key and the SDK's, as a JWS signed with the ACS certificate, which
 * chains to the directory server's root); any other card is not authenticated (N).</li>
 * <li>{@code POST /3ds/challenge}, the ACS URL: a CReq (application/jose: JWE "dir" with A128GCM,
 * kid the acsTransID) is decrypted, checked and answered with an encrypted CRes: the card's
 * challenge screen first and on a resend, the final transStatus N once the cardholder has
 * answered, entered nothing or cancelled. An Erro message (application/json) is kept.</li>
 * </ul>
 * The content keys come from ECDH-ES (P-256) of the two ephemeral keys and the Concat KDF with
 * SHA-256: 256 bits, AlgorithmID empty (no octets), PartyUInfo empty and PartyVInfo the SDK
 * reference number (each with its 32-bit length), SuppPubInfo 256; the first 128 bits encrypt from
 * SDK to ACS, the last 128 from ACS to SDK. As a billing service it authenticates no one; tests read
 * what it received in {@link #transactions}. The directory server's root CA and the ACS key and
 * certificate are in acs.p12 (password "standin"), which the tests trust.
 */
public final class AcsServer {
    public static final String DIRECTORY_SERVER_ID = "A999999999";
    public static final char[] PASSWORD = "standin".toCharArray();
    /** The enrolled test cards and the challenge their issuer gives (acsUiType). */
    public static final Map<String, String> CHALLENGES = Map.of(
            "4000000000001000", "01",
            "4000000000002000", "02",
            "4000000000003000", "03",
            "4000000000004000", "04",
            "4000000000005000", "05");

    public final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
    /** Test code may change each CRes here before it is encrypted (to see the SDK's checks). */
    public volatile Consumer<JsonObject> cresEdit = cres -> { };

    private final HttpsServer https;
    private final ECPrivateKey signingKey;
    private final List<Base64> certificateChain = new ArrayList<>();
    private final X509Certificate rootCertificate;

    /** One authentication at the ACS. */
    public static final class Transaction {
        public final String acsTransID = UUID.randomUUID().toString();
        public final String threeDSServerTransID = UUID.randomUUID().toString();
        public String sdkTransID;
        public String messageVersion;
        public String acsUiType;
        public String transStatus;
        /** The decrypted CReqs and the Erro messages received, in order. */
        public final List<JsonObject> creqs = new ArrayList<>();
        public final List<JsonObject> erros = new ArrayList<>();
        int sdkCounter;
        int acsCounter;
        byte[] sdkToAcsKey;
        byte[] acsToSdkKey;
    }

    private AcsServer(int port) throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = AcsServer.class.getResourceAsStream("acs.p12")) {
            keys.load(in, PASSWORD);
        }
        signingKey = (ECPrivateKey) keys.getKey("acs", PASSWORD);
        for (Certificate certificate : keys.getCertificateChain("acs")) {
            certificateChain.add(Base64.encode(certificate.getEncoded()));
        }
        rootCertificate = (X509Certificate) keys.getCertificate("ds");
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newCachedThreadPool());
        https.createContext("/3ds/authenticate", exchange -> handle(exchange, false));
        https.createContext("/3ds/challenge", exchange -> handle(exchange, true));
    }

    /** Starts a server on the port (0: a free one). */
    public static AcsServer start(int port) throws IOException, GeneralSecurityException {
        AcsServer server = new AcsServer(port);
        server.https.start();
        return server;
    }

    public String url() {
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** The directory server's root certificate (PEM), the one the ACS certificate chains to. */
    public String rootCertificatePem() throws GeneralSecurityException {
        return "-----BEGIN CERTIFICATE-----\n"
                + java.util.Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(rootCertificate.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
    }

    public void stop() {
        https.stop(0);
    }

    private void handle(HttpExchange exchange, boolean challenge) throws IOException {
        String contentType = "application/json; charset=UTF-8";
        byte[] answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(readAll(in), StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text;
            if (!challenge) {
                text = authenticate(JsonParser.parseString(body).getAsJsonObject()).toString();
            } else if (type.startsWith("application/jose")) {
                text = challenge(body);
                contentType = "application/jose; charset=UTF-8";
            } else {
                erro(JsonParser.parseString(body).getAsJsonObject());
                text = "";
            }
            answer = text.getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException | GeneralSecurityException | JOSEException | ParseException e) {
            e.printStackTrace();
            status = 400;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    private JsonObject authenticate(JsonObject areq) throws GeneralSecurityException, JOSEException, ParseException {
        Transaction transaction = new Transaction();
        transaction.sdkTransID = areq.get("sdkTransID").getAsString();
        transaction.messageVersion = areq.get("messageVersion").getAsString();
        transaction.acsUiType = CHALLENGES.get(areq.get("acctNumber").getAsString());
        JsonObject ares = new JsonObject();
        ares.addProperty("messageType", "ARes");
        ares.addProperty("messageVersion", transaction.messageVersion);
        ares.addProperty("threeDSServerTransID", transaction.threeDSServerTransID);
        ares.addProperty("acsTransID", transaction.acsTransID);
        ares.addProperty("sdkTransID", transaction.sdkTransID);
        if (transaction.acsUiType == null) {
            transaction.transStatus = "N";
        } else {
            transaction.transStatus = "C";
            JsonObject sdkKey = areq.getAsJsonObject("sdkEphemPubKey");
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair acsKey = generator.generateKeyPair();
            SecretKey z = ECDH.deriveSharedSecret(ECKey.parse(sdkKey.toString()).toECPublicKey(),
                    (ECPrivateKey) acsKey.getPrivate(), null);
            byte[] otherInfo = ConcatKDF.composeOtherInfo(new byte[0], ConcatKDF.encodeDataWithLength((byte[]) null),
                    ConcatKDF.encodeDataWithLength(areq.get("sdkReferenceNumber").getAsString().getBytes(StandardCharsets.UTF_8)),
                    ConcatKDF.encodeIntData(256), ConcatKDF.encodeNoData());
            byte[] keys = new ConcatKDF("SHA-256").deriveKey(z, 256, otherInfo).getEncoded();
            transaction.sdkToAcsKey = Arrays.copyOfRange(keys, 0, 16);
            transaction.acsToSdkKey = Arrays.copyOfRange(keys, 16, 32);

            JsonObject content = new JsonObject();
            content.addProperty("acsURL", url() + "/3ds/challenge");
            content.add("acsEphemPubKey", JsonParser.parseString(
                    new ECKey.Builder(Curve.P_256, (ECPublicKey) acsKey.getPublic()).build().toJSONString()));
            content.add("sdkEphemPubKey", sdkKey);
            JWSObject signed = new JWSObject(new JWSHeader.Builder(JWSAlgorithm.ES256)
                    .x509CertChain(certificateChain).build(), new Payload(content.toString()));
            signed.sign(new ECDSASigner(signingKey));
            ares.addProperty("acsReferenceNumber", "stand-in-acs");
            ares.addProperty("acsSignedContent", signed.serialize());
        }
        ares.addProperty("transStatus", transaction.transStatus);
        transactions.put(transaction.acsTransID, transaction);
        return ares;
    }

    private String challenge(String body) throws ParseException, JOSEException {
        JWEObject jwe = JWEObject.parse(body);
        Transaction transaction = transactions.get(jwe.getHeader().getKeyID());
        if (transaction == null || transaction.sdkToAcsKey == null) {
            throw new IllegalArgumentException("Unknown acsTransID " + jwe.getHeader().getKeyID());
        }
        synchronized (transaction) {
            jwe.decrypt(new DirectDecrypter(transaction.sdkToAcsKey));
            JsonObject creq = JsonParser.parseString(jwe.getPayload().toString()).getAsJsonObject();
            if (!"CReq".equals(creq.get("messageType").getAsString())
                    || !transaction.sdkTransID.equals(creq.get("sdkTransID").getAsString())
                    || !transaction.acsTransID.equals(creq.get("acsTransID").getAsString())
                    || !String.format("%03d", transaction.sdkCounter).equals(creq.get("sdkCounterStoA").getAsString())) {
                throw new IllegalArgumentException("Not this transaction's next CReq: " + creq);
            }
            transaction.sdkCounter++;
            transaction.creqs.add(creq);

            JsonObject cres = new JsonObject();
            cres.addProperty("messageType", "CRes");
            cres.addProperty("messageVersion", transaction.messageVersion);
            cres.addProperty("threeDSServerTransID", transaction.threeDSServerTransID);
            cres.addProperty("acsTransID", transaction.acsTransID);
            cres.addProperty("sdkTransID", transaction.sdkTransID);
            cres.addProperty("acsCounterAtoS", String.format("%03d", transaction.acsCounter++));
            boolean answered = creq.has("challengeCancel") || creq.has("challengeDataEntry")
                    || creq.has("challengeHTMLDataEntry") || creq.has("challengeNoEntry") || creq.has("oobContinue");
            if (answered && !creq.has("resendChallenge")) {
                // a billing stand-in: no answer authenticates the cardholder
                transaction.transStatus = "N";
                cres.addProperty("challengeCompletionInd", "Y");
                cres.addProperty("transStatus", transaction.transStatus);
            } else {
                cres.addProperty("challengeCompletionInd", "N");
                screen(transaction.acsUiType, cres);
            }
            cresEdit.accept(cres);
            JWEObject answer = new JWEObject(new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128GCM)
                    .keyID(transaction.acsTransID).build(), new Payload(cres.toString()));
            answer.encrypt(new DirectEncrypter(new SecretKeySpec(transaction.acsToSdkKey, "AES")));
            return answer.serialize();
        }
    }

    /** The issuer's challenge screen of this UI type. */
    private static void screen(String acsUiType, JsonObject cres) {
        cres.addProperty("acsUiType", acsUiType);
        cres.addProperty("challengeInfoHeader", "Payment authentication");
        if ("05".equals(acsUiType)) {
            String html = "<html><body><form action=\"https://emv3ds/challenge\" method=\"get\">"
                    + "<p>Enter the code we sent to your phone ending in 21</p>"
                    + "<input type=\"text\" name=\"otp\" autocomplete=\"one-time-code\"/>"
                    + "<input type=\"submit\" value=\"Submit\"/></form></body></html>";
            cres.addProperty("acsHTML", java.util.Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(html.getBytes(StandardCharsets.UTF_8)));
            return;
        }
        if ("04".equals(acsUiType)) {
            cres.addProperty("challengeInfoText", "Approve the payment in your banking app, then continue here.");
            cres.addProperty("oobContinueLabel", "Continue");
            return;
        }
        cres.addProperty("submitAuthenticationLabel", "Submit");
        if ("01".equals(acsUiType)) {
            cres.addProperty("challengeInfoLabel", "One-time code");
            cres.addProperty("challengeInfoText", "Enter the code we sent to your phone ending in 21.");
            cres.addProperty("resendInformationLabel", "Send a new code");
            return;
        }
        cres.addProperty("challengeInfoLabel", "02".equals(acsUiType) ? "Send the code to" : "Your orders");
        cres.addProperty("challengeInfoText", "02".equals(acsUiType)
                ? "Where should we send your one-time code?" : "Which of these did you order last month?");
        cres.add("challengeSelectInfo", JsonParser.parseString("02".equals(acsUiType)
                ? "[{\"mobile\":\"Phone ending in 21\"},{\"email\":\"E-mail j***@example.com\"}]"
                : "[{\"rice\":\"Chicken rice\"},{\"laksa\":\"Laksa\"},{\"satay\":\"Satay\"}]"));
    }

    private void erro(JsonObject erro) {
        Transaction transaction = transactions.get(erro.get("acsTransID").getAsString());
        if (transaction == null) {
            throw new IllegalArgumentException("Unknown acsTransID in " + erro);
        }
        synchronized (transaction) {
            transaction.erros.add(erro);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
