/*
 * Writes dependencies into a CachedServiceLocator's package-private fields through static setters,
 * one for each field. The constructor only stores four Providers. In the code shown, these setters
 * are called by CachedServiceLocatorProvider.get, which passes Lazy wrappers for Retrofit and a_2
 * and already resolved Application and Cache.Factory objects.
 */
package app.di2;

import android.app.Application;

import com.jess.arms.integration.cache.Cache;

import dagger.Lazy;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CachedServiceLocatorInjector {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<io.rx_cache2.internal.a_2> rxCacheProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache.Factory> cacheFactoryProvider;

    public CachedServiceLocatorInjector(Provider<Retrofit> retrofitProvider, Provider<io.rx_cache2.internal.a_2> rxCacheProvider, Provider<Application> applicationProvider, Provider<Cache.Factory> cacheFactoryProvider) {
        this.retrofitProvider = retrofitProvider;
        this.rxCacheProvider = rxCacheProvider;
        this.applicationProvider = applicationProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
    }

    public static void setApplication(CachedServiceLocator instance, Application application) {
        instance.application = application;
    }

    /**
     * This must run before getService, which calls cacheFactory.build while its cache is still
     * null.
     */
    public static void setCacheFactory(CachedServiceLocator instance, Cache.Factory cacheFactory) {
        instance.cacheFactory = cacheFactory;
    }

    /**
     * Stores a Lazy, so Retrofit is resolved only when getService first has to create a service.
     */
    public static void setRetrofit(CachedServiceLocator instance, Lazy<Retrofit> retrofit) {
        instance.retrofitProvider = retrofit;
    }

    public static void setRxCache(CachedServiceLocator instance, Lazy<io.rx_cache2.internal.a_2> rxCache) {
        instance.rxCacheProvider = rxCache;
    }
}
