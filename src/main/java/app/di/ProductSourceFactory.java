/*
 * Exposes ProductModuleB's ProductOptionView as a Dagger Factory. Because the module's field is
 * private and set only in its constructor, get returns the same object every time. A null view
 * makes the static proxy throw NullPointerException.
 */
package app.di;

import app.contract.ProductOptionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductSourceFactory implements Factory<ProductOptionView> {
    private final ProductModuleB module;

    public ProductSourceFactory(ProductModuleB module) {
        this.module = module;
    }

    public static ProductSourceFactory create(ProductModuleB module) {
        return new ProductSourceFactory(module);
    }

    public static ProductOptionView proxyProvideProductSource(ProductModuleB module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public ProductOptionView get() {
        return proxyProvideProductSource(this.module);
    }
}
