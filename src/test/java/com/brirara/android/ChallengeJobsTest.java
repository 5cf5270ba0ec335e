/*
 * Runs the 3-D Secure SDK against a local AcsServer under Robolectric and checks both ends of each
 * exchange. One test initializes through GatewaySDK and checks the authentication request it
 * builds. The others use challengeScreen, which builds an SDK with service(), posts an AReq over
 * HTTPS, starts the challenge and opens the ChallengeActivity it asks for; the test then acts on
 * that screen. The receiver writes each outcome to events (and protocolErrors), which outcome()
 * waits on, and acsTransaction's creqs and erros lists show what reached the server. The
 * trust-store properties set before any test make the HTTPS calls to the server succeed.
 */
package com.brirara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixririo.shop.AppHost;
import com.ixririo.shop.ScreenDriver;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.sylatix.gateway.android.sdk.AuthenticationHandler;
import com.sylatix.gateway.android.sdk.GatewayRegion;
import com.sylatix.gateway.android.sdk.GatewaySDK;
import com.sylatix.gateway.android.sdk.InitializationCallback;

import org.emvco.threeds.core.ChallengeParameters;
import org.emvco.threeds.core.ui.UiCustomization;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.net.ssl.HttpsURLConnection;

import shopserver.AcsServer;
import threeds.AuthRequestParameters;
import threeds.ChallengeStatusListener;
import threeds.CompletionInfo;
import threeds.ConfigParameters;
import threeds.DirectoryServer;
import threeds.ProtocolErrorInfo;
import threeds.RuntimeErrorInfo;
import threeds.Transaction;

