package com.jess.arms.integration.cache;

import android.util.LruCache;

/**
 * Stand-in for MVPArms' least-recently-used cache (not served by any registry), on Android's
 * LruCache.
 */
public class a_2<K, V> implements Cache<K, V> {
    private final LruCache<K, V> cache;

    public a_2(int maxSize) {
        this.cache = new LruCache<>(maxSize);
    }

    @Override
    public V get(K key) {
        return cache.get(key);
    }

    @Override
    public V put(K key, V value) {
        return cache.put(key, value);
    }

    @Override
    public V remove(K key) {
        return cache.remove(key);
    }

    public static Cache.Factory factory() {
        return type -> new a_2<>(type.maxSize);
    }
}
