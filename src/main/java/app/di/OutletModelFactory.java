/*
 * Dagger factory for an OutletListModel. get() takes a ServiceLocator from the Provider and passes
 * it, with the OutletModule, to provideOutletModel. That method calls createOutletModel and throws
 * NullPointerException if the result is null.
 */
package app.di;

import app.contract.OutletListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class OutletModelFactory implements Factory<OutletListModel> {
   private final OutletModule module;
   private final Provider<ServiceLocator> provider;

   public OutletModelFactory(OutletModule module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static OutletModelFactory create(OutletModule module, Provider<ServiceLocator> provider) {
      return new OutletModelFactory(module, provider);
   }

   public static OutletListModel provideOutletModel(OutletModule module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createOutletModel(serviceLocator));
   }

   @Override
   public OutletListModel get() {
      // createOutletModel constructs a new OutletModel on each call, so every get() returns a
      // distinct OutletListModel built on the locator supplied at that moment.
      return provideOutletModel(this.module, this.provider.get());
   }
}
