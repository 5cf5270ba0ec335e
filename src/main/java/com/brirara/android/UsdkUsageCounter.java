/*
 * Each method apart from record builds a details string from its arguments and passes it, with a
 * fixed event name, to record. That logs it at debug level and then adds one to the event's count
 * in the SDK preferences, so counts outlive the process. The methods share no state besides those
 * preferences.
 */
package com.brirara.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Counts the SDK's use in the SDK's preferences, one counter per event ("usage-count.<event>"),
 * and logs each event with its details.
 */
final class UsdkUsageCounter {
    private static final String TAG = UsdkUsageCounter.class.getSimpleName();

    /**
     * The locale appears only in the log line; what is stored is just the "initialize" count.
     */
    void recordUsage(Context context, String locale) {
        record(context, "initialize", "locale=" + locale);
    }

    void registerUsage(Context context, String directoryServerId, String transactionId) {
        record(context, "authentication", "ds=" + directoryServerId + ", transaction=" + transactionId);
    }

    void recordTransactionCreated(Context context, String directoryServerId, String messageVersion, String transactionId) {
        record(context, "transaction", "ds=" + directoryServerId + ", version=" + messageVersion
                + ", transaction=" + transactionId);
    }

    void recordAuthRequestCreated(Context context, String transactionId) {
        record(context, "auth-request", "transaction=" + transactionId);
    }

    /**
     * Kept apart from countDeviceCookie: using a cookie counts under "device-cookie-used" and
     * saving one under "device-cookie-saved".
     */
    void recordDeviceCookieUsed(Context context, String transactionId, String issuerId, String acsReferenceNumber) {
        record(context, "device-cookie-used", "transaction=" + transactionId + ", issuer=" + issuerId
                + ", acs=" + acsReferenceNumber);
    }

    void recordChallengeStarted(Context context, String transactionId, String acsReferenceNumber,
                                String acsTransactionId, String threeDSServerTransactionId, String acsUrl) {
        record(context, "challenge", "transaction=" + transactionId + ", acs=" + acsReferenceNumber
                + ", acsTransaction=" + acsTransactionId + ", serverTransaction=" + threeDSServerTransactionId
                + ", acsUrl=" + acsUrl);
    }

    void countDeviceCookie(Context context, String transactionId, String issuerId, String acsReferenceNumber) {
        record(context, "device-cookie-saved", "transaction=" + transactionId + ", issuer=" + issuerId
                + ", acs=" + acsReferenceNumber);
    }

    void countBehavioralMetrics(Context context, String transactionId, String issuerId, String acsReferenceNumber,
                                String fieldName) {
        record(context, "behavioral-metrics", "transaction=" + transactionId + ", issuer=" + issuerId
                + ", acs=" + acsReferenceNumber + ", field=" + fieldName);
    }

    /**
     * Without a context only the log line is written.
     */
    private void record(Context context, String event, String details) {
        // The log line is written first, so an event is logged even when no context is given; null
        // arguments appear as the text "null".
        Log.d(TAG, event + ": " + details);
        if (context == null) {
            return;
        }
        SharedPreferences prefs = UsdkUtils.getPrefs(context);
        String key = "usage-count." + event;
        // An absent key reads as 0, so the first event stores 1; a second registerUsage reads 1
        // from usage-count.authentication and writes 2. apply() saves in the background without
        // blocking the caller.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
