package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixririo.shop.app.base.BaseApp;

/**
 * The access token's expiry. The sign-in screens store the token itself in "UserInfo" and the app
 * cache under "access_token"; this records when it runs out, beside it, under
 * "access_token_expire" (epoch milliseconds: a Long in the cache, a long in "UserInfo").
 */
public class TokenUtils {
    public static final String KEY_EXPIRE = "access_token_expire";

    /**
     * Records that the current access token runs out validSeconds from now.
     */
    public static void setCacheToken(int validSeconds) {
        long expireAt = System.currentTimeMillis() + validSeconds * 1000L;
        BaseApp.getInstance().putCache(KEY_EXPIRE, Long.valueOf(expireAt));
        SharedPreferences.Editor editor = BaseApp.getContext()
                .getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_EXPIRE, expireAt);
        editor.commit();
    }
}
