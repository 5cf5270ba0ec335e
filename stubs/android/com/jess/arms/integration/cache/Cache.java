package com.jess.arms.integration.cache;

/**
 * Stand-in for MVPArms (not served by any registry): a keyed in-memory cache.
 */
public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    V remove(K key);

    interface Factory {
        Cache build(CacheType type);
    }
}
