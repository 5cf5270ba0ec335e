package com.sylatix.gateway.android.sdk

import com.ixririo.shop.app.GlobalConfiguration

/**
 * The Gateway's regions. Each region's host is read from the one server setting
 * (GlobalConfiguration.serverUrl()) on every call, under the region's own path.
 */
enum class GatewayRegion(private val path: String) {
    ASIA_PACIFIC("ap-gateway"),
    EUROPE("eu-gateway"),
    NORTH_AMERICA("na-gateway");

    /**
     * The region's host, ending in "/" as Retrofit needs it.
     */
    val baseUrl: String
        get() = "${GlobalConfiguration.serverUrl()}/$path/"

    /**
     * The REST API under the region's host.
     */
    val apiBaseUrl: String
        get() = "${baseUrl}api/rest/"
}
