package com.sylatix.gateway.android.sdk

/**
 * Receives the Gateway's answer to a request, on the main thread.
 */
interface GatewayCallback {

    fun onSuccess(response: GatewayMap)

    fun onError(throwable: Throwable)
}
