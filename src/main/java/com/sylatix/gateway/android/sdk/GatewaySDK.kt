package com.sylatix.gateway.android.sdk

import android.app.Application
import org.emvco.threeds.core.ui.UiCustomization

/**
 * Holds the merchant settings shared across the SDK. Each initialize overload ends in the suspend
 * version, which is the only place these fields are set.
 */
object GatewaySDK {

    /**
     * Declared lateinit, so reading it before initialize has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var merchantId: String

    internal lateinit var merchantName: String

    internal lateinit var merchantUrl: String

    internal lateinit var region: GatewayRegion

    /**
     * True only when both GatewayAPI and AuthenticationHandler report being initialized. The
     * merchant fields are not checked, so they can hold values while this is still false.
     */
    val initialized: Boolean
        get() = (GatewayAPI.initialized &&
                AuthenticationHandler.initialized)

    // region Initialization

    /**
     * Initializes the Gateway SDK with the given parameters.
     *
     * @param context       The application context. Used for creation of the 3D Secure Service.
     * @param merchantId    Your Gateway Merchant ID
     * @param merchantName  The name of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param merchantUrl   The url of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param region        The Gateway API region
     * @param callback      A callback to receive an [InitializationCallback] upon completion
     */
    @JvmStatic
    fun initialize(
            context: Application,
            merchantId: String,
            merchantName: String,
            merchantUrl: String,
            region: GatewayRegion,
            callback: InitializationCallback
    ) = initialize(
            context,
            merchantId,
            merchantName,
            merchantUrl,
            region,
            UiCustomization(),
            callback
    )

    /**
     * Initializes the Gateway SDK with the given parameters.
     *
     * @param context           The application context. Used for creation of the 3D Secure Service.
     * @param merchantId        Your Gateway Merchant ID
     * @param merchantName      The name of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param merchantUrl       The url of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param region            The Gateway API region
     * @param uiCustomization   The UI customization configuration object
     * @param callback          A callback to receive an [InitializationCallback] upon completion
     */
    @JvmStatic
    fun initialize(
            context: Application,
            merchantId: String,
            merchantName: String,
            merchantUrl: String,
            region: GatewayRegion,
            uiCustomization: UiCustomization,
            callback: InitializationCallback
    ) = initialize(
            context,
            merchantId,
            merchantName,
            merchantUrl,
            region,
            uiCustomization,
            {
                // Adapts the lambda pair to the InitializationCallback interface for Java callers.
                callback.onSuccess()
            },
            {
                callback.onError(it)
            }
    )

    /**
     * Initializes the Gateway SDK with the given parameters.
     *
     * @param context       The application context. Used for creation of the 3D Secure Service.
     * @param merchantId    Your Gateway Merchant ID
     * @param merchantName  The name of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param merchantUrl   The url of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param region        The Gateway API region
     * @param success       A callback invoked upon successful initialization
     * @param error         A callback invoked upon if unsuccessful initialization
     */
    fun initialize(
            context: Application,
            merchantId: String,
            merchantName: String,
            merchantUrl: String,
            region: GatewayRegion,
            success: () -> Unit,
            error: (error: Throwable) -> Unit
    ) = initialize(
            context,
            merchantId,
            merchantName,
            merchantUrl,
            region,
            UiCustomization(),
            success,
            error
    )

    /**
     * Initializes the Gateway SDK with the given parameters.
     *
     * @param context           The application context. Used for creation of the 3D Secure Service.
     * @param merchantId        Your Gateway Merchant ID
     * @param merchantName      The name of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param merchantUrl       The url of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param region            The Gateway API region
     * @param uiCustomization   The UI customization configuration object
     * @param success           A callback invoked upon successful initialization
     * @param error             A callback invoked upon if unsuccessful initialization
     */
    fun initialize(
            context: Application,
            merchantId: String,
            merchantName: String,
            merchantUrl: String,
            region: GatewayRegion,
            uiCustomization: UiCustomization,
            success: () -> Unit,
            error: (error: Throwable) -> Unit
    ) {
        // Bridges the suspending initializer to plain callbacks for callers that cannot suspend.
        CoroutineWrapper.main(success, error) {
            initialize(context, merchantId, merchantName, merchantUrl, region, uiCustomization)
        }
    }

    /**
     * (Suspends) Initializes the Gateway SDK with the given parameters.
     *
     * @param context           The application context. Used for creation of the 3D Secure Service.
     * @param merchantId        Your Gateway Merchant ID
     * @param merchantName      The name of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param merchantUrl       The url of the merchant. Used in 3D Secure to identify the merchant to the customer.
     * @param region            The Gateway API region
     * @param uiCustomization   The UI customization configuration object (defaults to one with no customization)
     */
    suspend fun initialize(
            context: Application,
            merchantId: String,
            merchantName: String,
            merchantUrl: String,
            region: GatewayRegion,
            uiCustomization: UiCustomization = UiCustomization()
    ) {
        // The merchant fields are stored before either service is set up. If a later step throws,
        // these keep the new values while initialized stays false. Calling initialize again
        // overwrites them.
        this.merchantId = merchantId
        this.merchantName = merchantName
        this.merchantUrl = merchantUrl
        this.region = region

        // GatewayAPI is set up first. If it throws, AuthenticationHandler is never initialized and
        // no 3D Secure service is created.
        GatewayAPI.initialize(region)

        AuthenticationHandler.initialize(context, uiCustomization)
    }

    // endregion
}
