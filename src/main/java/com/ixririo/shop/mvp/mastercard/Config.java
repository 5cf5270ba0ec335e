package com.ixririo.shop.mvp.mastercard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The card screens' gateway settings, kept by name in the app's preferences; a setting never set
 * reads as "".
 */
public enum Config {
    MERCHANT_ID,
    REGION,
    MERCHANT_URL;

    private static final String PREFERENCES = "gateway_config";

    public String getValue(Context context) {
        return preferences(context).getString(name(), "");
    }

    public void setValue(Context context, String value) {
        preferences(context).edit().putString(name(), value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
