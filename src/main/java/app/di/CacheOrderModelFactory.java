/*
 * Dagger factory for an OrderModel built by OrderModule2. get() fetches a ServiceLocator from the
 * Provider and passes it to provideOrderModel, which delegates to createOrderModel and rejects
 * null with NullPointerException.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class CacheOrderModelFactory implements Factory<OrderModel> {
   private final OrderModule2 module;
   private final Provider<ServiceLocator> provider;

   public CacheOrderModelFactory(OrderModule2 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static CacheOrderModelFactory create(OrderModule2 module, Provider<ServiceLocator> provider) {
      return new CacheOrderModelFactory(module, provider);
   }

   public static OrderModel provideOrderModel(OrderModule2 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createOrderModel(serviceLocator));
   }

   @Override
   public OrderModel get() {
      // Because createOrderModel always uses new, each get() yields a distinct OrderModel, and the
      // provider is consulted afresh on each call.
      return provideOrderModel(this.module, this.provider.get());
   }
}
