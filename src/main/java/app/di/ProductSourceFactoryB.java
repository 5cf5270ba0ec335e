/*
 * Produces ProductListModel values from ProductSourceModule2. get obtains a ServiceLocator from
 * the provider, and the static proxy passes it to provideProductSourceModel, which returns a new
 * ProductModel under the ProductListModel type. A null result would become a NullPointerException.
 */
package app.di;

import app.contract.ProductListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class ProductSourceFactoryB implements Factory<ProductListModel> {
    private final ProductSourceModule2 module;
    private final Provider<ServiceLocator> provider;

    public ProductSourceFactoryB(ProductSourceModule2 module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProductSourceFactoryB create(ProductSourceModule2 module, Provider<ServiceLocator> provider) {
        return new ProductSourceFactoryB(module, provider);
    }

    public static ProductListModel proxyProvideProductSourceB(ProductSourceModule2 module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideProductSourceModel(serviceLocator));
    }

    @Override
    public ProductListModel get() {
        // Since the module calls new on every request and this class stores nothing, each get
        // yields a different model object.
        return proxyProvideProductSourceB(this.module, this.provider.get());
    }
}
