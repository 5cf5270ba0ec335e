/*
 * Connects OrderModuleE to Dagger's Factory interface. On each get, a ServiceLocator from the
 * provider reaches provideOrderModelE through the static proxy, and the newly built OrderModel is
 * checked so that null becomes a NullPointerException.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class OrderModelFactoryE implements Factory<OrderModel> {
    private final OrderModuleE module;
    private final Provider<ServiceLocator> provider;

    public OrderModelFactoryE(OrderModuleE module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactoryE create(OrderModuleE module, Provider<ServiceLocator> provider) {
        return new OrderModelFactoryE(module, provider);
    }

    public static OrderModel proxyProvideOrderModelE(OrderModuleE module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderModelE(serviceLocator));
    }

    @Override
    public OrderModel get() {
        // No result is cached, and provideOrderModelE always calls new, so every call hands back a
        // separate OrderModel object.
        return proxyProvideOrderModelE(this.module, this.provider.get());
    }
}
