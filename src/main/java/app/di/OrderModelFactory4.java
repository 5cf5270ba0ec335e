package app.di;

import app.di2.ServiceLocator;
import app.inject.Provider2;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModelFactory4 implements Factory<OrderModel> {
    private final ServiceModule module;
    private final Provider2<ServiceLocator> provider;

    public OrderModelFactory4(ServiceModule module, Provider2<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactory4 create(ServiceModule module, Provider2<ServiceLocator> provider) {
        return new OrderModelFactory4(module, provider);
    }

    public static OrderModel provide(ServiceModule module, ServiceLocator sl) {
        return Preconditions.e(module.createOrderModel(sl));
    }

    @Override
    public OrderModel get() {
        // The locator is fetched from the provider on every get rather than cached, so each call
        // uses what the provider returns then.
        return provide(module, provider.get());
    }
}
