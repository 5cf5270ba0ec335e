/*
 * Serves ProductModifyModule's getSource result as a ProductSelectionView through Dagger's Factory
 * interface. The static proxy performs the lookup, so callers can use it without a factory
 * instance, and it throws NullPointerException instead of returning null.
 */
package app.di;

import app.contract.ProductSelectionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactoryB implements Factory<ProductSelectionView> {
    private final ProductModifyModule module;

    public RepositoryFactoryB(ProductModifyModule module) {
        this.module = module;
    }

    public static RepositoryFactoryB create(ProductModifyModule module) {
        return new RepositoryFactoryB(module);
    }

    public static ProductSelectionView proxyProvideRepositoryB(ProductModifyModule module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public ProductSelectionView get() {
        return proxyProvideRepositoryB(this.module);
    }
}
