/*
 * Starts a Google Pay payment-data request and routes the resulting activity result to success,
 * error or cancel callbacks. requestData launches the Google Pay sheet under request code 10001
 * through AutoResolveHelper, and the caller must forward its onActivityResult arguments to
 * handleActivityResult, which acts only on that code. The Java-friendly overload wraps a
 * GooglePayCallback into the lambda overload.
 */
package com.sylatix.gateway.android.sdk

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONObject

object GooglePayHandler {

    /**
     * Request code given to AutoResolveHelper; handleActivityResult ignores results that carry any
     * other code.
     */
    const val REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA = 10001

    @JvmStatic
    fun handleActivityResult(
            requestCode: Int,
            resultCode: Int,
            intent: Intent?,
            callback: GooglePayCallback
    ): Boolean {
        return handleActivityResult(requestCode, resultCode, intent, {
            callback.onSuccess(it)
        }, {
            callback.onError(it)
        }, {
            callback.onCancelled()
        })
    }

    @JvmStatic
    fun requestData(activity: Activity, paymentsClient: PaymentsClient, request: PaymentDataRequest) {
        AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request),
                activity,
                REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA
        )
    }

    // region Helper functions

    fun handleActivityResult(
            requestCode: Int,
            resultCode: Int,
            intent: Intent?,
            success: (result: JSONObject) -> Unit,
            error: (error: Status) -> Unit,
            cancelled: () -> Unit
    ): Boolean {
        // Returns false only for a foreign request code; for code 10001 every result code, even
        // unhandled ones, yields true after the matching callback, if any, runs.
        return when (requestCode) {
            REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA -> when (resultCode) {
                // Any failure to read or parse the payment data is reported as
                // RESULT_INTERNAL_ERROR rather than thrown.
                Activity.RESULT_OK -> try {
                    val paymentData = PaymentData.getFromIntent(intent!!)
                    val paymentDataTokenizationData = paymentData!!
                            .toJson()

                    success(JSONObject(paymentDataTokenizationData))
                } catch (e: Exception) {
                    error(Status.RESULT_INTERNAL_ERROR)
                }
                Activity.RESULT_CANCELED -> cancelled()
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(intent)
                    error(status!!)
                }
                else -> Unit // do nothing
            }
            else -> return false
        }.let {
            true
        }
    }

    // endregion
}
