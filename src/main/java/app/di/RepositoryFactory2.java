/*
 * Supplies a ProductModel2 by calling createCityModel on a CityModule with the ServiceLocator from
 * the provider, rejecting a null result.
 */
package app.di;

import app.contract.ProductModel2;
import app.di2.ServiceLocator;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory2 implements Factory<ProductModel2> {
    private final CityModule module;
    private final Provider<ServiceLocator> provider;

    public RepositoryFactory2(CityModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryFactory2 create(CityModule module, Provider<ServiceLocator> provider) {
        return new RepositoryFactory2(module, provider);
    }

    public static ProductModel2 provide(CityModule module, ServiceLocator sl) {
        // checkNotNullFromProvides turns a null from createCityModel into a NullPointerException
        // instead of handing null to the injection site.
        return Preconditions.checkNotNullFromProvides(module.createCityModel(sl));
    }

    @Override
    public ProductModel2 get() {
        return provide(module, provider.get());
    }
}
