/*
 * Hands out ProductModuleC's ToppingView as a Dagger Factory. The module keeps its view in a
 * private field set once in its constructor, so get always returns that object. A null view throws
 * NullPointerException.
 */
package app.di;

import app.contract.ToppingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductSourceFactoryD implements Factory<ToppingView> {
    private final ProductModuleC module;

    public ProductSourceFactoryD(ProductModuleC module) {
        this.module = module;
    }

    public static ProductSourceFactoryD create(ProductModuleC module) {
        return new ProductSourceFactoryD(module);
    }

    public static ToppingView proxyProvideProductSourceD(ProductModuleC module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public ToppingView get() {
        return proxyProvideProductSourceD(this.module);
    }
}
