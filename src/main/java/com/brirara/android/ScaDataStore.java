/*
 * Loads and saves SCA data per card in the SDK's shared preferences. The key is "sca-data" plus a
 * short hash of the card ID, and results are filtered against a stored "bank_blacklist" string.
 * The constructor derives the hash; without a card ID, loading returns null and saving does
 * nothing. findScaData reads SCA data from the "usdk.strong-customer-auth" message extension, not
 * from storage.
 */
package com.brirara.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

import org.emvco.threeds.core.MessageExtension;

/**
 * Stores SCA data per card in the shared preferences.
 */
class ScaDataStore {

    private static final String logTag = "O";
    private static Gson gson = UsdkUtils.getGson();
    private Context context;
    private String cardId;
    private String cardIdHash;
    private String transactionId;
    private String merchantId;
    private String requestorId;
    private String appId;

    ScaDataStore(Context context, String cardId) {
        this.cardId = cardId;
        if (!TextUtils.isEmpty(cardId)) {
            String cardIdOrIin = cardId;
            // Only the first six and last four characters are hashed, so "4111111111111111"
            // becomes "4111111111"; IDs shorter than six characters are hashed whole.
            if (cardId.length() >= 6) {
                cardIdOrIin = cardId.substring(0, 6) + cardId.substring(cardId.length() - 4);
            }
            cardIdHash = CryptoUtils.sha256HexOfString(cardIdOrIin);
            // The first six hex characters of the SHA-256 digest become the preference key suffix.
            cardIdHash = cardIdHash.substring(0, 6);
        } else {
            Log.d(logTag, "There was not passed card ID for SCA");
        }
        this.context = context;
    }

    private boolean isIssuerListed(String blackList, ScaData scaData) {
        // Missing data or a missing issuer ID counts as listed, so loadScaData returns null and
        // isBankBlacklisted returns true. Otherwise the match is a substring test, so issuer "12"
        // is listed when the blacklist contains "123".
        return scaData == null || scaData.getIssuerId() == null
                || blackList != null
                && blackList.contains(scaData.getIssuerId());
    }

    private LocalBioAuth localBioAuth;

    public LocalBioAuth getLocalBioAuth() {
        return localBioAuth;
    }

    ScaData findScaData(List<MessageExtension> msgExtensions) {
        for (MessageExtension msgExtension : msgExtensions) {
            if (msgExtension.getName().equals("usdk.strong-customer-auth")) {
                // Converts the extension's data to JSON and back to map it onto ScaData; the first
                // extension with that name is used, and null is returned if there is none.
                return gson.fromJson(
                        gson.toJson(msgExtension.getData()), ScaData.class);
            }
        }
        return null;
    }

    boolean isBankBlacklisted(ScaData scaData) {
        SharedPreferences prefs = UsdkUtils.getPrefs(context);
        String blackList = prefs.getString("bank_blacklist", null);
        return isIssuerListed(blackList, scaData);
    }

    ScaData loadScaData() {
        if (cardIdHash == null) {
            Log.d(logTag, "There is not card ID for getting SCA data");
            return null;
        }
        SharedPreferences prefs = UsdkUtils.getPrefs(context);
        String blackList = prefs.getString("bank_blacklist", null);
        String json = prefs.getString("sca-data" + cardIdHash, null);
        // Gson returns null when no entry was saved, and isIssuerListed then treats the data as
        // listed.
        ScaData scaData = gson.fromJson(json, ScaData.class);

        return isIssuerListed(blackList, scaData) ? null : scaData;
    }

    void saveScaData(ScaData scaData) {
        if (cardIdHash == null) {
            Log.d(logTag, "There is not card ID for saving SCA data");
            return;
        }
        // apply() writes to disk asynchronously, but a later load in the same process sees the new
        // value at once.
        UsdkUtils.getPrefs(context).edit()
                .putString("sca-data" + cardIdHash, gson.toJson(scaData))
                .apply();
    }

    public String getMerchantId() {
        return merchantId;
    }

    String getTransactionId() {
        return transactionId;
    }

    public String getRequestorId() {
        return requestorId;
    }

    public String getAppId() {
        return appId;
    }
}
