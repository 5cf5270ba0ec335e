/*
 * Dagger factory for a ProductModel. get() obtains a ServiceLocator from the Provider and passes
 * it, with the ProductModule2, to provideProductModel. That method calls createProductModel and
 * turns a null result into NullPointerException via Preconditions.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class ProductModelFactory3 implements Factory<ProductModel> {
   private final ProductModule2 module;
   private final Provider<ServiceLocator> provider;

   public ProductModelFactory3(ProductModule2 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static ProductModelFactory3 create(ProductModule2 module, Provider<ServiceLocator> provider) {
      return new ProductModelFactory3(module, provider);
   }

   public static ProductModel provideProductModel(ProductModule2 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createProductModel(serviceLocator));
   }

   @Override
   public ProductModel get() {
      // createProductModel constructs with new on each call, so every get() gives a separate
      // ProductModel instance tied to the locator supplied at that moment.
      return provideProductModel(this.module, this.provider.get());
   }
}
