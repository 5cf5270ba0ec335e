/*
 * Dagger factory for a ProductModel built by UserModule3. get() takes a ServiceLocator from the
 * Provider and forwards it to provideProductModel. That method delegates to
 * UserModule3.createProductModel and throws NullPointerException via Preconditions if the result
 * is null.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class ProductModelProviderFactory implements Factory<ProductModel> {
   private final UserModule3 module;
   private final Provider<ServiceLocator> provider;

   public ProductModelProviderFactory(UserModule3 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ProductModelProviderFactory create(UserModule3 module, Provider<ServiceLocator> provider) {
      return new ProductModelProviderFactory(module, provider);
   }

   public static ProductModel provideProductModel(UserModule3 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createProductModel(serviceLocator));
   }

   @Override
   public ProductModel get() {
      // UserModule3.createProductModel always uses new, so repeated get() calls return distinct
      // ProductModel objects even when the provider hands back the same ServiceLocator.
      return provideProductModel(this.module, this.provider.get());
   }
}
