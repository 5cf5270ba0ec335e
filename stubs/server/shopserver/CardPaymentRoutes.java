package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shop's merchant server for card payments: {@code POST /api/v1/card_payment_3ds2} takes a
 * gateway request (apiOperation CREATE_SESSION, INITIATE_AUTHENTICATION, AUTHENTICATE_PAYER or PAY
 * and its fields by path: session.id, order.id, order.amount, order.currency, transaction.id,
 * authentication.transactionId), makes it at the payment gateway (GatewayRoutes) as the shop's
 * merchant (ShopData.cardMerchant) and answers {@code {"apiVersion", "gatewayResponse"}} with the
 * gateway's answer; a request the gateway refuses comes back as its ERROR result with
 * error.explanation. A payment for one of the shop's orders (order.id: the order's number, "_" and
 * the attempt's time) is for the order's total while it waits for payment; when the gateway pays
 * it, the order is paid by card. A payment for a top-up (order.id "T", the member, "_" and the
 * attempt's time) the gateway pays goes into the member's wallet (ShopData.topUp).
 */
final class CardPaymentRoutes {
    /** The gateway API version the merchant server works with. */
    static final String API_VERSION = "61";

    private CardPaymentRoutes() {
    }

    static void register(ShopServer server) {
        server.route("POST", "/api/v1/card_payment_3ds2", CardPaymentRoutes::cardPayment);
    }

    private static Object cardPayment(ShopServer.Request request) throws IOException {
        ShopData data = request.data;
        JsonObject body = request.json();
        String sessionId = text(body, "session", "id");
        String orderId = text(body, "order", "id");
        String transactionId = text(body, "transaction", "id");
        Map<String, Object> gatewayResponse;
        try {
            String operation = String.valueOf(text(body, "apiOperation"));
            switch (operation) {
                case "CREATE_SESSION":
                    gatewayResponse = GatewayRoutes.createSession(data, data.cardMerchant);
                    break;
                case "INITIATE_AUTHENTICATION":
                    gatewayResponse = GatewayRoutes.initiateAuthentication(data, data.cardMerchant, sessionId, orderId, transactionId);
                    break;
                case "AUTHENTICATE_PAYER":
                    gatewayResponse = GatewayRoutes.authenticatePayer(data, data.cardMerchant, sessionId, orderId, transactionId,
                            text(body, "order", "amount"), request.exchange.getRequestHeaders().getFirst("Host"));
                    break;
                case "PAY":
                    gatewayResponse = pay(data, body, sessionId, orderId, transactionId);
                    break;
                default:
                    throw new GatewayRoutes.Refusal("apiOperation " + operation + " is not one the shop makes");
            }
        } catch (GatewayRoutes.Refusal e) {
            gatewayResponse = new LinkedHashMap<>();
            gatewayResponse.put("result", "ERROR");
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("cause", "INVALID_REQUEST");
            error.put("explanation", e.getMessage());
            gatewayResponse.put("error", error);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("apiVersion", API_VERSION);
        answer.put("gatewayResponse", gatewayResponse);
        return answer;
    }

    private static Map<String, Object> pay(ShopData data, JsonObject body, String sessionId, String orderId, String transactionId) {
        String amount = text(body, "order", "amount");
        ShopData.Order order = orderId == null || orderId.lastIndexOf('_') < 0 ? null
                : data.order(orderId.substring(0, orderId.lastIndexOf('_')));
        if (order != null) {
            if (order.transaction_status != 0) {
                throw new GatewayRoutes.Refusal("Order " + order.order_no + " is not waiting for payment");
            }
            if (amount == null || Math.abs(Float.parseFloat(amount) - order.total_money) > 0.005f) {
                throw new GatewayRoutes.Refusal(String.format("Order %s comes to $%.2f", order.order_no, order.total_money));
            }
        }
        ShopData.Member topupMember = orderId != null && orderId.matches("T\\d+_\\d+")
                ? AccountRoutes.known(data, orderId.substring(1, orderId.indexOf('_'))) : null;
        Map<String, Object> answer = GatewayRoutes.pay(data, data.cardMerchant, sessionId, orderId, transactionId,
                text(body, "authentication", "transactionId"), amount, text(body, "order", "currency"));
        if (order != null && "SUCCESS".equals(answer.get("result"))) {
            data.orderPaid(order, 9);
        }
        if (topupMember != null && "SUCCESS".equals(answer.get("result"))) {
            data.topUp(topupMember, orderId, Float.parseFloat(amount));
        }
        return answer;
    }

    /** The text at the path of the body's objects, or null. */
    private static String text(JsonObject json, String... path) {
        JsonElement value = json;
        for (String name : path) {
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        }
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
