/*
 * Dagger factory that assembles a wired CachedServiceLocator: get builds a fresh instance and
 * fills its four fields through CachedServiceLocatorInjector. Every get call returns a new locator
 * with its own empty cache, so services are shared only among callers that hold the same instance.
 */
package app.di2;

import android.app.Application;

import com.jess.arms.integration.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CachedServiceLocatorProvider implements Factory<CachedServiceLocator> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<io.rx_cache2.internal.a_2> rxCacheProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache.Factory> cacheFactoryProvider;

    public CachedServiceLocatorProvider(Provider<Retrofit> retrofitProvider, Provider<io.rx_cache2.internal.a_2> rxCacheProvider, Provider<Application> applicationProvider, Provider<Cache.Factory> cacheFactoryProvider) {
        this.retrofitProvider = retrofitProvider;
        this.rxCacheProvider = rxCacheProvider;
        this.applicationProvider = applicationProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
    }

    public static CachedServiceLocatorProvider create(Provider<Retrofit> retrofitProvider, Provider<io.rx_cache2.internal.a_2> rxCacheProvider, Provider<Application> applicationProvider, Provider<Cache.Factory> cacheFactoryProvider) {
        return new CachedServiceLocatorProvider(retrofitProvider, rxCacheProvider, applicationProvider, cacheFactoryProvider);
    }

    /**
     * Returns a bare instance with no fields set; calling getService on it throws until the
     * injector setters have run.
     */
    public static CachedServiceLocator newInstance() {
        return new CachedServiceLocator();
    }

    @Override
    public CachedServiceLocator get() {
        CachedServiceLocator instance = newInstance();
        // DoubleCheck.lazy fetches Retrofit on the first Lazy.get and reuses that value
        // afterwards, so building the locator does not force Retrofit to be created.
        CachedServiceLocatorInjector.setRetrofit(instance, DoubleCheck.lazy(this.retrofitProvider));
        CachedServiceLocatorInjector.setRxCache(instance, DoubleCheck.lazy(this.rxCacheProvider));
        // The Application and the cache factory are taken from their providers immediately, so
        // both are set before any getService call.
        CachedServiceLocatorInjector.setApplication(instance, this.applicationProvider.get());
        CachedServiceLocatorInjector.setCacheFactory(instance, this.cacheFactoryProvider.get());
        return instance;
    }
}
