/*
 * Serves the ProductView held by ProductSourceModule2 through Dagger's Factory interface. The
 * static proxy reads getSource, so every get returns that single stored object, and a null view is
 * rejected with NullPointerException.
 */
package app.di;

import app.contract.ProductView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductSourceFactoryC implements Factory<ProductView> {
    private final ProductSourceModule2 module;

    public ProductSourceFactoryC(ProductSourceModule2 module) {
        this.module = module;
    }

    public static ProductSourceFactoryC create(ProductSourceModule2 module) {
        return new ProductSourceFactoryC(module);
    }

    public static ProductView proxyProvideProductSourceC(ProductSourceModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public ProductView get() {
        return proxyProvideProductSourceC(this.module);
    }
}
