package com.sylatix.gateway.android.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brirara.android.UsdkThreeDS2ServiceImpl
import kotlinx.coroutines.suspendCancellableCoroutine
import org.emvco.threeds.core.ui.UiCustomization
import threeds.ConfigParameters
import threeds.ThreeDS2Service
import threeds.Transaction
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Joins the 3-D Secure SDK to the gateway SDK: GatewaySDK.initialize creates and initializes the
 * SDK's ThreeDS2Service here, and card payments take their 3-D Secure transactions from it.
 */
object AuthenticationHandler {

    /**
     * The broadcast the 3-D Secure SDK sends, in this process, when its initialization has ended;
     * its "success" extra tells how.
     */
    private const val SERVICE_INITIALIZED_ACTION = "com.brirara.android.threeds.THREEDS2_SERVICE_INITIALIZED"

    private var service: ThreeDS2Service? = null

    /**
     * True once a 3-D Secure service has finished initializing.
     */
    val initialized: Boolean
        get() = service != null

    /**
     * (Suspends) Creates the 3-D Secure service and initializes it with the UI customization of
     * the challenge screens, until the SDK reports the end of its initialization (device data is
     * gathered in the background). Throws when the SDK rejects the input or reports a failure.
     * Once a service is initialized, later calls keep it.
     */
    suspend fun initialize(context: Context, uiCustomization: UiCustomization) {
        if (initialized) {
            return
        }
        val appContext = context.applicationContext
        val threeDS2Service = UsdkThreeDS2ServiceImpl()
        val broadcasts = LocalBroadcastManager.getInstance(appContext)

        suspendCancellableCoroutine<Unit> { continuation ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context, intent: Intent) {
                    broadcasts.unregisterReceiver(this)
                    if (intent.getBooleanExtra("success", false)) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(IllegalStateException(
                                "3-D Secure SDK initialization failed: ${intent.getStringExtra("error_code")} " +
                                        "${intent.getStringExtra("error_type")}"))
                    }
                }
            }
            broadcasts.registerReceiver(receiver, IntentFilter(SERVICE_INITIALIZED_ACTION))
            continuation.invokeOnCancellation { broadcasts.unregisterReceiver(receiver) }
            try {
                threeDS2Service.initialize(appContext, ConfigParameters(), null, uiCustomization)
            } catch (e: Exception) {
                broadcasts.unregisterReceiver(receiver)
                continuation.resumeWithException(e)
            }
        }
        service = threeDS2Service
    }

    /**
     * Creates the 3-D Secure transaction of a card payment with the card scheme's directory server
     * (its RID, for example "A000000003") and the protocol version the 3DS Server chose (null for
     * the SDK's default). Throws IllegalStateException before initialize has completed.
     */
    fun createTransaction(directoryServerId: String, messageVersion: String?): Transaction {
        val threeDS2Service = checkNotNull(service) { "AuthenticationHandler is not initialized" }
        return threeDS2Service.createTransaction(directoryServerId, messageVersion)
    }
}
