/*
 * Dagger factory that supplies an ElectronicSignView2 by calling getSource on the held
 * OrderModuleH each time get() or the static provideRepository runs. A null result throws
 * NullPointerException through Preconditions.
 */
package app.di;

import app.contract.ElectronicSignView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<ElectronicSignView2> {
   private final OrderModuleH module;

   public RepositoryFactory(OrderModuleH module) {
      this.module = module;
   }

   public static RepositoryFactory create(OrderModuleH module) {
      return new RepositoryFactory(module);
   }

   public static ElectronicSignView2 provideRepository(OrderModuleH module) {
      return Preconditions.checkNotNullFromProvides(module.getSource());
   }

   @Override
   public ElectronicSignView2 get() {
      return provideRepository(this.module);
   }
}
