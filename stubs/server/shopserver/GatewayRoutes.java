package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the payment gateway and its 3-D Secure server (billing services: the real ones can't
 * be had). It keeps the payment sessions (ShopData.gatewaySessions) and answers as the gateway does
 * (result, response.gatewayCode and gatewayRecommendation, order, transaction, sourceOfFunds with
 * the card masked), but authenticates no cardholder and pays nothing: the 3-D Secure page ends
 * AUTHENTICATION_ATTEMPTED and every payment is DECLINED, unless a test set
 * ShopData.gatewayApproves.
 *
 * <p>Over HTTP: the session update the app's SDK makes ({@code PUT /ap-gateway/api/rest/version/{v}/merchant/{m}/session/{s}},
 * likewise under eu-gateway and na-gateway) and the 3-D Secure page's form
 * ({@code POST /ap-gateway/3ds/challenge/{s}}), which answers a page that goes to
 * {@code gatewaysdk://3dsecure?acsResult=<the outcome as JSON>}. The merchant's operations
 * (create session, initiate authentication, authenticate payer, pay) are called by the shop's
 * merchant server (CardPaymentRoutes) in-process.
 */
final class GatewayRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private GatewayRoutes() {
    }

    static void register(ShopServer server) {
        server.route("PUT", "/(?:ap|eu|na)-gateway/api/rest/version/{v}/merchant/{m}/session/{s}", GatewayRoutes::updateSession);
        server.route("POST", "/(?:ap|eu|na)-gateway/3ds/challenge/{s}", GatewayRoutes::challenge);
    }

    /** A gateway request the merchant's credentials don't carry to a session of its own: refused. */
    static final class Refusal extends RuntimeException {
        Refusal(String explanation) {
            super(explanation);
        }
    }

    /** A new payment session of the merchant's. */
    static Map<String, Object> createSession(ShopData data, String merchant) {
        ShopData.GatewaySession session = new ShopData.GatewaySession();
        session.id = String.format("SESSION%016x", RANDOM.nextLong());
        session.merchant = merchant;
        data.gatewaySessions.add(session);
        Map<String, Object> answer = answer("SUCCESS");
        answer.put("merchant", merchant);
        answer.put("session", map("id", session.id, "updateStatus", "NO_UPDATE"));
        return answer;
    }

    /**
     * The card (sourceOfFunds.provided.card: number, expiry month and year, security code, name)
     * put in the merchant's session; the answer shows it masked.
     */
    private static Object updateSession(ShopServer.Request request) throws IOException {
        ShopData.GatewaySession session = request.data.gatewaySession(request.path(3));
        if (session == null || !session.merchant.equals(request.path(2))) {
            throw new ShopServer.HttpError(404, "No session " + request.path(3) + " of merchant " + request.path(2));
        }
        JsonObject card = object(object(object(request.json(), "sourceOfFunds"), "provided"), "card");
        String number = text(card, "number");
        String month = text(object(card, "expiry"), "month");
        String year = text(object(card, "expiry"), "year");
        String code = text(card, "securityCode");
        if (number == null || !number.matches("\\d{12,19}")) {
            throw new ShopServer.HttpError(400, "sourceOfFunds.provided.card.number: invalid card number");
        }
        if (month == null || !month.matches("0?[1-9]|1[0-2]") || year == null || !year.matches("\\d{2}")) {
            throw new ShopServer.HttpError(400, "sourceOfFunds.provided.card.expiry: invalid expiry date");
        }
        if (code == null || !code.matches("\\d{3,4}")) {
            throw new ShopServer.HttpError(400, "sourceOfFunds.provided.card.securityCode: invalid security code");
        }
        session.cardNumber = number;
        session.expiryMonth = month;
        session.expiryYear = year;
        session.securityCode = code;
        session.nameOnCard = text(card, "nameOnCard");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("merchant", session.merchant);
        answer.put("session", map("id", session.id, "updateStatus", "SUCCESS"));
        answer.put("sourceOfFunds", sourceOfFunds(session));
        answer.put("version", request.path(1));
        return answer;
    }

    /** Whether the session's card takes 3-D Secure for the order: every card does, with 3DS2. */
    static Map<String, Object> initiateAuthentication(ShopData data, String merchant, String sessionId,
                                                      String orderId, String transactionId) {
        ShopData.GatewaySession session = withCard(data, merchant, sessionId);
        session.orderId = orderId;
        session.authenticationTransactionId = transactionId;
        session.authenticationStatus = "AUTHENTICATION_AVAILABLE";
        Map<String, Object> answer = answer("SUCCESS");
        answer.put("authentication", map("version", "3DS2", "channel", "PAYER_BROWSER"));
        answer.put("order", map("id", orderId, "authenticationStatus", session.authenticationStatus));
        answer.put("transaction", map("id", transactionId, "authenticationStatus", session.authenticationStatus));
        answer.put("response", map("gatewayCode", "AUTHENTICATION_IN_PROGRESS", "gatewayRecommendation", "PROCEED"));
        answer.put("sourceOfFunds", sourceOfFunds(session));
        return answer;
    }

    /**
     * Authenticates the payer of the amount: the answer's authentication.redirect.html is the
     * 3-D Secure page (a form the page posts to this gateway's challenge address at host).
     */
    static Map<String, Object> authenticatePayer(ShopData data, String merchant, String sessionId, String orderId,
                                                 String transactionId, String amount, String host) {
        ShopData.GatewaySession session = authenticating(data, merchant, sessionId, orderId, transactionId);
        session.amount = amount;
        session.authenticationStatus = "AUTHENTICATION_PENDING";
        String html = "<div id=\"threedsChallengeRedirect\">"
                + "<form id=\"threedsChallengeRedirectForm\" method=\"POST\" action=\"http://" + host
                + "/ap-gateway/3ds/challenge/" + session.id + "\">"
                + "<input type=\"hidden\" name=\"transactionId\" value=\"" + transactionId + "\"/></form>"
                + "<script>document.getElementById(\"threedsChallengeRedirectForm\").submit();</script></div>";
        Map<String, Object> answer = answer("PENDING");
        answer.put("authentication", map("version", "3DS2", "redirect", map("html", html)));
        answer.put("order", map("id", orderId, "amount", amount, "authenticationStatus", session.authenticationStatus));
        answer.put("transaction", map("id", transactionId, "authenticationStatus", session.authenticationStatus));
        answer.put("response", map("gatewayCode", "PENDING", "gatewayRecommendation", "PROCEED"));
        return answer;
    }

    /**
     * The 3-D Secure page's form: the authentication's outcome (successful when the gateway
     * approves, otherwise attempted: the issuer did not verify the cardholder), as a page that goes
     * to gatewaysdk://3dsecure with it.
     */
    private static Object challenge(ShopServer.Request request) throws IOException {
        ShopData.GatewaySession session = request.data.gatewaySession(request.path(1));
        String transactionId = request.form().get("transactionId");
        if (session == null || !"AUTHENTICATION_PENDING".equals(session.authenticationStatus)
                || !session.authenticationTransactionId.equals(transactionId)) {
            throw new ShopServer.HttpError(404, "No authentication " + transactionId + " waiting");
        }
        session.authenticationStatus = request.data.gatewayApproves ? "AUTHENTICATION_SUCCESSFUL" : "AUTHENTICATION_ATTEMPTED";
        Map<String, Object> outcome = answer("SUCCESS");
        outcome.put("order", map("id", session.orderId, "authenticationStatus", session.authenticationStatus));
        outcome.put("transaction", map("id", transactionId, "authenticationStatus", session.authenticationStatus));
        outcome.put("response", map("gatewayCode", "APPROVED", "gatewayRecommendation", "PROCEED"));
        String url = "gatewaysdk://3dsecure?acsResult="
                + URLEncoder.encode(ShopServer.GSON.toJson(outcome), StandardCharsets.UTF_8);
        String page = "<html><body><a id=\"done\" href=\"" + url + "\">Continue</a>"
                + "<script>window.location.replace(document.getElementById(\"done\").href);</script></body></html>";
        return new ShopServer.Binary("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Pays the amount of the authenticated order with the session's card (transactionId: the
     * payment's own). DECLINED unless the gateway approves.
     */
    static Map<String, Object> pay(ShopData data, String merchant, String sessionId, String orderId, String transactionId,
                                   String authenticationTransactionId, String amount, String currency) {
        ShopData.GatewaySession session = authenticating(data, merchant, sessionId, orderId, authenticationTransactionId);
        if (!"AUTHENTICATION_SUCCESSFUL".equals(session.authenticationStatus)
                && !"AUTHENTICATION_ATTEMPTED".equals(session.authenticationStatus)) {
            throw new Refusal("Authentication " + authenticationTransactionId + " is " + session.authenticationStatus);
        }
        if (session.payments.containsKey(transactionId)) {
            throw new Refusal("Transaction " + transactionId + " exists already");
        }
        boolean approved = data.gatewayApproves;
        session.payments.put(transactionId, approved ? "SUCCESS" : "FAILURE");
        Map<String, Object> answer = answer(approved ? "SUCCESS" : "FAILURE");
        answer.put("order", map("id", orderId, "amount", amount, "currency", currency,
                "status", approved ? "CAPTURED" : "FAILED"));
        answer.put("transaction", map("id", transactionId, "type", "PAYMENT", "amount", amount, "currency", currency));
        answer.put("response", map("gatewayCode", approved ? "APPROVED" : "DECLINED"));
        answer.put("sourceOfFunds", sourceOfFunds(session));
        return answer;
    }

    private static ShopData.GatewaySession withCard(ShopData data, String merchant, String sessionId) {
        ShopData.GatewaySession session = data.gatewaySession(String.valueOf(sessionId));
        if (session == null || !session.merchant.equals(merchant)) {
            throw new Refusal("No session " + sessionId);
        }
        if (session.cardNumber == null) {
            throw new Refusal("Session " + sessionId + " holds no card");
        }
        return session;
    }

    private static ShopData.GatewaySession authenticating(ShopData data, String merchant, String sessionId,
                                                          String orderId, String transactionId) {
        ShopData.GatewaySession session = withCard(data, merchant, sessionId);
        if (session.authenticationTransactionId == null || !session.authenticationTransactionId.equals(transactionId)
                || !session.orderId.equals(orderId)) {
            throw new Refusal("No authentication " + transactionId + " of order " + orderId);
        }
        return session;
    }

    /** The session's card as the gateway shows it: the first six and last four digits. */
    private static Map<String, Object> sourceOfFunds(ShopData.GatewaySession session) {
        String number = session.cardNumber;
        String masked = number.substring(0, 6) + "x".repeat(number.length() - 10) + number.substring(number.length() - 4);
        Map<String, Object> card = map("number", masked, "expiry", map("month", session.expiryMonth, "year", session.expiryYear));
        card.put("nameOnCard", session.nameOnCard);
        return map("type", "CARD", "provided", map("card", card));
    }

    private static Map<String, Object> answer(String result) {
        return map("result", result);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static JsonObject object(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
