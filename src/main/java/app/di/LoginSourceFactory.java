/*
 * Supplies LoginModel2 values through Dagger's Factory interface. get first pulls a ServiceLocator
 * from the provider. It then hands that locator to the static proxy, which asks
 * LoginModule.provideLoginModel for the model and rejects a null result.
 */
package app.di;

import app.contract.LoginModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class LoginSourceFactory implements Factory<LoginModel2> {
    private final LoginModule module;
    private final Provider<ServiceLocator> provider;

    public LoginSourceFactory(LoginModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoginSourceFactory create(LoginModule module, Provider<ServiceLocator> provider) {
        return new LoginSourceFactory(module, provider);
    }

    public static LoginModel2 proxyProvideLoginSource(LoginModule module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideLoginModel(serviceLocator));
    }

    @Override
    public LoginModel2 get() {
        // Neither the locator nor the model is cached, and provideLoginModel constructs a new
        // LoginModel each time, so two get calls return distinct objects.
        return proxyProvideLoginSource(module, provider.get());
    }
}
