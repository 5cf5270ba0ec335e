package com.sylatix.gateway.android.sdk

/**
 * Receives the outcome of GatewaySDK.initialize, on the main thread.
 */
interface InitializationCallback {

    fun onSuccess()

    fun onError(throwable: Throwable)
}
