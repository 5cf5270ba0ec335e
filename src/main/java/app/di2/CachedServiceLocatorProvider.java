package app.di2;

import android.app.Application;

import com.jess.arms.integration.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import provider.Provider2;
import retrofit2.Retrofit;

/**
 * Dagger factory: each get() returns a new locator, fully injected through the static setters in
 * CachedServiceLocatorInjector.
 */
public final class CachedServiceLocatorProvider implements Factory<CachedServiceLocator> {
    private final Provider2<Retrofit> retrofitProvider;
    private final Provider2<io.rx_cache2.internal.a_2> rxCacheProvider;
    private final Provider2<Application> applicationProvider;
    private final Provider2<Cache.Factory> cacheFactoryProvider;

    public CachedServiceLocatorProvider(Provider2<Retrofit> retrofitProvider, Provider2<io.rx_cache2.internal.a_2> rxCacheProvider, Provider2<Application> applicationProvider, Provider2<Cache.Factory> cacheFactoryProvider) {
        this.retrofitProvider = retrofitProvider;
        this.rxCacheProvider = rxCacheProvider;
        this.applicationProvider = applicationProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
    }

    public static CachedServiceLocatorProvider create(Provider2<Retrofit> retrofitProvider, Provider2<io.rx_cache2.internal.a_2> rxCacheProvider, Provider2<Application> applicationProvider, Provider2<Cache.Factory> cacheFactoryProvider) {
        return new CachedServiceLocatorProvider(retrofitProvider, rxCacheProvider, applicationProvider, cacheFactoryProvider);
    }

    /**
     * The locator's fields stay null until get() injects them.
     */
    public static CachedServiceLocator newInstance() {
        return new CachedServiceLocator();
    }

    @Override
    public CachedServiceLocator get() {
        CachedServiceLocator instance = newInstance();
        // All four fields must be set before the locator is returned, because getService reads
        // cacheFactory and retrofitProvider. Retrofit and RxCache are handed over as LazyValue
        // wrappers. Application and Cache.Factory are taken from their providers right away.
        CachedServiceLocatorInjector.setRetrofit(instance, DoubleCheck.b(this.retrofitProvider));
        CachedServiceLocatorInjector.setRxCache(instance, DoubleCheck.b(this.rxCacheProvider));
        CachedServiceLocatorInjector.setApplication(instance, this.applicationProvider.get());
        CachedServiceLocatorInjector.setCacheFactory(instance, this.cacheFactoryProvider.get());
        return instance;
    }
}
