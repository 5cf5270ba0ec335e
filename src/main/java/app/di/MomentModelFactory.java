/*
 * Dagger factory for a MomentModel. get() takes a ServiceLocator from the Provider and passes it,
 * with the ProductModule2, to provideMomentModel. That method calls createMomentModel and throws
 * NullPointerException if the result is null.
 */
package app.di;

import com.ixririo.shop.mvp.model.MomentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class MomentModelFactory implements Factory<MomentModel> {
   private final ProductModule2 module;
   private final Provider<ServiceLocator> provider;

   public MomentModelFactory(ProductModule2 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static MomentModelFactory create(ProductModule2 module, Provider<ServiceLocator> provider) {
      return new MomentModelFactory(module, provider);
   }

   public static MomentModel provideMomentModel(ProductModule2 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createMomentModel(serviceLocator));
   }

   @Override
   public MomentModel get() {
      // createMomentModel constructs a new MomentModel per call, so each get() gives a separate
      // instance built on the locator the provider returns then.
      return provideMomentModel(this.module, this.provider.get());
   }
}
