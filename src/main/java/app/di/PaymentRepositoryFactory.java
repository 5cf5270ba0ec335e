/*
 * Dagger factory returning the WalletView held by a PaymentModule. get() yields the same reference
 * on every call. A module constructed with null makes get() throw NullPointerException through
 * Preconditions.
 */
package app.di;

import app.contract.WalletView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentRepositoryFactory implements Factory<WalletView> {
   private final PaymentModule module;

   public PaymentRepositoryFactory(PaymentModule module) {
      this.module = module;
   }

   public static PaymentRepositoryFactory create(PaymentModule module) {
      return new PaymentRepositoryFactory(module);
   }

   public static WalletView provideRepository(PaymentModule module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public WalletView get() {
      return provideRepository(this.module);
   }
}
