package com.sylatix.gateway.android.sdk

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The Gateway's REST API, relative to GatewayRegion.apiBaseUrl; bodies are JSON.
 */
interface GatewayService {

    /**
     * Adds the request's fields (e.g. the card) to the payment session.
     */
    @PUT("version/{apiVersion}/merchant/{merchantId}/session/{sessionId}")
    suspend fun updateSession(
            @Path("apiVersion") apiVersion: String,
            @Path("merchantId") merchantId: String,
            @Path("sessionId") sessionId: String,
            @Body request: GatewayMap
    ): GatewayMap
}
