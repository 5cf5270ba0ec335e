/*
 * Dagger factory for a LoginModel2. get() obtains a ServiceLocator from the Provider and forwards
 * it to provideLoginModel. That method calls LoginModule2.createLoginModel and rejects a null
 * result with NullPointerException via Preconditions.
 */
package app.di;

import app.contract.LoginModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel2> {
   private final LoginModule2 module;
   private final Provider<ServiceLocator> provider;

   public LoginModelFactory(LoginModule2 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static LoginModelFactory create(LoginModule2 module, Provider<ServiceLocator> provider) {
      return new LoginModelFactory(module, provider);
   }

   public static LoginModel2 provideLoginModel(LoginModule2 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createLoginModel(serviceLocator));
   }

   @Override
   public LoginModel2 get() {
      // Each call constructs a new LoginModel, so callers holding earlier results are not affected
      // by later get() calls.
      return provideLoginModel(this.module, this.provider.get());
   }
}
