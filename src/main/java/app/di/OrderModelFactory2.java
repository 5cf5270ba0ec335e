package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inject.Provider2;
import app.di2.ServiceLocator;

/**
 * Supplies OrderModel from OrderModule, handing it a ServiceLocator fetched from the provider each
 * time get runs.
 */
public final class OrderModelFactory2 implements Factory<OrderModel> {
    private final OrderModule module;
    private final Provider2<ServiceLocator> provider;

    public OrderModelFactory2(OrderModule module, Provider2<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactory2 create(OrderModule module, Provider2<ServiceLocator> provider) {
        return new OrderModelFactory2(module, provider);
    }

    public static OrderModel proxyProvideOrderModel(OrderModule module, ServiceLocator serviceLocator) {
        return Preconditions.e(module.createOrderModel(serviceLocator));
    }

    @Override
    public OrderModel get() {
        // Nothing is cached, so every get repeats both the provider lookup and the module call.
        return proxyProvideOrderModel(module, provider.get());
    }
}
