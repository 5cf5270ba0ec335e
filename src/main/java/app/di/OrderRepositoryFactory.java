/*
 * Dagger factory exposing the TopupView held by an OrderModule2. Every get() returns the reference
 * the module was built with. A module built with null makes get() throw NullPointerException
 * through Preconditions.
 */
package app.di;

import app.contract.TopupView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderRepositoryFactory implements Factory<TopupView> {
   private final OrderModule2 module;

   public OrderRepositoryFactory(OrderModule2 module) {
      this.module = module;
   }

   public static OrderRepositoryFactory create(OrderModule2 module) {
      return new OrderRepositoryFactory(module);
   }

   public static TopupView provideRepository(OrderModule2 module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public TopupView get() {
      return provideRepository(this.module);
   }
}
