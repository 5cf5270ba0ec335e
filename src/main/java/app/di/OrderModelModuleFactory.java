/*
 * Supplies an OrderModel built by OrderModelModule.newOrderModel, pulling the ServiceLocator from
 * its provider at each get().
 */
package app.di;

import app.di2.ServiceLocator;
import javax.inject.Provider;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModelModuleFactory implements Factory<OrderModel> {
    private final OrderModelModule module;
    /**
     * Kept as a Provider so the locator is resolved on each get(), not when the factory is made.
     */
    private final Provider<ServiceLocator> provider;

    public OrderModelModuleFactory(OrderModelModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelModuleFactory create(OrderModelModule module, Provider<ServiceLocator> provider) {
        return new OrderModelModuleFactory(module, provider);
    }

    public static OrderModel provide(OrderModelModule module, ServiceLocator sl) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.newOrderModel(sl));
    }

    @Override
    public OrderModel get() {
        return provide(module, provider.get());
    }

}
