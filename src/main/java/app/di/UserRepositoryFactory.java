/*
 * Dagger factory returning the UserView held by a UserModule3. get() hands back the same reference
 * on each call. A module built with null makes get() throw NullPointerException through
 * Preconditions.
 */
package app.di;

import app.contract.UserView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryFactory implements Factory<UserView> {
   private final UserModule3 module;

   public UserRepositoryFactory(UserModule3 module) {
      this.module = module;
   }

   public static UserRepositoryFactory create(UserModule3 module) {
      return new UserRepositoryFactory(module);
   }

   public static UserView provideRepository(UserModule3 module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public UserView get() {
      return provideRepository(this.module);
   }
}
