/*
 * Runs a suspending operation in a fresh coroutine scope on a chosen dispatcher, then switches to
 * the provider's main dispatcher to pass the result or failure to plain callbacks. The io and main
 * helpers only pick the dispatcher and forward to the matching overload.
 */
package com.sylatix.gateway.android.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineWrapper {

    /**
     * Replacing this provider changes where the helpers run work and where every callback is
     * delivered.
     */
    var dispatchers: DispatcherProvider = DefaultDispatcherProvider()

    fun callback(dispatcher: CoroutineDispatcher, success: () -> Unit, error: (Throwable) -> Unit, operation: suspend () -> Unit) {
        CoroutineScope(dispatcher).launch {
            // Only Exception subclasses reach error; other Throwables are not caught.
            try {
                operation()

                withContext(dispatchers.main()) {
                    success()
                }
            } catch (e: Exception) {
                withContext(dispatchers.main()) {
                    error(e)
                }
            }
        }
    }
    fun <T> callback(dispatcher: CoroutineDispatcher, callback: (T) -> Unit, operation: suspend () -> T) {
        CoroutineScope(dispatcher).launch {
            // Without a try, a throw here means callback never runs.
            val response = operation()

            withContext(dispatchers.main()) {
                callback(response)
            }
        }
    }

    fun <T> callback(dispatcher: CoroutineDispatcher, success: (T) -> Unit, error: (Throwable) -> Unit, operation: suspend () -> T) {
        CoroutineScope(dispatcher).launch {
            try {
                val response = operation()

                // If success throws, the catch below also routes that exception to error.
                withContext(dispatchers.main()) {
                    success(response)
                }
            } catch (e: Exception) {
                withContext(dispatchers.main()) {
                    error(e)
                }
            }
        }
    }

    //
    // Convenience methods
    //

    fun <T> io(success: (T) -> Unit, error: (Throwable) -> Unit, operation: suspend () -> T) {
        callback(dispatchers.io(), success, error, operation)
    }

    fun <T> io(callback: (T) -> Unit, operation: suspend () -> T) {
        callback(dispatchers.io(), callback, operation)
    }

    fun main(success: () -> Unit, error: (Throwable) -> Unit, operation: suspend () -> Unit) {
        // The operation itself runs on the main dispatcher here.
        callback(dispatchers.main(), success, error, operation)
    }
}
