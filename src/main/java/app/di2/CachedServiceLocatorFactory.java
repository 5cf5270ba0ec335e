package app.di2;

import dagger.internal.Factory;

/**
 * Dagger factory whose get() builds a new CachedServiceLocator each time, so no cache is shared
 * between injections.
 */
public final class CachedServiceLocatorFactory implements Factory<CachedServiceLocator> {
    public static CachedServiceLocatorFactory getInstance() {
        return CachedServiceLocatorFactory.InstanceHolder.INSTANCE;
    }

    public static CachedServiceLocator create() {
        return new CachedServiceLocator();
    }

    @Override
    public CachedServiceLocator get() {
        return create();
    }

    /**
     * Holder idiom: INSTANCE is created only when getInstance() first touches this class.
     */
    private static final class InstanceHolder {
        private static final CachedServiceLocatorFactory INSTANCE = new CachedServiceLocatorFactory();
    }
}
