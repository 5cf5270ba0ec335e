/*
 * Dagger factory for an OrderModel built by PaymentModule. get() fetches a ServiceLocator from the
 * Provider and passes it to provideOrderModel, which delegates to createOrderModel and throws
 * NullPointerException via Preconditions on null.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class PaymentOrderModelFactory implements Factory<OrderModel> {
   private final PaymentModule module;
   private final Provider<ServiceLocator> provider;

   public PaymentOrderModelFactory(PaymentModule module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static PaymentOrderModelFactory create(PaymentModule module, Provider<ServiceLocator> provider) {
      return new PaymentOrderModelFactory(module, provider);
   }

   public static OrderModel provideOrderModel(PaymentModule module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createOrderModel(serviceLocator));
   }

   @Override
   public OrderModel get() {
      // Because createOrderModel always constructs a new object, two get() calls never return the
      // same OrderModel, and each uses the locator the provider returns at that call.
      return provideOrderModel(this.module, this.provider.get());
   }
}
