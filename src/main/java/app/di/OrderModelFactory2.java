/*
 * Adapts RewardsModule.createOrderModel to Dagger's Factory contract. The constructor and create
 * only capture the module and provider. All the work sits in the static proxy, so code that holds
 * a module and a locator can call it without a factory instance.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

/**
 * Supplies OrderModel from RewardsModule, handing it a ServiceLocator fetched from the provider each
 * time get runs.
 */
public final class OrderModelFactory2 implements Factory<OrderModel> {
    private final RewardsModule module;
    private final Provider<ServiceLocator> provider;

    public OrderModelFactory2(RewardsModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OrderModelFactory2 create(RewardsModule module, Provider<ServiceLocator> provider) {
        return new OrderModelFactory2(module, provider);
    }

    public static OrderModel proxyProvideOrderModel(RewardsModule module, ServiceLocator serviceLocator) {
        // checkNotNullFromProvides throws NullPointerException if createOrderModel returns null,
        // so get never hands out a null model.
        return Preconditions.checkNotNullFromProvides(module.createOrderModel(serviceLocator));
    }

    @Override
    public OrderModel get() {
        return proxyProvideOrderModel(module, provider.get());
    }
}
