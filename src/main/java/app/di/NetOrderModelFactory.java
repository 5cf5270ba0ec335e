/*
 * Dagger factory for an OrderModel from OrderModuleG. get() fetches a ServiceLocator from the
 * Provider and passes it to provideOrderModel, which calls provideOrderModelG and throws
 * NullPointerException via Preconditions on a null result.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class NetOrderModelFactory implements Factory<OrderModel> {
   private final OrderModuleG module;
   private final Provider<ServiceLocator> provider;

   public NetOrderModelFactory(OrderModuleG module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static NetOrderModelFactory create(OrderModuleG module, Provider<ServiceLocator> provider) {
      return new NetOrderModelFactory(module, provider);
   }

   public static OrderModel provideOrderModel(OrderModuleG module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.provideOrderModelG(serviceLocator));
   }

   @Override
   public OrderModel get() {
      // The provider and provideOrderModelG are both invoked on every get(), so this factory keeps
      // no result between calls; any reuse depends on the module method.
      return provideOrderModel(this.module, this.provider.get());
   }
}
