/*
 * Builds Retrofit services for the Gateway, each on a freshly built OkHttp client that adds a
 * User-Agent header, basic logging and certificate pinning. The challenge-complete service targets
 * region.baseUrl and converts bodies as plain scalars, while the gateway service targets
 * region.apiBaseUrl with Gson JSON conversion. Each call builds a new client, so the two services
 * share no connection pool.
 */
package com.sylatix.gateway.android.sdk

import android.os.Build
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ServiceProvider {

    // region Private functions

    private fun buildHttpClient(): OkHttpClient {
        // Adds to every request a User-Agent made of the SDK name and version plus the device's
        // Android release, manufacturer and model.
        val headerInterceptor = Interceptor { chain ->
            val useragent = "Gateway-Android-SDK/2.0.14 " +
                    "${Build.VERSION.RELEASE}, ${Build.MANUFACTURER} ${Build.MODEL}"
            val request = chain.request().newBuilder()
                    .addHeader("User-Agent", useragent)
                    .build()

            chain.proceed(request)
        }

        val logger = HttpLoggingInterceptor()

        // logs request and response lines but not the bodies
        logger.level = HttpLoggingInterceptor.Level.BASIC

        // Two pins for the same host pattern: a connection succeeds if the server's certificate
        // chain matches either one, otherwise OkHttp fails the request.
        val certificatePinner =
                CertificatePinner.Builder().add("*.gateway.sylatix.com", "sha256/du6FkDdMcVQ3u8prumAo6t3i3G27uMP2EOhR8R0at/U=")
                        .add("*.gateway.sylatix.com", "sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
                        .build()

        // Connecting may take up to one minute; reads and writes each time out after 30 seconds.
        return OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(logger)
                .certificatePinner(certificatePinner)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
    }

    // endregion

    // region Public functions

    fun buildChallengeCompleteApi(region: GatewayRegion): ChallengeCompleteService {
        val client = buildHttpClient()
        val retrofit = Retrofit.Builder()
                .baseUrl(region.baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build()

        return retrofit.create(ChallengeCompleteService::class.java)
    }

    fun buildGatewayService(region: GatewayRegion): GatewayService {
        val client = buildHttpClient()
        val retrofit = Retrofit.Builder()
                .baseUrl(region.apiBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()

        return retrofit.create(GatewayService::class.java)
    }

    // endregion
}
