/*
 * Supplies the RechargeRecordView that an OrderCacheModule returns from getRepository; no
 * ServiceLocator is needed.
 */
package app.di;

import app.contract.RechargeRecordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Factory<RechargeRecordView> {
    private final OrderCacheModule module;

    public ServiceFactory2(OrderCacheModule module) {
        this.module = module;
    }

    public static ServiceFactory2 create(OrderCacheModule module) {
        return new ServiceFactory2(module);
    }

    public static RechargeRecordView provide(OrderCacheModule module) {
        // A null from getRepository raises a NullPointerException here, on each get(), since
        // nothing is cached.
        return Preconditions.checkNotNullFromProvides(module.getRepository());
    }

    @Override
    public RechargeRecordView get() {
        return provide(module);
    }
}
