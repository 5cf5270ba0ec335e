/*
 * Dagger factory returning the OutletListView held by an OutletModule. Since the field is
 * package-private, get() returns whatever it holds at call time. A null value makes Preconditions
 * throw NullPointerException.
 */
package app.di;

import app.contract.OutletListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutletRepositoryFactory implements Factory<OutletListView> {
   private final OutletModule module;

   public OutletRepositoryFactory(OutletModule module) {
      this.module = module;
   }

   public static OutletRepositoryFactory create(OutletModule module) {
      return new OutletRepositoryFactory(module);
   }

   public static OutletListView provideRepository(OutletModule module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public OutletListView get() {
      return provideRepository(this.module);
   }
}
