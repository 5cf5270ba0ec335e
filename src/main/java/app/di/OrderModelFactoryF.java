/*
 * Builds OrderModel values via OrderModuleF. get asks the provider for a ServiceLocator and passes
 * it through the static proxy to provideOrderModelF, which constructs a new model; a null there
 * would surface as NullPointerException.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class OrderModelFactoryF implements Factory<OrderModel> {
    private final OrderModuleF module;
    private final Provider<ServiceLocator> provider;

    public OrderModelFactoryF(OrderModuleF module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactoryF create(OrderModuleF module, Provider<ServiceLocator> provider) {
        return new OrderModelFactoryF(module, provider);
    }

    public static OrderModel proxyProvideOrderModelF(OrderModuleF module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderModelF(serviceLocator));
    }

    @Override
    public OrderModel get() {
        // The locator is fetched per call and the model is never stored, so consecutive get calls
        // return different OrderModel instances.
        return proxyProvideOrderModelF(this.module, this.provider.get());
    }
}
