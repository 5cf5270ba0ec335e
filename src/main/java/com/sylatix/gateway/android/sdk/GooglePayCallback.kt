package com.sylatix.gateway.android.sdk

import com.google.android.gms.common.api.Status
import org.json.JSONObject

/**
 * Receives the outcome of a Google Pay request, as handed on by GooglePayHandler.handleActivityResult.
 */
interface GooglePayCallback {

    fun onSuccess(paymentData: JSONObject)

    fun onError(status: Status)

    fun onCancelled()
}
