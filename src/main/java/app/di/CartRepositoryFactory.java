/*
 * Dagger factory returning the AmountView2 stored in a CartModule2. Each get() yields the same
 * reference the module was built with. If that reference is null, Preconditions throws
 * NullPointerException when get() is called.
 */
package app.di;

import app.contract.AmountView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartRepositoryFactory implements Factory<AmountView2> {
   private final CartModule2 module;

   public CartRepositoryFactory(CartModule2 module) {
      this.module = module;
   }

   public static CartRepositoryFactory create(CartModule2 module) {
      return new CartRepositoryFactory(module);
   }

   public static AmountView2 provideRepository(CartModule2 module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public AmountView2 get() {
      return provideRepository(this.module);
   }
}
