/*
 * Serves OrderModuleC's RewardsTermsView through Dagger's Factory interface. Since the module's
 * field is private and only set in its constructor, every get returns the same view. A null view
 * causes a NullPointerException.
 */
package app.di;

import app.contract.RewardsTermsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSourceFactoryB implements Factory<RewardsTermsView> {
    private final OrderModuleC module;

    public OrderSourceFactoryB(OrderModuleC module) {
        this.module = module;
    }

    public static OrderSourceFactoryB create(OrderModuleC module) {
        return new OrderSourceFactoryB(module);
    }

    public static RewardsTermsView proxyProvideOrderSourceB(OrderModuleC module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public RewardsTermsView get() {
        return proxyProvideOrderSourceB(this.module);
    }
}
