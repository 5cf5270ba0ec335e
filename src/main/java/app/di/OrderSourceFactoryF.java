/*
 * Serves OrderModuleG's OrderView through Dagger's Factory interface. The static proxy returns the
 * module's one stored view on every get, and a null view is turned into a NullPointerException.
 */
package app.di;

import app.contract.OrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSourceFactoryF implements Factory<OrderView> {
    private final OrderModuleG module;

    public OrderSourceFactoryF(OrderModuleG module) {
        this.module = module;
    }

    public static OrderSourceFactoryF create(OrderModuleG module) {
        return new OrderSourceFactoryF(module);
    }

    public static OrderView proxyProvideOrderSourceF(OrderModuleG module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public OrderView get() {
        return proxyProvideOrderSourceF(this.module);
    }
}
