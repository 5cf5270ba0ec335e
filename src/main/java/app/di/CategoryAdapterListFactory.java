/*
 * Dagger factory for a ProductAdapter2 obtained from CategoryModule.createCategoryList. Each get()
 * builds a new adapter backed by its own empty ArrayList, so items added to one adapter do not
 * appear in another.
 */
package app.di;

import com.ixririo.shop.mvp.ui.adapter.ProductAdapter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryAdapterListFactory implements Factory<ProductAdapter2> {
   private final CategoryModule module;

   public CategoryAdapterListFactory(CategoryModule module) {
      this.module = module;
   }

   public static CategoryAdapterListFactory create(CategoryModule module) {
      return new CategoryAdapterListFactory(module);
   }

   public static ProductAdapter2 provideAdapter(CategoryModule module) {
      return Preconditions.checkNotNullFromProvides(module.createCategoryList());
   }

   @Override
   public ProductAdapter2 get() {
      return provideAdapter(this.module);
   }
}
