/*
 * Static helpers shared across the package: a rounding ratio helper, the shared preferences file
 * and Gson instance, builders for two non-critical ResponseField payloads, a lookup of one field
 * by id, theme color lookups and a foreground check. The three theme lookups catch any exception,
 * log a warning and return null, so callers must treat null as a missing value. AppIdProvider
 * reads and writes its keys through getPrefs.
 */
package com.brirara.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
class UsdkUtils {

    private static final String LOG_TAG = "h0";

    /**
     * Divides to one decimal place with HALF_UP before multiplying, then truncates toward zero.
     * proportion(2, 3, 10) gives 0.7 * 10 = 7, proportion(1, 3, 100) gives 0.3 * 100 = 30, and
     * proportion(1, 4, 5) gives 0.3 * 5 = 1.5, which becomes 1. A zero denominator throws
     * ArithmeticException.
     */
    static int proportion(int numerator, int denominator, int multiplier){
        return new BigDecimal(numerator).divide(new BigDecimal(denominator), 1, RoundingMode.HALF_UP).multiply(new BigDecimal(multiplier)).toBigInteger().intValue();
    }

    /**
     * The preferences file name is a class's canonical name, so every getPrefs caller shares one
     * file.
     */
    private static final String PREFS_NAME = UsdkThreeDS2ServiceImpl.class.getCanonicalName();

    /**
     * One Gson instance is reused by all callers; Gson instances are thread-safe.
     */
    private static Gson gson = new Gson();

    static Gson getGson() {
        return gson;
    }

    static ResponseField buildBehavioralBioData(String metrics) {
        ResponseField f = new ResponseField();
        // Id and name are the same string, the field is marked non-critical, and its data is a
        // one-entry map holding metrics.
        f.setFieldId("usdk.behavioral-bio");
        f.setFieldName("usdk.behavioral-bio");
        f.setCriticalityIndicator(Boolean.FALSE);
        final Map<String, Object> registrMap = new HashMap<>();
        registrMap.put("metrics", metrics);
        f.setData(registrMap);
        return f;
    }

    static ResponseField buildWebAuthnData(String id, String credential) {
        ResponseField f = new ResponseField();
        f.setFieldId("usdk.strong-customer-auth");
        f.setFieldName("usdk.strong-customer-auth");
        f.setCriticalityIndicator(Boolean.FALSE);
        final Map<String, Object> regMap = new HashMap<>();
        regMap.put("registrationId", id);
        // The credential JSON is parsed into a generic Map so it nests as an object, giving the
        // shape webauthn, then registration, then registrationId and credential. A null credential
        // yields null, and malformed JSON throws JsonSyntaxException.
        regMap.put("credential", getGson().fromJson(credential, Map.class));
        Map<String, Object> webMap = new HashMap<>();
        webMap.put("registration", regMap);
        Map<String, Object> rootMap = new HashMap<>();
        rootMap.put("webauthn", webMap);
        f.setData(rootMap);
        return f;
    }

    static ResponseField findAidEntry(final List<ResponseField> fields) {
        ResponseField emvAidEntry = null;
        if (fields != null) {
            for (ResponseField requestField : fields) {
                String entryKey = requestField.getFieldId();
                // Calling equalsIgnoreCase on the constant means a null field id just fails to
                // match. The first match wins, and a null list or no match returns null.
                if ("A000000802-004".equalsIgnoreCase(entryKey)) {
                    emvAidEntry = requestField;
                    break;
                }
            }
        }
        return emvAidEntry;
    }

    /**
     * Get top bar title color from android:themes
     * @param context activity
     * @return default/theme color
     */
    static Integer getActionBarTitleColor(Activity context) {
        try {
            TypedValue typedValue = new TypedValue();
            if (context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                // Resolves textColorPrimary from the action bar's themed context rather than the
                // activity theme. A missing action bar throws, the catch handles it, and the
                // method returns null.
                Context themedContext = activity.getSupportActionBar().getThemedContext();
                (themedContext).getTheme().resolveAttribute(
                        android.R.attr.textColorPrimary,
                        typedValue,
                        true);
                // Uses resourceId, so an attribute that resolves to a literal color rather than a
                // color resource has id 0; getColor then throws and the method returns null.
                return ContextCompat.getColor(context, typedValue.resourceId);
            } else {
                Context themedContext = context.getActionBar().getThemedContext();
                themedContext.getTheme().resolveAttribute(
                        android.R.attr.textColorPrimary,
                        typedValue,
                        true);
                return ContextCompat.getColor(context, typedValue.resourceId);
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, "Can't get default actionBarTitleTextColor");
        }
        return null;
    }

    static String getAppPackageName(Context context){
        return context.getPackageName();
    }

    static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    /**
     * Get colorPrimary color from android:themes
     * @param context context
     * @return default/theme colorPrimary color
     */
    static Integer getDefaultColorPrimary(Activity context) {
        try {
            TypedValue typedValue = new TypedValue();
            // Resolves colorPrimary from this package's own R attributes, not android.R.
            context.getTheme().resolveAttribute(
                    R.attr.colorPrimary,
                    typedValue,
                    true);
            return ContextCompat.getColor(context, typedValue.resourceId);
        } catch (Exception e) {
            Log.w(LOG_TAG, "Can't get default colorPrimary");
        }
        return null;
    }

    /**
     * Get statusBarColor color from android:themes
     * @param context context
     * @return default/theme statusBarColor color
     */
    static Integer getDefaultStatusBarColor(Activity context) {
        try {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(
                    android.R.attr.statusBarColor,
                    typedValue,
                    true);
            // The same resourceId rule applies: a literal color in the theme makes this throw and
            // return null.
            return ContextCompat.getColor(context, typedValue.resourceId);
        } catch (Exception e) {
            Log.w(LOG_TAG, "Can't get default statusBarColor");
        }
        return null;
    }

    static boolean isAppInForeground(Context context) {
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which counts as not in the foreground.
        if (procInfos == null) return false;
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
            // Only a foreground process whose name equals the package name counts; the app's other
            // processes are ignored.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
