/*
 * Detects changes to the structure of this package's classes between runs. isTampered lists the
 * package's class names through DexClassFinder and drops R and any class that cannot be loaded. It
 * gathers the qualified method names and field names, sorts each list and hashes their
 * concatenation with SHA-256. The hex hash is compared with the value stored in shared preferences
 * under a key tied to the OS API level. The first run stores the hash and reports not tampered,
 * and later runs report tampered on any mismatch. Any exception also counts as tampered.
 */
package com.brirara.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class TamperingDetector {

    private static final String TAG = "Q";



    private List<String> collectFieldNames(Set<String>classNames, ClassLoader classLoader) throws ClassNotFoundException {
        List<String> result = new ArrayList<>();
        for (String className : classNames) {
            Class<?> clazz = classLoader.loadClass(className);
            // Generated R inner classes and the synthetic this$ outer-instance fields are skipped,
            // so resource changes and inner-class layout do not change the hash.
            if (clazz.getName().contains(".R$"))
                continue;
            Field[] declaredFields = clazz.getDeclaredFields();
            for (Field field : declaredFields) {
                if (field.getName().contains("this$"))
                    continue;
                String fullFieldName = String.format("%s.%s", clazz.getName(), field.getName());
                result.add(fullFieldName);
            }
        }
        return result;
    }

    private List<String> collectMethodNames(Set<String> classNames, ClassLoader classLoader) throws ClassNotFoundException {
        List<String> result = new ArrayList<>();
        for (String className : classNames) {
            Class<?> clazz = classLoader.loadClass(className);
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                // Synthetic access$ accessor methods are skipped. Overloads share a name, so each
                // overload still adds its own entry.
                if (method.getName().startsWith("access$"))
                    continue;
                result.add(String.format("%s.%s", clazz.getName(), method.getName()));
            }
        }
        return result;
    }


    private String joinStrings(List<String> strings) {
        StringBuilder sb = new StringBuilder();
        // The entries are joined with no separator between them.
        for (String s : strings) {
            sb.append(s);
        }
        return sb.toString();
    }

    private void removeMissingClasses(Set<String> classNames, ClassLoader classLoader) {

        // Names are collected first and removed afterwards, because removing from classNames while
        // iterating over it would throw ConcurrentModificationException.
        Set<String> classesToRemove = new HashSet<>();
        for (String className : classNames) {
            try {
                classLoader.loadClass(className);
            } catch (ClassNotFoundException e) {
                classesToRemove.add(className);
                Log.d(TAG, "Removed from tampering detection: " + className);
            }
        }
        classNames.removeAll(classesToRemove);
    }

    private byte[] sha256(String value) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.reset();
        // getBytes uses the platform default charset.
        return md.digest(value.getBytes());
    }

    private String getTamperingKey() {
        // The key includes the OS API level, so after an OS upgrade the first check finds no
        // stored value and records a fresh baseline.
        return "tamperingDetectionResult-6.6.71-" + Build.VERSION.SDK_INT;
    }

    boolean isTampered(Context context) {

        try {
            DexClassFinder classFinder = new DexClassFinder();

            String packageName = TamperingDetector.class.getPackage().getName();
            Set<String> classNames = classFinder.findClassNames(context, packageName);

            // R is removed by its canonical name before the loading and reflection steps.
            classNames.remove(R.class.getCanonicalName());

            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            removeMissingClasses(classNames, classLoader);

            List<String> methodNames = collectMethodNames(classNames, classLoader);
            // Sorting makes the hash independent of the order reflection returns members in, which
            // Java does not guarantee.
            Collections.sort(methodNames);

            List<String> fieldNames = collectFieldNames(classNames, classLoader);
            Collections.sort(fieldNames);
            byte[] hash = sha256(joinStrings(methodNames) + joinStrings(fieldNames));
            String hashStr = CryptoUtils.toHex(hash);

            final String tamperingKey = getTamperingKey();
            SharedPreferences prefs = UsdkUtils.getPrefs(context);

            String oldValue = prefs.getString(tamperingKey, null);
            // No stored hash means a first run. The current hash becomes the baseline, written
            // asynchronously by apply, and the device is reported as not tampered.
            if (oldValue == null) {
                prefs.edit().putString(tamperingKey, hashStr).apply();
                return false;
            } else
                return !hashStr.equals(oldValue);

        } catch (Exception e) {
            Log.e(TAG, "Can not make tampering checks. In this case tampered status considered as 'tampered'", e);
            return true;
        }
    }
}
