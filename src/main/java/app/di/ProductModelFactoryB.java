/*
 * Supplies ProductModel values from ProductModuleB. get pulls a ServiceLocator from the provider
 * and passes it through the static proxy to provideProductModelB, which constructs a new
 * ProductModel; a null result would be raised as NullPointerException.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class ProductModelFactoryB implements Factory<ProductModel> {
    private final ProductModuleB module;
    private final Provider<ServiceLocator> provider;

    public ProductModelFactoryB(ProductModuleB module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProductModelFactoryB create(ProductModuleB module, Provider<ServiceLocator> provider) {
        return new ProductModelFactoryB(module, provider);
    }

    public static ProductModel proxyProvideProductModelB(ProductModuleB module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideProductModelB(serviceLocator));
    }

    @Override
    public ProductModel get() {
        // Neither locator nor model is kept between calls, so each get produces a separate
        // ProductModel instance.
        return proxyProvideProductModelB(this.module, this.provider.get());
    }
}
