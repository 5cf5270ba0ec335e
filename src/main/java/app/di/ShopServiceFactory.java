/*
 * Supplies the ToppingDetailView that a CityModule returns from getRepository, with a null check
 * and no locator.
 */
package app.di;

import app.contract.ToppingDetailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopServiceFactory implements Factory<ToppingDetailView> {
    private final CityModule module;

    public ShopServiceFactory(CityModule module) {
        this.module = module;
    }

    public static ShopServiceFactory create(CityModule module) {
        return new ShopServiceFactory(module);
    }

    public static ToppingDetailView provide(CityModule module) {
        return Preconditions.checkNotNullFromProvides(module.getRepository());
    }

    @Override
    public ToppingDetailView get() {
        // Delegates to the static provide, so both entry points share one null check.
        return provide(module);
    }
}
