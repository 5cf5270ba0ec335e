/*
 * Runs each exchange with an ACS or other server on an AsyncTask: the HTTP call through
 * TlsHttpClient happens in doInBackground, and the outcome goes to a callback in onPostExecute on
 * the main thread. Fields of the task object carry the body, content type and caught exception
 * from one phase to the next, which works because onPostExecute runs only after doInBackground
 * returns. Responses are decoded with UsdkThreeDS2ServiceImpl.utf8Charset and logged. sendCReq and
 * sendGenericRequest share one three-way dispatch to ResponseCallback, fetchImage always reports
 * through ImageCallback, and sendErro has no callback at all.
 */
package com.brirara.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.emvco.threeds.core.exceptions.ErrorResponseException;
import org.json.JSONObject;

final class AcsRequests {
    private static final String TAG = "com.brirara.android.K";

    /**
     * Receives the result of sendCReq or sendGenericRequest; exactly one of the three methods is
     * called per request, on the main thread.
     */
    interface ResponseCallback {
        void onSuccess(String body, String contentType);

        /**
         * Called only when the caught exception is a SocketTimeoutException, so a slow server can
         * be handled apart from other failures.
         */
        void onTimeout(Exception exception);

        void onError(Exception exception);
    }

    interface ImageCallback {
        /**
         * Called once per fetch; image is null when the request threw, the result was not
         * successful, or the bytes could not be decoded.
         */
        void onImageLoaded(Bitmap image);
    }

    /**
     * Sends CReq to ACS and receives the response in specified callback
     *
     * @param request  CReq building parameters
     * @param callback a callback to handle ACS response
     */
    static void sendCReq(final ChallengeRequest request, final ResponseCallback callback) {
        new AsyncTask<Void, Void, Void>() {
            String responseBody;
            String contentType;
            Exception error;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // Encryption runs inside the try, so a failure there reaches onError just like
                    // a network failure.
                    String urlEncodedParams = request.encryptCReq();
                    Log.d(TAG, "Sending CReq to ACS");
                    TlsHttpClient.HttpResult result = new TlsHttpClient().
                            postWithContentType(urlEncodedParams, request.sdkTransactionId, "application/jose; charset=UTF-8");
                    responseBody = new String(result.body, UsdkThreeDS2ServiceImpl.utf8Charset);
                    contentType = result.contentType;
                    Log.d(TAG, TextUtils.isEmpty(contentType) ?
                            "Received empty 'Content-Type' header from ACS" :
                            "Received 'Content-Type' header from ACS: " + contentType);
                    Log.d(TAG, TextUtils.isEmpty(responseBody) ?
                            "Received empty response from ACS" :
                            "Received response from ACS: " + responseBody);
                } catch (Exception e) {
                    Log.e(TAG, "Error during sending CReq: ", e);
                    error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // A null error means success even when the body is empty. The timeout check must
                // come before the general branch, or a SocketTimeoutException would go to onError.
                if (error == null) {
                    callback.onSuccess(responseBody, contentType);
                } else if (error instanceof SocketTimeoutException) {
                    callback.onTimeout(error);
                } else {
                    callback.onError(error);
                }
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * Sends Erro (Error Message) to ACS. Only log in case of error.
     *
     * @param erro error message parameters
     */
    static void sendErro(final ErrorMessage erro) {
        // Fire-and-forget: the response is read only for logging, and any exception is logged and
        // dropped, so the caller never learns the outcome.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String data = erro.toJson2();
                    Log.d(TAG, "Sending Erro to ACS");
                    TlsHttpClient.HttpResult result = new TlsHttpClient().
                            postWithContentType(data, erro.transactionId, "application/JSON; charset=UTF-8");
                    String responseBody = new String(result.body, UsdkThreeDS2ServiceImpl.utf8Charset);
                    String contentType = result.contentType;
                    Log.d(TAG, TextUtils.isEmpty(contentType) ?
                            "Received empty 'Content-Type' header from ACS" :
                            "Received 'Content-Type' header from ACS: " + contentType);
                    Log.d(TAG, TextUtils.isEmpty(responseBody) ?
                            "Received empty response from ACS" :
                            "Received response from ACS: " + responseBody);
                } catch (Exception e) {
                    Log.e(TAG, "Error during sending Erro: ", e);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Fetches an image
     *
     * @param url      image URL to fetch
     * @param callback a callback to handle response
     */
    static void fetchImage(final String url, final ImageCallback callback) {
        new AsyncTask<Void, Void, Void>() {
            // Stays null unless the GET succeeds and BitmapFactory can decode the body;
            // decodeByteArray itself returns null for data it cannot decode.
            Bitmap bitmap = null;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    TlsHttpClient.HttpResult result = new TlsHttpClient().get(url);
                    if (result.success) {
                        bitmap = BitmapFactory.decodeByteArray(result.body, 0, result.body.length);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Getting image failed: ", e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs even after an exception, so the callback always fires, with null in that
                // case.
                callback.onImageLoaded(bitmap);
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    static void sendGenericRequest(final String url,
                                   final Map<String, String> headers,
                                   final JSONObject body,
                                   final boolean encrypt,
                                   final ResponseCallback callback) {
        new AsyncTask<Void, Void, Void>() {
            String responseBody;
            String contentType;
            Exception error;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Copying into a fresh map leaves the caller's headers unchanged. The put
                    // below replaces a caller's "Content-Type" entry, but a differently cased key
                    // would remain because HashMap keys are case-sensitive.
                    Map<String, String> allHeaders = new HashMap<>();
                    allHeaders.putAll(headers);
                    allHeaders.put("Content-Type", "application/JSON; charset=UTF-8");
                    Log.d(TAG, "Sending generic request");
                    TlsHttpClient.HttpResult result =
                            new TlsHttpClient().post(body.toString(), url, allHeaders, encrypt);
                    Log.d(TAG, "Generic request: Received transaction status: " + result.statusCode);
                    responseBody = new String(result.body, UsdkThreeDS2ServiceImpl.utf8Charset);
                    contentType = result.contentType;
                    Log.d(TAG, TextUtils.isEmpty(contentType) ?
                            "Generic request: Received empty 'Content-Type' header" :
                            "Generic request: Received 'Content-Type' header: " + contentType);
                    Log.d(TAG, TextUtils.isEmpty(responseBody) ?
                            "Generic request: Received empty response" :
                            "Generic request: Received response: " + responseBody);
                    // Any status other than 200, including other 2xx codes such as 201, becomes an
                    // ErrorResponseException carrying the status and the body already read, and so
                    // reaches onError.
                    if (result.statusCode != HttpURLConnection.HTTP_OK) {
                        error = new ErrorResponseException(result.statusCode, responseBody);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Generic request failed: ", e);
                    error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Same dispatch as sendCReq, so a non-200 reply lands in onError, not onSuccess.
                if (error == null) {
                    callback.onSuccess(responseBody, contentType);
                } else if (error instanceof SocketTimeoutException) {
                    callback.onTimeout(error);
                } else {
                    callback.onError(error);
                }
                super.onPostExecute(aVoid);
            }
        }.execute();
    }
}
