/*
 * Dagger factory returning the LoginView held by a LoginModule2. Because that field is
 * package-private, get() returns whatever reference it holds at call time; a null value throws
 * NullPointerException via Preconditions.
 */
package app.di;

import app.contract.LoginView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginRepositoryFactory implements Factory<LoginView> {
   private final LoginModule2 module;

   public LoginRepositoryFactory(LoginModule2 module) {
      this.module = module;
   }

   public static LoginRepositoryFactory create(LoginModule2 module) {
      return new LoginRepositoryFactory(module);
   }

   public static LoginView provideRepository(LoginModule2 module) {
      return Preconditions.checkNotNullFromProvides(module.getRepository());
   }

   @Override
   public LoginView get() {
      return provideRepository(this.module);
   }
}
