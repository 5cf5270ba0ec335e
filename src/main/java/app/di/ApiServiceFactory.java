/*
 * Dagger factory that supplies a CartListView by calling getSource on the held CartModule each
 * time get() or the static provideApiService runs. A null from the module throws
 * NullPointerException via Preconditions.
 */
package app.di;

import app.contract.CartListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<CartListView> {
   private final CartModule module;

   public ApiServiceFactory(CartModule module) {
      this.module = module;
   }

   public static ApiServiceFactory create(CartModule module) {
      return new ApiServiceFactory(module);
   }

   public static CartListView provideApiService(CartModule module) {
      return Preconditions.checkNotNullFromProvides(module.getSource());
   }

   @Override
   public CartListView get() {
      return provideApiService(this.module);
   }
}