/**
 * The 3-D Secure SDK's jobs: it starts with the gateway SDK and creates the card payment's
 * transaction; a challenge runs from the authentication response through ChallengeActivity to the
 * ACS stand-in (which answers every challenge as failed) and back to the ChallengeStatusReceiver;
 * and the SDK's checks of the CRes. The ACS's directory server is added to the SDK's own through
 * ConfigParameters; the host (the device's trust store) trusts the stand-in's root certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobsTest {
    /**
     * Static so the static service() can read its root certificate; it is replaced before every
     * test by startAcs.
     */
    private static AcsServer acs;
    /**
     * JUnit builds a new instance per test, so these lists start empty each time; outcome() reads
     * only the first entry, so a later callback never changes a test's result.
     */
    private final List<String> events = new ArrayList<>();
    private final List<ProtocolErrorInfo> protocolErrors = new ArrayList<>();
    /**
     * Set by challengeScreen from the ARes's acsTransID, so lastCReq and assertProtocolError work
     * only after challengeScreen has run.
     */
    private AcsServer.Transaction acsTransaction;

    /**
     * Handed to startChallenge; each callback adds one line to events, such as "completed N" for a
     * transStatus of N.
     */
    private final ChallengeStatusListener receiver = new ChallengeStatusListener() {
        public void completed(CompletionInfo completion) {
            events.add("completed " + completion.getTransStatus());
        }

        public void cancelled() {
            events.add("cancelled");
        }

        public void timedout() {
            events.add("timed out");
        }

        // The error object is kept as well, because assertProtocolError checks its detail, which
        // the events line leaves out.
        public void protocolError(ProtocolErrorInfo error) {
            protocolErrors.add(error);
            events.add("protocol error " + error.getError().getErrorCode());
        }

        public void runtimeError(RuntimeErrorInfo error) {
            events.add("runtime error " + error.getErrorCode() + " " + error.getErrorMessage());
        }
    };

    @BeforeClass
    public static void trustTheStandIn() {
        // set before the first TLS context is made: the platform keeps the default trust managers it makes then
        System.setProperty("javax.net.ssl.trustStore", AcsServer.class.getResource("acs.p12").getPath());
        // System properties hold only strings, so AcsServer.PASSWORD is turned into one here.
        System.setProperty("javax.net.ssl.trustStorePassword", new String(AcsServer.PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @AfterClass
    public static void trustAsBefore() {
        // Removes what trustTheStandIn set; by the comment there, trust managers already made from
        // these values keep them.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    @Before
    public void startAcs() throws Exception {
        // A new server per test, so the transactions and cresEdit of one test never reach the
        // next.
        acs = AcsServer.start(0);
    }

    @After
    public void stopAcs() {
        acs.stop();
    }

    @Test
    public void theGatewaySdkStartsTheSdkWhichCreatesTheCardPaymentsTransaction() throws Exception {
        // Holds either the string or the Throwable from onError, so a failed start shows the
        // throwable in the assertEquals below instead of timing out.
        List<Object> outcome = new ArrayList<>();
        GatewaySDK.initialize((Application) RuntimeEnvironment.getApplication(), "YOUR_MERCHANT_ID", "shop",
                "http://127.0.0.1/api/v1/card_payment_3ds2", GatewayRegion.ASIA_PACIFIC, new UiCustomization(),
                new InitializationCallback() {
                    public void onSuccess() {
                        outcome.add("initialized");
                    }

                    public void onError(Throwable throwable) {
                        outcome.add(throwable);
                    }
                });
        ScreenDriver.await(() -> !outcome.isEmpty());
        assertEquals("initialized", outcome.get(0));

        // This transaction comes from the SDK that GatewaySDK.initialize set up, not from
        // service().
        AuthRequestParameters request = AuthenticationHandler.INSTANCE.createTransaction("A000000004", null)
                .createAuthenticationRequest();

        assertEquals("2.2.0", request.getMessageVersion());
        // fromString throws IllegalArgumentException on a malformed id, so this line alone asserts
        // the id is a UUID.
        UUID.fromString(request.getSdkTransactionId());
        // The ephemeral key is JWK text; ECKey.parse reads it and the curve must be P-256.
        assertEquals(Curve.P_256, ECKey.parse(request.getSdkEphemeralPublicKey()).getCurve());
        // The device data must be a compact JWE whose header names RSA-OAEP-256 and A128GCM.
        JWEObject deviceData = JWEObject.parse(request.getDeviceData());
        assertEquals(JWEAlgorithm.RSA_OAEP_256, deviceData.getHeader().getAlgorithm());
        assertEquals(EncryptionMethod.A128GCM, deviceData.getHeader().getEncryptionMethod());
    }

    @Test
    public void aTextChallengeGoesToTheAcsEncryptedAndEndsNotAuthenticated() throws Exception {
        Activity screen = challengeScreen("01");
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("Payment authentication",
                "Enter the code we sent to your phone ending in 21.", "One-time code", "Submit", "Send a new code")));

        ((EditText) screen.findViewById(R.id.challenge_edit_text)).setText("123456");
        // The click sends a CReq with the typed code; the server answers it, and the receiver gets
        // "completed N".
        screen.findViewById(R.id.portrait_submit_btn).performClick();

        assertEquals("completed N", outcome());
        assertEquals("123456", lastCReq().get("challengeDataEntry").getAsString());
        // startChallenge sends the SDK's first CReq, so the submit's is the second and, counting
        // from 000, carries 001.
        assertEquals("001", lastCReq().get("sdkCounterStoA").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSingleSelectChallengeSendsTheChosenKey() throws Exception {
        Activity screen = challengeScreen("02");
        // Each option is looked up by the id Math.abs(key.hashCode()), so the screen must give the
        // option keyed "email" exactly that id.
        RadioButton email = (RadioButton) ScreenDriver.views(screen, Math.abs("email".hashCode())).get(0);
        assertEquals("E-mail j***@example.com", email.getText().toString());

        email.setChecked(true);
        screen.findViewById(R.id.portrait_submit_btn).performClick();

        assertEquals("completed N", outcome());
        assertEquals("email", lastCReq().get("challengeDataEntry").getAsString());
    }

    @Test
    public void aMultiSelectChallengeSendsTheCheckedKeys() throws Exception {
        Activity screen = challengeScreen("03");
        ((CheckBox) ScreenDriver.views(screen, Math.abs("rice".hashCode())).get(0)).setChecked(true);
        ((CheckBox) ScreenDriver.views(screen, Math.abs("satay".hashCode())).get(0)).setChecked(true);
        screen.findViewById(R.id.portrait_submit_btn).performClick();

        assertEquals("completed N", outcome());
        // Both checked keys arrive in one entry, joined by a comma: "rice" and "satay" give
        // "rice,satay".
        assertEquals("rice,satay", lastCReq().get("challengeDataEntry").getAsString());
    }

    @Test
    public void anOutOfBandChallengeContinues() throws Exception {
        Activity screen = challengeScreen("04");
        assertTrue(AppHost.visibleTexts(screen).contains("Approve the payment in your banking app, then continue here."));

        // The out-of-band screen has no entry field; its continue button alone sends a CReq with
        // oobContinue true.
        screen.findViewById(R.id.continue_btn).performClick();

        assertEquals("completed N", outcome());
        assertTrue(lastCReq().get("oobContinue").getAsBoolean());
    }

    @Test
    public void anHtmlChallengeSendsTheFormThePageSubmits() throws Exception {
        Activity screen = challengeScreen("05");
        WebView page = screen.findViewById(R.id.webview);
        assertTrue(page instanceof ThreeDsSdkWebView);
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("action=\"https://emv3ds/challenge\""));

        // the page's form posts as the browser engine would
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, get("https://emv3ds/challenge?otp=654321"));

        // The query of the caught request becomes challengeHTMLDataEntry as it stands:
        // "?otp=654321" gives "otp=654321".
        assertEquals("completed N", outcome());
        assertEquals("otp=654321", lastCReq().get("challengeHTMLDataEntry").getAsString());
    }

    @Test
    public void anHtmlChallengeSendsTheFormDataInItsOwnCase() throws Exception {
        Activity screen = challengeScreen("05");
        WebView page = screen.findViewById(R.id.webview);

        // The same address caught through shouldInterceptRequest; the mixed-case value Ab12Cd must
        // arrive unchanged.
        Shadows.shadowOf(page).getWebViewClient().shouldInterceptRequest(page, get("https://emv3ds/challenge?otp=Ab12Cd"));

        assertEquals("completed N", outcome());
        assertEquals("otp=Ab12Cd", lastCReq().get("challengeHTMLDataEntry").getAsString());
    }

    @Test
    public void aChallengeReachedWhileTheAppIsInTheBackgroundOpensOneScreen() throws Exception {
        ActivityManager activityManager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        // A copy of the running processes taken before they are emptied, so the delayed task below
        // can put them back.
        List<ActivityManager.RunningAppProcessInfo> foreground = new ArrayList<>(activityManager.getRunningAppProcesses());
        // the app goes to the background as the first CRes is sent, and comes back half a second later
        acs.cresEdit = cres -> {
            // With no processes listed, the app reads as being in the background while the first
            // CRes is handled.
            Shadows.shadowOf(activityManager).setProcesses(List.of());
            new Handler(Looper.getMainLooper()).postDelayed(() -> Shadows.shadowOf(activityManager).setProcesses(foreground), 500);
        };
        challengeScreen("01");

        // Two seconds of looper time run the restore posted for 500 ms; challengeScreen already
        // took the one screen from the host, so null here means coming back started no second one.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancellingTellsTheAcsAndTheReceiver() throws Exception {
        Activity screen = challengeScreen("01");
        // Back on the challenge screen cancels it; the server gets a CReq with challengeCancel
        // "01" and the receiver "cancelled".
        screen.onBackPressed();

        assertEquals("cancelled", outcome());
        assertEquals("01", lastCReq().get("challengeCancel").getAsString());
    }

    @Test
    public void aCResMissingARequiredElementIsAProtocolErrorAlsoSentToTheAcs() throws Exception {
        assertProtocolError(cres -> cres.remove("challengeInfoText"), "201", "challengeInfoText");
    }

    @Test
    public void aCResWithAnElementTooLongIsAFormatError() throws Exception {
        // A challengeInfoHeader of 46 characters must be refused as too long, with 203 and the
        // element's name as detail.
        assertProtocolError(cres -> cres.addProperty("challengeInfoHeader", "x".repeat(46)), "203", "challengeInfoHeader");
    }

    @Test
    public void aCResForAnotherTransactionIsNotRecognized() throws Exception {
        // A random UUID never matches the SDK's transaction id, so the CRes is refused with 301.
        assertProtocolError(cres -> cres.addProperty("sdkTransID", UUID.randomUUID().toString()), "301",
                "Unknown transaction ID");
    }

    @Test
    public void aCResOfAnUnsupportedVersionIsRefused() throws Exception {
        // The expected detail is the SDK's own list of supported versions, as
        // MessageVersion.getSupportedVersionsString gives it.
        assertProtocolError(cres -> cres.addProperty("messageVersion", "9.9.9"), "102", MessageVersion.getSupportedVersionsString());
    }

    @Test
    public void aCResWithACriticalExtensionTheSdkDoesNotKnowIsRefused() throws Exception {
        // An extension marked critical whose id the SDK does not know gives 202, with that id,
        // X123, as detail.
        assertProtocolError(cres -> cres.add("messageExtension", JsonParser.parseString(
                "[{\"name\":\"Loyalty\",\"id\":\"X123\",\"criticalityIndicator\":true,\"data\":{\"points\":\"5\"}}]")),
                "202", "X123");
    }

    @Test
    public void aLaterCResOutOfCountIsADecryptionFailure() throws Exception {
        Activity screen = challengeScreen("01");
        // Set after the screen has opened, so the first CRes passes untouched and only the answer
        // to the submit carries acsCounterAtoS "007".
        acs.cresEdit = cres -> cres.addProperty("acsCounterAtoS", "007");
        ((EditText) screen.findViewById(R.id.challenge_edit_text)).setText("123456");
        screen.findViewById(R.id.portrait_submit_btn).performClick();

        assertEquals("protocol error 302", outcome());
        // The error message reaches the server after the receiver's callback, so the test waits
        // for it.
        ScreenDriver.await(() -> acsTransaction.erros.size() == 1);
        assertEquals("302", acsTransaction.erros.get(0).get("errorCode").getAsString());
    }

    /** The first CRes, changed by edit, is refused with this code and detail, here and at the ACS. */
    private void assertProtocolError(Consumer<JsonObject> edit, String code, String detail) throws Exception {
        // Set before challengeScreen, so the very first CRes is already edited; no screen opens
        // and challengeScreen returns null, which is ignored.
        acs.cresEdit = edit;
        challengeScreen("01");

        assertEquals("protocol error " + code, outcome());
        assertEquals(detail, protocolErrors.get(0).getError().getErrorDetail());
        ScreenDriver.await(() -> acsTransaction.erros.size() == 1);
        // The SDK also sends the error to the server: the same code, with errorComponent C.
        JsonObject erro = acsTransaction.erros.get(0);
        assertEquals(code, erro.get("errorCode").getAsString());
        assertEquals("C", erro.get("errorComponent").getAsString());
    }

    /**
     * An SDK with the stand-in's directory server, a transaction for the card with this challenge,
     * its authentication at the stand-in and the challenge started: the challenge screen it opens
     * (null when it opens none).
     */
    private Activity challengeScreen(String acsUiType) throws Exception {
        // A reverse lookup in CHALLENGES from UI type to card; when several cards share a type the
        // last one found wins, and when none has it card stays null.
        String card = null;
        for (Map.Entry<String, String> entry : AcsServer.CHALLENGES.entrySet()) {
            if (entry.getValue().equals(acsUiType)) {
                card = entry.getKey();
            }
        }
        // Each call builds a new SDK through service(), with the server's directory server added.
        Transaction transaction = service().createTransaction(AcsServer.DIRECTORY_SERVER_ID, "2.2.0");
        AuthRequestParameters request = transaction.createAuthenticationRequest();
        JsonObject areq = new JsonObject();
        areq.addProperty("acctNumber", card);
        areq.addProperty("sdkTransID", request.getSdkTransactionId());
        areq.addProperty("sdkReferenceNumber", request.getSdkReferenceNumber());
        areq.addProperty("messageVersion", request.getMessageVersion());
        areq.addProperty("sdkEncData", request.getDeviceData());
        // The key goes in as a JSON object, not a string, so its JWK text is parsed first.
        areq.add("sdkEphemPubKey", JsonParser.parseString(request.getSdkEphemeralPublicKey()));
        JsonObject ares = post(acs.url() + "/3ds/authenticate", areq);
        // Each card used must draw a challenge (transStatus C) before one is started.
        assertEquals("C", ares.get("transStatus").getAsString());
        acsTransaction = acs.transactions.get(ares.get("acsTransID").getAsString());

        ChallengeParameters parameters = new ChallengeParameters();
        parameters.g(ares.get("threeDSServerTransID").getAsString());
        parameters.h(ares.get("acsReferenceNumber").getAsString());
        parameters.i(ares.get("acsSignedContent").getAsString());
        parameters.j(ares.get("acsTransID").getAsString());
        // A plain host activity, created and resumed, for startChallenge to start
        // ChallengeActivity from; its started intents are read below.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        transaction.startChallenge(host, parameters, receiver, 5);

        Intent[] next = new Intent[1];
        // The wait ends on a started intent or on any receiver event, so a challenge refused
        // before any screen opens ends with next[0] null; the array lets the lambda store the
        // intent.
        ScreenDriver.await(() -> (next[0] = Shadows.shadowOf(host).getNextStartedActivity()) != null || !events.isEmpty());
        return next[0] == null ? null : Robolectric.buildActivity(ChallengeActivity.class, next[0]).setup().get();
    }

    /** A new SDK initialized as AuthenticationHandler does it, with the stand-in's directory server. */
    private static UsdkThreeDS2ServiceImpl service() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String root = acs.rootCertificatePem();
        ConfigParameters config = new ConfigParameters();
        // The server's root certificate is given for both certificate arguments, so the SDK checks
        // the server's signed content against it.
        config.getDirectoryServers().put(AcsServer.DIRECTORY_SERVER_ID,
                new DirectoryServer(AcsServer.DIRECTORY_SERVER_ID, null, root, root, "Stand-in DS", R.drawable.ic_logo_sandbox_ds));
        boolean[] initialized = new boolean[1];
        // Registered before initialize so the broadcast cannot be missed; if it reports no success
        // the await below times out.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                initialized[0] = intent.getBooleanExtra("success", false);
            }
        }, new IntentFilter("com.brirara.android.threeds.THREEDS2_SERVICE_INITIALIZED"));
        UsdkThreeDS2ServiceImpl service = new UsdkThreeDS2ServiceImpl();
        service.initialize(app, config, null, new UiCustomization());
        ScreenDriver.await(() -> initialized[0]);
        return service;
    }

    private String outcome() throws InterruptedException {
        ScreenDriver.await(() -> !events.isEmpty());
        return events.get(0);
    }

    private JsonObject lastCReq() {
        // The newest CReq the server received; it throws IndexOutOfBoundsException when none has
        // arrived.
        return acsTransaction.creqs.get(acsTransaction.creqs.size() - 1);
    }

    private static JsonObject post(String url, JsonObject body) throws Exception {
        // The cast needs an https URL; the connection is trusted through the trust-store
        // properties set before the tests.
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the written body and returns the answer, which must be a
        // JSON object.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static WebResourceRequest get(String url) {
        // Only what the WebViewClient is handed: a GET in the main frame, with a gesture, no
        // redirect and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
