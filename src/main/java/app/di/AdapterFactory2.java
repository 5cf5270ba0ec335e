/*
 * Dagger factory that supplies a StoreAdapter. Each get() call asks the held CartModule for
 * provideCartAdapter again. Static provideAdapter serves direct callers too, and a null result
 * throws NullPointerException through Preconditions.
 */
package app.di;

import com.ixririo.shop.mvp.ui.adapter.StoreAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory2 implements Factory<StoreAdapter> {
   private final CartModule module;

   public AdapterFactory2(CartModule module) {
      this.module = module;
   }

   public static AdapterFactory2 create(CartModule module) {
      return new AdapterFactory2(module);
   }

   public static StoreAdapter provideAdapter(CartModule module) {
      return Preconditions.checkNotNullFromProvides(module.provideCartAdapter());
   }

   @Override
   public StoreAdapter get() {
      return provideAdapter(this.module);
   }
}
