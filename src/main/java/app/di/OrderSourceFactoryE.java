/*
 * Exposes the RechargeView kept by OrderModuleF as a Dagger Factory. Each get returns that same
 * stored object via the static proxy. If the module was constructed with null, get throws
 * NullPointerException.
 */
package app.di;

import app.contract.RechargeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSourceFactoryE implements Factory<RechargeView> {
    private final OrderModuleF module;

    public OrderSourceFactoryE(OrderModuleF module) {
        this.module = module;
    }

    public static OrderSourceFactoryE create(OrderModuleF module) {
        return new OrderSourceFactoryE(module);
    }

    public static RechargeView proxyProvideOrderSourceE(OrderModuleF module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public RechargeView get() {
        return proxyProvideOrderSourceE(this.module);
    }
}
