/*
 * Dagger factory for an OrderModel from OrderModuleH. get() takes a ServiceLocator from the
 * Provider and passes it to provideOrderModel, which calls provideOrderModelH and turns a null
 * result into NullPointerException via Preconditions.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class OrderModelFactory3 implements Factory<OrderModel> {
   private final OrderModuleH module;
   private final Provider<ServiceLocator> provider;

   public OrderModelFactory3(OrderModuleH module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static OrderModelFactory3 create(OrderModuleH module, Provider<ServiceLocator> provider) {
      return new OrderModelFactory3(module, provider);
   }

   public static OrderModel provideOrderModel(OrderModuleH module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.provideOrderModelH(serviceLocator));
   }

   @Override
   public OrderModel get() {
      // Nothing is cached here: each get() queries the provider and the module again, so whether
      // instances repeat is decided by provideOrderModelH alone.
      return provideOrderModel(this.module, this.provider.get());
   }
}
