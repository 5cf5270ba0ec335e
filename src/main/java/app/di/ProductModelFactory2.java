package app.di;

import com.ixririo.shop.mvp.model.ProductModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inject.Provider2;
import app.di2.ServiceLocator;

/**
 * Produces ProductModel values from ProductModule; the ServiceLocator comes from the provider on
 * every get and is not stored here.
 */
public final class ProductModelFactory2 implements Factory<ProductModel> {
    private final ProductModule module;
    private final Provider2<ServiceLocator> provider;

    public ProductModelFactory2(ProductModule module, Provider2<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProductModelFactory2 create(ProductModule module, Provider2<ServiceLocator> provider) {
        return new ProductModelFactory2(module, provider);
    }

    public static ProductModel proxyProvideProductModel(ProductModule module, ServiceLocator serviceLocator) {
        return Preconditions.e(module.createProductModel(serviceLocator));
    }

    @Override
    public ProductModel get() {
        // Because the lookup is deferred to this point, creating the factory does not touch the
        // locator.
        return proxyProvideProductModel(module, provider.get());
    }
}
