package com.jess.arms.integration.cache;

/**
 * Stand-in for MVPArms (not served by any registry): what a cache is for, and how many entries it
 * keeps. a holds the Retrofit services, b the app-wide extras, c each screen's own cache.
 */
public enum CacheType {
    a(150),
    b(500),
    c(80);

    final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }
}
