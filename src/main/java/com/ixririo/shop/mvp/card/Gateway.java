package com.ixririo.shop.mvp.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sylatix.gateway.android.sdk.GatewayRegion;
import com.sylatix.gateway.android.sdk.GooglePayCallback;
import com.sylatix.gateway.android.sdk.GooglePayHandler;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The card screens' Gateway client: the merchant and region, the card update of a payment session,
 * the 3-D Secure page, and the results that page and Google Pay hand back to the screen.
 */
public class Gateway {

    /**
     * The request code of the 3-D Secure page; handle3DSecureResult acts only on results with it.
     */
    public static final int REQUEST_3D_SECURE = 10000;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The Gateway's regions; each one's address is its SDK region's.
     */
    public enum Region {
        ASIA_PACIFIC(GatewayRegion.ASIA_PACIFIC),
        EUROPE(GatewayRegion.EUROPE),
        NORTH_AMERICA(GatewayRegion.NORTH_AMERICA);

        final GatewayRegion gatewayRegion;

        Region(GatewayRegion gatewayRegion) {
            this.gatewayRegion = gatewayRegion;
        }
    }

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    String merchantId;
    Region region;

    public Gateway setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Gateway setRegion(Region region) {
        this.region = region;
        return this;
    }

    /**
     * Adds the request's fields (e.g. the card) to the session at the Gateway. The answer reaches
     * the listener on the main thread; an HTTP error or a result of ERROR reaches onError.
     */
    public void updateSession(String sessionId, String apiVersion, GatewayMap request, SessionUpdateListener listener) {
        String url = region.gatewayRegion.getApiBaseUrl() + "version/" + apiVersion
                + "/merchant/" + merchantId + "/session/" + sessionId;
        Request httpRequest = new Request.Builder()
                .url(url)
                .put(RequestBody.create(JSON, gson.toJson(request)))
                .build();
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onError(e));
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
                if (error == null && (!response.isSuccessful() || answer == null || "ERROR".equals(answer.get("result")))) {
                    Object explanation = answer != null ? answer.get("error.explanation") : null;
                    error = new IOException(explanation != null ? explanation.toString()
                            : "HTTP " + response.code() + " " + response.message());
                }
                GatewayMap result = answer;
                Exception failure = error;
                mainHandler.post(() -> {
                    if (failure != null) {
                        listener.onError(failure);
                    } else {
                        listener.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * Shows the 3-D Secure page (the HTML the Gateway answered with); its result comes back to the
     * activity's onActivityResult, for handle3DSecureResult.
     */
    public static void start3DSecureActivity(Activity activity, String html) {
        Intent intent = new Intent(activity, Gateway3DSecureActivity.class);
        intent.putExtra(Gateway3DSecureActivity.EXTRA_HTML, html);
        activity.startActivityForResult(intent, REQUEST_3D_SECURE);
    }

    /**
     * Hands the 3-D Secure page's result to the listener: its JSON result as a map, or a cancel when
     * the page was left or gave no readable result.
     *
     * @return false for other request codes, so the caller can pass the result on
     */
    public static boolean handle3DSecureResult(int requestCode, int resultCode, Intent data, GatewayResultListener listener) {
        if (requestCode != REQUEST_3D_SECURE) {
            return false;
        }
        String acsResult = data != null ? data.getStringExtra(Gateway3DSecureActivity.EXTRA_ACS_RESULT) : null;
        GatewayMap result = null;
        if (resultCode == Activity.RESULT_OK && acsResult != null) {
            try {
                result = new Gson().fromJson(acsResult, GatewayMap.class);
            } catch (JsonParseException e) {
                result = null;
            }
        }
        if (result != null) {
            listener.onResult(result);
        } else {
            listener.onCancel();
        }
        return true;
    }

    /**
     * Hands a Google Pay result (request code GooglePayHandler.REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA)
     * to the listener.
     *
     * @return false for other request codes, so the caller can pass the result on
     */
    public static boolean handleGooglePayResult(int requestCode, int resultCode, Intent data, GooglePayListener listener) {
        return GooglePayHandler.handleActivityResult(requestCode, resultCode, data, new GooglePayCallback() {
            @Override
            public void onSuccess(JSONObject paymentData) {
                listener.onSuccess(paymentData);
            }

            @Override
            public void onError(Status status) {
                listener.onError(status);
            }

            @Override
            public void onCancelled() {
                listener.onCancel();
            }
        });
    }
}
