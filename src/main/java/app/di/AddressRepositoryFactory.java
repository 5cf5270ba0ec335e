/*
 * Dagger factory that exposes the IpayView held by an AddressModule2. Every get() returns the same
 * reference the module was built with. A module built with null makes get() throw
 * NullPointerException via Preconditions.
 */
package app.di;

import app.contract.IpayView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressRepositoryFactory implements Factory<IpayView> {
   private final AddressModule2 module;

   public AddressRepositoryFactory(AddressModule2 module) {
      this.module = module;
   }

   public static AddressRepositoryFactory create(AddressModule2 module) {
      return new AddressRepositoryFactory(module);
   }

   public static IpayView provideRepository(AddressModule2 module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public IpayView get() {
      return provideRepository(this.module);
   }
}
