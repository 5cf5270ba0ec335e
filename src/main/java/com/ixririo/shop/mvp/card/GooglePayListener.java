package com.ixririo.shop.mvp.card;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

/**
 * Receives the outcome of a Google Pay request, as handed on by Gateway.handleGooglePayResult.
 */
public interface GooglePayListener {

    void onSuccess(JSONObject paymentData);

    void onError(Status status);

    void onCancel();
}
