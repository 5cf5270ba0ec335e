/*
 * Dagger factory for a UserModel. get() fetches a ServiceLocator from the Provider and passes it,
 * with the UserModule2, to provideUserModel. That method calls provideUserModelB and throws
 * NullPointerException via Preconditions on a null result.
 */
package app.di;

import com.ixririo.shop.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class UserModelFactory3 implements Factory<UserModel> {
   private final UserModule2 module;
   private final Provider<ServiceLocator> provider;

   public UserModelFactory3(UserModule2 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static UserModelFactory3 create(UserModule2 module, Provider<ServiceLocator> provider) {
      return new UserModelFactory3(module, provider);
   }

   public static UserModel provideUserModel(UserModule2 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.provideUserModelB(serviceLocator));
   }

   @Override
   public UserModel get() {
      // No caching happens here; each get() re-queries the provider and calls provideUserModelB
      // again.
      return provideUserModel(this.module, this.provider.get());
   }
}
