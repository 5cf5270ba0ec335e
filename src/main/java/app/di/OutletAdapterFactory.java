/*
 * Dagger factory for an OutletAdapter2. Each get() calls OutletModule.createOutletAdapter, which
 * builds a new adapter, so every caller receives its own instance. A null result throws
 * NullPointerException via Preconditions.
 */
package app.di;

import com.ixririo.shop.mvp.ui.adapter.OutletAdapter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutletAdapterFactory implements Factory<OutletAdapter2> {
   private final OutletModule module;

   public OutletAdapterFactory(OutletModule module) {
      this.module = module;
   }

   public static OutletAdapterFactory create(OutletModule module) {
      return new OutletAdapterFactory(module);
   }

   public static OutletAdapter2 provideOutletAdapter(OutletModule module) {
      return Preconditions.checkNotNullFromProvides(module.createOutletAdapter());
   }

   @Override
   public OutletAdapter2 get() {
      return provideOutletAdapter(this.module);
   }
}
