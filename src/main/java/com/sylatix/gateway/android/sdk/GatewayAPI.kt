package com.sylatix.gateway.android.sdk

/**
 * Calls the Gateway's REST API for the merchant set by GatewaySDK.initialize, which sets this up
 * for its region.
 */
object GatewayAPI {

    /**
     * Declared lateinit, so any call before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var service: GatewayService

    val initialized: Boolean
        get() = ::service.isInitialized

    fun initialize(region: GatewayRegion) {
        service = ServiceProvider.buildGatewayService(region)
    }

    // region Update session

    /**
     * Adds the request's fields to the session at the Gateway.
     *
     * @param session   The session to update
     * @param request   The fields to add, by dotted path (e.g. "sourceOfFunds.provided.card.number")
     * @param callback  A callback to receive the Gateway's answer
     */
    @JvmStatic
    fun updateSession(session: Session, request: GatewayMap, callback: GatewayCallback) =
            updateSession(session, request, {
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            })

    fun updateSession(
            session: Session,
            request: GatewayMap,
            success: (response: GatewayMap) -> Unit,
            error: (error: Throwable) -> Unit
    ) {
        CoroutineWrapper.io(success, error) {
            updateSession(session, request)
        }
    }

    /**
     * (Suspends) Adds the request's fields to the session at the Gateway and returns its answer.
     */
    suspend fun updateSession(session: Session, request: GatewayMap): GatewayMap =
            service.updateSession(session.apiVersion, GatewaySDK.merchantId, session.id, request)

    // endregion
}
