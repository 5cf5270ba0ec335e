package com.sylatix.gateway.android.sdk

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Where CoroutineWrapper runs operations (io) and delivers their results (main).
 */
interface DispatcherProvider {

    fun main(): CoroutineDispatcher

    fun io(): CoroutineDispatcher
}
