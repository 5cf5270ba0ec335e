/*
 * Dagger factory for a HomeModel. get() pulls a ServiceLocator from the Provider and passes it
 * with the CategoryModule to provideCategoryModel. That method calls createCategoryModel and
 * rejects a null result with NullPointerException via Preconditions.
 */
package app.di;

import app.contract.HomeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class CategoryModelFactory implements Factory<HomeModel> {
   private final CategoryModule module;
   private final Provider<ServiceLocator> provider;

   public CategoryModelFactory(CategoryModule module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static CategoryModelFactory create(CategoryModule module, Provider<ServiceLocator> provider) {
      return new CategoryModelFactory(module, provider);
   }

   public static HomeModel provideCategoryModel(CategoryModule module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createCategoryModel(serviceLocator));
   }

   @Override
   public HomeModel get() {
      // createCategoryModel constructs a new CategoryModel on each call, so every get() returns a
      // separate HomeModel instance built on whatever ServiceLocator the provider supplies at that
      // moment.
      return provideCategoryModel(this.module, this.provider.get());
   }
}
