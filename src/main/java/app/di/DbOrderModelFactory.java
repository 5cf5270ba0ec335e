/*
 * Dagger factory for an OrderModel built by CartModule2. get() takes a ServiceLocator from the
 * Provider and passes it to provideOrderModel, which delegates to createOrderModel and throws
 * NullPointerException if that returns null.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class DbOrderModelFactory implements Factory<OrderModel> {
   private final CartModule2 module;
   private final Provider<ServiceLocator> provider;

   public DbOrderModelFactory(CartModule2 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static DbOrderModelFactory create(CartModule2 module, Provider<ServiceLocator> provider) {
      return new DbOrderModelFactory(module, provider);
   }

   public static OrderModel provideOrderModel(CartModule2 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createOrderModel(serviceLocator));
   }

   @Override
   public OrderModel get() {
      // createOrderModel always constructs with new, so repeated get() calls produce distinct
      // OrderModel objects, each tied to the ServiceLocator current at that call.
      return provideOrderModel(this.module, this.provider.get());
   }
}
