/*
 * Supplies an OrderModel by calling createOrderModel on an OrderCacheModule with the
 * ServiceLocator from the provider, and throws if that returns null.
 */
package app.di;

import app.di2.ServiceLocator;
import javax.inject.Provider;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModelFactory4 implements Factory<OrderModel> {
    private final OrderCacheModule module;
    private final Provider<ServiceLocator> provider;

    public OrderModelFactory4(OrderCacheModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactory4 create(OrderCacheModule module, Provider<ServiceLocator> provider) {
        return new OrderModelFactory4(module, provider);
    }

    public static OrderModel provide(OrderCacheModule module, ServiceLocator sl) {
        // Whether a fresh OrderModel is built on each call rests with OrderCacheModule; this
        // method only checks the result for null.
        return Preconditions.checkNotNullFromProvides(module.createOrderModel(sl));
    }

    @Override
    public OrderModel get() {
        return provide(module, provider.get());
    }
}
