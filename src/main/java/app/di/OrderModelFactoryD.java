/*
 * Supplies OrderModel values from OrderModuleD. get fetches a ServiceLocator from the provider and
 * routes it through the static proxy into provideOrderModelD, which creates a new model; a null
 * return raises NullPointerException.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class OrderModelFactoryD implements Factory<OrderModel> {
    private final OrderModuleD module;
    private final Provider<ServiceLocator> provider;

    public OrderModelFactoryD(OrderModuleD module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactoryD create(OrderModuleD module, Provider<ServiceLocator> provider) {
        return new OrderModelFactoryD(module, provider);
    }

    public static OrderModel proxyProvideOrderModelD(OrderModuleD module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderModelD(serviceLocator));
    }

    @Override
    public OrderModel get() {
        // Because the module constructs a fresh OrderModel and this factory keeps no copy, each
        // get returns a different instance.
        return proxyProvideOrderModelD(this.module, this.provider.get());
    }
}
