/*
 * Wraps OrderModuleC for Dagger. get obtains a ServiceLocator from the provider, and the static
 * proxy feeds it to provideOrderModelC, which returns a newly constructed OrderModel; a null
 * result is turned into a NullPointerException.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class OrderModelFactoryC implements Factory<OrderModel> {
    private final OrderModuleC module;
    private final Provider<ServiceLocator> provider;

    public OrderModelFactoryC(OrderModuleC module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactoryC create(OrderModuleC module, Provider<ServiceLocator> provider) {
        return new OrderModelFactoryC(module, provider);
    }

    public static OrderModel proxyProvideOrderModelC(OrderModuleC module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideOrderModelC(serviceLocator));
    }

    @Override
    public OrderModel get() {
        // The provider is consulted again on every call and the model is never stored, so repeated
        // get calls produce distinct OrderModel objects.
        return proxyProvideOrderModelC(this.module, this.provider.get());
    }
}
