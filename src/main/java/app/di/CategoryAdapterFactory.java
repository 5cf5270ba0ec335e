/*
 * Dagger factory for a CategoryAdapter. Each get() calls CategoryModule.createCategoryAdapter,
 * which constructs a new CategoryAdapter, so callers never share an adapter. A null result would
 * throw NullPointerException through Preconditions.
 */
package app.di;

import com.ixririo.shop.mvp.ui.adapter.CategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryAdapterFactory implements Factory<CategoryAdapter> {
   private final CategoryModule module;

   public CategoryAdapterFactory(CategoryModule module) {
      this.module = module;
   }

   public static CategoryAdapterFactory create(CategoryModule module) {
      return new CategoryAdapterFactory(module);
   }

   public static CategoryAdapter provideAdapter(CategoryModule module) {
      return Preconditions.checkNotNullFromProvides(module.createCategoryAdapter());
   }

   @Override
   public CategoryAdapter get() {
      return provideAdapter(this.module);
   }
}
