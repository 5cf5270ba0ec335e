/*
 * Resolves Retrofit service interfaces to implementations through a cache held by each instance.
 * Its package-private fields are filled in after construction by CachedServiceLocatorInjector, and
 * the cache is built only on the first getService call. Because the method is synchronized, that
 * build and each lookup-then-put step cannot interleave across threads.
 */
package app.di2;

import android.app.Application;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.utils.Preconditions;

import dagger.Lazy;
import retrofit2.Retrofit;

public class CachedServiceLocator implements ServiceLocator {
    Lazy<Retrofit> retrofitProvider;
    Lazy<io.rx_cache2.internal.a_2> rxCacheProvider;
    Application application;
    Cache.Factory cacheFactory;
    private Cache<String, Object> cache;

    public CachedServiceLocator() {
    }

    // Retrofit services are created once and then served from the cache by class name.
    @Override
    public synchronized <T> T getService(Class<T> clazz) {
        // cacheFactory must already be injected here; if it is still null, this line throws
        // NullPointerException.
        if (this.cache == null) {
            this.cache = this.cacheFactory.build(CacheType.a);
        }

        Preconditions.checkNotNull(this.cache, "Cannot return null from a Cache.Factory#build(int) method");
        Object service = this.cache.get(clazz.getCanonicalName());
        if (service == null) {
            service = this.retrofitProvider.get().create(clazz);
            this.cache.put(clazz.getCanonicalName(), service);
        }

        // The unchecked cast holds because each key is a class's canonical name and the value
        // stored under it was created from that same class.
        return (T) service;
    }
}
