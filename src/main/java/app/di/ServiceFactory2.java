package app.di;

import app.contract.RechargeRecordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Factory<RechargeRecordView> {
    private final ServiceModule module;

    public ServiceFactory2(ServiceModule module) {
        this.module = module;
    }

    public static ServiceFactory2 create(ServiceModule module) {
        return new ServiceFactory2(module);
    }

    /**
     * Shared by get and the static path, so a change to how the view is obtained belongs here
     * only.
     */
    public static RechargeRecordView provide(ServiceModule module) {
        return Preconditions.e(module.getRepository());
    }

    @Override
    public RechargeRecordView get() {
        return provide(module);
    }
}
