/*
 * Dagger factory for a StoreModel. get() pulls a ServiceLocator from the Provider and passes it
 * with the CartModule to provideService, which calls provideCartModel and rejects a null result
 * with NullPointerException via Preconditions.
 */
package app.di;

import app.contract.StoreModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<StoreModel> {
   private final CartModule module;
   private final Provider<ServiceLocator> provider;

   public ServiceFactory(CartModule module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ServiceFactory create(CartModule module, Provider<ServiceLocator> provider) {
      return new ServiceFactory(module, provider);
   }

   public static StoreModel provideService(CartModule module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.provideCartModel(serviceLocator));
   }

   @Override
   public StoreModel get() {
      // The provider and module are consulted anew on every call; this factory stores no result,
      // so instance reuse is up to provideCartModel.
      return provideService(this.module, this.provider.get());
   }
}
