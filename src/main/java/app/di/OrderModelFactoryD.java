package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inject.Provider2;
import app.di2.ServiceLocator;

/**
 * Wraps OrderModuleD.provideOrderModelD. That method uses new, so each get returns a separate
 * OrderModel built with a locator fetched at call time.
 */
public final class OrderModelFactoryD implements Factory<OrderModel> {
    private final OrderModuleD module;
    private final Provider2<ServiceLocator> provider;

    public OrderModelFactoryD(OrderModuleD module, Provider2<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactoryD create(OrderModuleD module, Provider2<ServiceLocator> provider) {
        return new OrderModelFactoryD(module, provider);
    }

    public static OrderModel proxyProvideOrderModelD(OrderModuleD module, ServiceLocator serviceLocator) {
        return Preconditions.e(module.provideOrderModelD(serviceLocator));
    }

    @Override
    public OrderModel get() {
        return proxyProvideOrderModelD(this.module, this.provider.get());
    }
}
