/*
 * Collects the names of classes in the app's dex files whose name starts with a given prefix,
 * compared case-insensitively. findClassNames uses reflection to reach private fields of the
 * context's class loader, first pathList and then dexElements. findEntries lists the entries of
 * each element's DexFile. Any reflection failure, including a class loader that is not a
 * BaseDexClassLoader, is rethrown unchecked as DexScanException.
 */
package com.brirara.android;

import android.content.Context;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexFile;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Is used to search APK classes by names.
 * Very specific functionality and is not intended for general purposes
 */
final class DexClassFinder {

    public Set<String> findClassNames(Context ctx, String packagePrefix) {
        // A set, so a class present in more than one dex element is reported once.
        Set<String> result = new HashSet<>();
        ClassLoader classLoader = ctx.getClassLoader();
        try {
            // 1. Inspect PathClassLoader
            Field pathListField = BaseDexClassLoader.class.getDeclaredField("pathList");
            pathListField.setAccessible(true);
            Object pathList = pathListField.get(classLoader);

            // 2. Inspect DexPathList
            Field dexElementsField = pathList.getClass().getDeclaredField("dexElements");
            dexElementsField.setAccessible(true);
            Object[] dexElements = (Object[]) dexElementsField.get(pathList);

            // 3. Inspect each DexPathList$Element to find *.dex files
            for (Object dexElement : dexElements) {
                List<String> dexClasses = findEntries(packagePrefix, dexElement);
                result.addAll(dexClasses);
            }
        } catch (Exception e) {
            throw new DexScanException(e);
        }

        return result;
    }

    private List<String> findEntries(String packagePrefix, Object dexElement)
            throws IllegalAccessException, NoSuchFieldException {
        List<String> classNames = new ArrayList<>();
        Field dexFileField = dexElement.getClass().getDeclaredField("dexFile");
        dexFileField.setAccessible(true);
        Object dexFile = dexFileField.get(dexElement);
        // An element without a DexFile contributes no names.
        if (dexFile != null) {
            // 4. Scan entries in DexFile and filter by package prefix
            DexFile testDexFile = (DexFile) dexFile;
            Enumeration<String> entries = testDexFile.entries();
            for (String entry : Collections.list(entries)) {
                // Both sides are lowercased, so prefix "com.Foo" matches an entry beginning
                // "com.foo".
                if (entry.toLowerCase().startsWith(packagePrefix.toLowerCase())) {
                    classNames.add(entry);
                }
            }
        }
        return classNames;
    }

    /**
     * Unchecked wrapper so findClassNames needs no throws clause; the cause holds the reflection
     * error.
     */
    static class DexScanException extends RuntimeException {
        DexScanException(Exception e) {
            super(e);
        }
    }

}
