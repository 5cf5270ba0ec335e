/*
 * Each get pulls a ServiceLocator from the provider and passes it through the static proxy to
 * OrderModuleB.provideOrderModelB. That method constructs a new OrderModel, and a null result
 * would become a NullPointerException.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class OrderModelFactoryB implements Factory<OrderModel> {
    private final OrderModuleB module;
    private final Provider<ServiceLocator> provider;

    public OrderModelFactoryB(OrderModuleB module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactoryB create(OrderModuleB module, Provider<ServiceLocator> provider) {
        return new OrderModelFactoryB(module, provider);
    }

    public static OrderModel proxyProvideOrderModelB(OrderModuleB module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderModelB(serviceLocator));
    }

    @Override
    public OrderModel get() {
        // Nothing is cached here, and the module builds a new OrderModel per call, so every get
        // yields a separate instance.
        return proxyProvideOrderModelB(this.module, this.provider.get());
    }
}
