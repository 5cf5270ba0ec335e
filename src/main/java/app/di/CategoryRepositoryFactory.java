/*
 * Dagger factory returning the HomeView held by a CategoryModule. get() hands back the same
 * reference each time. A module constructed with null makes get() throw NullPointerException
 * through Preconditions.
 */
package app.di;

import app.contract.HomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryRepositoryFactory implements Factory<HomeView> {
   private final CategoryModule module;

   public CategoryRepositoryFactory(CategoryModule module) {
      this.module = module;
   }

   public static CategoryRepositoryFactory create(CategoryModule module) {
      return new CategoryRepositoryFactory(module);
   }

   public static HomeView provideRepository(CategoryModule module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public HomeView get() {
      return provideRepository(this.module);
   }
}
