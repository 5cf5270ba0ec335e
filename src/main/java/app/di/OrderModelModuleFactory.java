package app.di;

import app.di2.ServiceLocator;
import app.inject.Provider2;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModelModuleFactory implements Factory<OrderModel> {
    private final OrderModelModule module;
    private final Provider2<ServiceLocator> provider;

    public OrderModelModuleFactory(OrderModelModule module, Provider2<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelModuleFactory create(OrderModelModule module, Provider2<ServiceLocator> provider) {
        return new OrderModelModuleFactory(module, provider);
    }

    public static OrderModel provide(OrderModelModule module, ServiceLocator sl) {
        return Preconditions.e(module.newOrderModel(sl));
    }

    @Override
    public OrderModel get() {
        // Each get asks the provider for a locator, and the module builds a new OrderModel each
        // time, so two calls never share one.
        return provide(module, provider.get());
    }

}
