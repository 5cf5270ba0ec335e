package com.ixririo.shop.mvp.mastercard;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sylatix.gateway.android.sdk.GatewayCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The client of the merchant server: the shop's card-payment address, set by setBaseUrl from
 * Config.MERCHANT_URL. Each operation POSTs a Gateway request as JSON (its "apiOperation" and its
 * fields, by dotted path) to that one address; the merchant server adds its credentials, calls the
 * Gateway and answers with the Gateway's answer under "gatewayResponse". Answers reach the
 * callbacks on the main thread; an HTTP error, or a Gateway result of ERROR or FAILURE, reaches
 * onError.
 */
public class PaymentApi {

    private static final PaymentApi instance = new PaymentApi();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The Gateway API version of the last session created, as the merchant server gave it.
     */
    public String apiVersion;

    private String baseUrl;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PaymentApi getInstance() {
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public interface SessionCallback {
        void onSessionCreated(String sessionId, String apiVersion);

        void onError(Throwable throwable);
    }

    public interface AuthCallback {
        void onSuccess(GatewayMap response);

        void onError(Throwable throwable);
    }

    /**
     * Creates a payment session; the answer carries "gatewayResponse.session.id" and "apiVersion".
     */
    public void createSessionAsync(SessionCallback callback) {
        GatewayMap request = new GatewayMap()
                .set("apiOperation", "CREATE_SESSION");
        post(request, new GatewayCallback() {
            @Override
            public void onSuccess(GatewayMap response) {
                apiVersion = (String) response.get("apiVersion");
                callback.onSessionCreated((String) response.get("gatewayResponse.session.id"), apiVersion);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Asks whether the session's card can be authenticated with 3-D Secure, and which version.
     */
    public void initiateAuthenticationAsync(String sessionId, String orderId, String transactionId, AuthCallback callback) {
        GatewayMap request = new GatewayMap()
                .set("apiOperation", "INITIATE_AUTHENTICATION")
                .set("authentication.channel", "PAYER_BROWSER")
                .set("session.id", sessionId)
                .set("order.id", orderId)
                .set("transaction.id", transactionId);
        post(request, new GatewayCallback() {
            @Override
            public void onSuccess(GatewayMap response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Authenticates the payer; the answer may carry the 3-D Secure page
     * ("gatewayResponse.authentication.redirect.html").
     */
    public void authenticatePayerAsync(String sessionId, String orderId, String transactionId, float amount,
                                       int screenHeight, int screenWidth, GatewayCallback callback) {
        GatewayMap request = new GatewayMap()
                .set("apiOperation", "AUTHENTICATE_PAYER")
                .set("session.id", sessionId)
                .set("order.id", orderId)
                .set("order.amount", String.format(Locale.US, "%.2f", amount))
                .set("transaction.id", transactionId)
                .set("device.browserDetails.screenHeight", screenHeight)
                .set("device.browserDetails.screenWidth", screenWidth);
        post(request, callback);
    }

    /**
     * Pays the order with the session's card, as a new transaction referring to the authentication
     * transaction. The card itself is in the session already (updateSession), so the card
     * arguments and hasToken are not sent.
     */
    public void payAsync(String sessionId, String orderId, String authenticationTransactionId, String transactionId,
                         String amount, String currency, String merchantRef, boolean hasToken,
                         String cardNumber, String expiryYear, String expiryMonth, GatewayCallback callback) {
        GatewayMap request = new GatewayMap()
                .set("apiOperation", "PAY")
                .set("session.id", sessionId)
                .set("order.id", orderId)
                .set("order.amount", amount)
                .set("order.currency", currency)
                .set("transaction.id", transactionId)
                .set("authentication.transactionId", authenticationTransactionId);
        if (merchantRef != null) {
            request.set("order.reference", merchantRef);
        }
        post(request, callback);
    }

    private void post(GatewayMap request, GatewayCallback callback) {
        Request httpRequest = new Request.Builder()
                .url(baseUrl)
                .post(RequestBody.create(JSON, gson.toJson(request)))
                .build();
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                GatewayMap answer = null;
                Exception error = null;
                try (ResponseBody body = response.body()) {
                    answer = gson.fromJson(body.string(), GatewayMap.class);
                } catch (IOException e) {
                    error = e;
                } catch (JsonParseException e) {
                    answer = null;
                }
                if (error == null) {
                    error = failure(response, answer);
                }
                GatewayMap result = answer;
                Exception failure = error;
                mainHandler.post(() -> {
                    if (failure != null) {
                        callback.onError(failure);
                    } else {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * The error an answer stands for, or null for a good one: an HTTP error, an answer that is no
     * JSON object, or a Gateway result of ERROR or FAILURE (e.g. a declined payment).
     */
    private static Exception failure(Response response, GatewayMap answer) {
        Object result = answer != null ? answer.get("gatewayResponse.result") : null;
        if (response.isSuccessful() && answer != null && !"ERROR".equals(result) && !"FAILURE".equals(result)) {
            return null;
        }
        Object explanation = answer != null ? answer.get("gatewayResponse.error.explanation") : null;
        if (explanation != null) {
            return new IOException(explanation.toString());
        }
        Object gatewayCode = answer != null ? answer.get("gatewayResponse.response.gatewayCode") : null;
        if (result != null) {
            return new IOException("Gateway answered " + result + (gatewayCode != null ? " (" + gatewayCode + ")" : ""));
        }
        return new IOException("HTTP " + response.code() + " " + response.message());
    }
}
