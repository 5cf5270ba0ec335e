/*
 * Dagger factory returning the TagListView held by a ProductModule2. Every get() yields the
 * reference passed to the module's constructor. If that reference is null, Preconditions throws
 * NullPointerException when get() runs.
 */
package app.di;

import app.contract.TagListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductRepositoryFactory implements Factory<TagListView> {
   private final ProductModule2 module;

   public ProductRepositoryFactory(ProductModule2 module) {
      this.module = module;
   }

   public static ProductRepositoryFactory create(ProductModule2 module) {
      return new ProductRepositoryFactory(module);
   }

   public static TagListView provideRepository(ProductModule2 module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public TagListView get() {
      return provideRepository(this.module);
   }
}
