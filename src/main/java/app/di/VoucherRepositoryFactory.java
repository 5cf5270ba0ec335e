/*
 * Dagger factory returning the PuzzleView held by a VoucherModule2. Every get() yields the
 * reference the module was constructed with. A null reference makes get() throw
 * NullPointerException through Preconditions.
 */
package app.di;

import app.contract.PuzzleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoucherRepositoryFactory implements Factory<PuzzleView> {
   private final VoucherModule2 module;

   public VoucherRepositoryFactory(VoucherModule2 module) {
      this.module = module;
   }

   public static VoucherRepositoryFactory create(VoucherModule2 module) {
      return new VoucherRepositoryFactory(module);
   }

   public static PuzzleView provideRepository(VoucherModule2 module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public PuzzleView get() {
      return provideRepository(this.module);
   }
}
