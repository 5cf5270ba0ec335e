/*
 * Dagger factory for an OrderModel. get() takes a ServiceLocator from the injected Provider and
 * hands it, with the AddressModule2, to provideOrderModel. That method calls createOrderModel and
 * throws NullPointerException through Preconditions if the result is null.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class AddressOrderModelFactory implements Factory<OrderModel> {
   private final AddressModule2 module;
   private final Provider<ServiceLocator> provider;

   public AddressOrderModelFactory(AddressModule2 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static AddressOrderModelFactory create(AddressModule2 module, Provider<ServiceLocator> provider) {
      return new AddressOrderModelFactory(module, provider);
   }

   public static OrderModel provideOrderModel(AddressModule2 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createOrderModel(serviceLocator));
   }

   @Override
   public OrderModel get() {
      // The provider is queried on every call, and createOrderModel constructs a new OrderModel
      // each time, so two get() calls never share an instance.
      return provideOrderModel(this.module, this.provider.get());
   }
}
