package com.brirara.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

import org.emvco.threeds.core.exceptions.SDKRuntimeException;

/**
 * The id is stable for one app version code and is regenerated when the version code changes.
 */
final class AppIdProvider {

    private final SharedPreferences preferences;
    private final Context context;

    /**
     * Prefix of the key used to store UUID in preferences
     */
    private final String sdkAppIdPrefix = "SdkAppId-";

    AppIdProvider(Context context) {
        this.context = context;
        preferences = UsdkUtils.getPrefs(this.context);
    }

    /**
     * Generates UUID v4 random value as string
     *
     * @return random uuid
     */
    private String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Obtains stored value from preferences
     *
     * @param key key which was used to store value
     * @return stored value or null if value doesn't exist
     */
    private String getStoredValue(final String key) {
        return preferences.getString(key, null);
    }

    /**
     * Stores value into preferences,
     * provide the ability to obtain this value across app restarts
     * @param key key to store value
     * @param value value to store
     */
    private void putStoredValue(final String key, final String value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply() writes to disk asynchronously, but the in-memory value is visible at once, so
        // later reads in this process get the same id.
        editor.apply();

    }

    /**
     * Obtains stored App ID value from preferences.
     * If such value do not exist - random UUID v4 would be generated and stored.
     * Versioning is based on application version code
     *
     * @return uuid as string
     */
    String getAppId() {
        try {
            String packageName = this.context.getPackageName();
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
            // E.g. versionCode 42 gives key "SdkAppId-42". Keys for older versions stay in the
            // preferences file.
            String key = sdkAppIdPrefix + packageInfo.versionCode;
            String appId = getStoredValue(key);
            if (appId == null) {
                appId = generateUuid();
                putStoredValue(key, appId);
            }
            return appId;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package is reported as the SDK's generic runtime
            // error.
            throw new SDKRuntimeException(Error.GENERIC_SDK_ERROR.getDescription(),
                    Error.GENERIC_SDK_ERROR.getCode(), e);
        }
    }
}
