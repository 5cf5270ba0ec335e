/*
 * Parcelable holder of a payment session's identifiers, amount, currency and API version.
 */
package com.sylatix.gateway.android.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Session(
        val id: String,
        val amount: String,
        val currency: String,
        val apiVersion: String,
        val orderId: String
) : Parcelable
