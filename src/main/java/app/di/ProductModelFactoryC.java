/*
 * Adapts ProductModuleC to Dagger's Factory interface. Each get fetches a ServiceLocator from the
 * provider, and the static proxy hands it to provideProductModelC, which builds a new ProductModel
 * that is checked against null.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class ProductModelFactoryC implements Factory<ProductModel> {
    private final ProductModuleC module;
    private final Provider<ServiceLocator> provider;

    public ProductModelFactoryC(ProductModuleC module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProductModelFactoryC create(ProductModuleC module, Provider<ServiceLocator> provider) {
        return new ProductModelFactoryC(module, provider);
    }

    public static ProductModel proxyProvideProductModelC(ProductModuleC module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideProductModelC(serviceLocator));
    }

    @Override
    public ProductModel get() {
        // The provider is queried on every call and nothing is cached, so repeated get calls
        // return distinct ProductModel objects.
        return proxyProvideProductModelC(this.module, this.provider.get());
    }
}
