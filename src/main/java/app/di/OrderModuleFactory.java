/*
 * Supplies the DeliveryView held by an OrderModelModule, with no locator involved; a null view
 * fails at get() rather than at construction.
 */
package app.di;

import app.contract.DeliveryView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModuleFactory implements Factory<DeliveryView> {
    private final OrderModelModule module;

    public OrderModuleFactory(OrderModelModule module) {
        this.module = module;
    }

    public static OrderModuleFactory create(OrderModelModule module) {
        return new OrderModuleFactory(module);
    }

    public static DeliveryView provide(OrderModelModule module) {
        // Each call returns the same instance the module was constructed with.
        return Preconditions.checkNotNullFromProvides(module.getModule());
    }

    @Override
    public DeliveryView get() {
        return provide(module);
    }
}
