/*
 * Hands out the OutletDetailView held by OrderModuleD as a Dagger Factory. The static proxy reads
 * getSource, so each get returns that one object, and a null view is rejected with
 * NullPointerException.
 */
package app.di;

import app.contract.OutletDetailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSourceFactoryC implements Factory<OutletDetailView> {
    private final OrderModuleD module;

    public OrderSourceFactoryC(OrderModuleD module) {
        this.module = module;
    }

    public static OrderSourceFactoryC create(OrderModuleD module) {
        return new OrderSourceFactoryC(module);
    }

    public static OutletDetailView proxyProvideOrderSourceC(OrderModuleD module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public OutletDetailView get() {
        return proxyProvideOrderSourceC(this.module);
    }
}
