/*
 * Supplies a LoginModel2 built by LoginModelModule.newLoginModel from a ServiceLocator obtained
 * through the provider, failing on a null result.
 */
package app.di;

import app.contract.LoginModel2;
import app.di2.ServiceLocator;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModelFactory2 implements Factory<LoginModel2> {
    private final LoginModelModule module;
    private final Provider<ServiceLocator> provider;

    public LoginModelFactory2(LoginModelModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoginModelFactory2 create(LoginModelModule module, Provider<ServiceLocator> provider) {
        return new LoginModelFactory2(module, provider);
    }

    public static LoginModel2 provide(LoginModelModule module, ServiceLocator sl) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, and
        // otherwise returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(module.newLoginModel(sl));
    }

    @Override
    public LoginModel2 get() {
        // The locator is fetched from the provider on every call rather than stored.
        return provide(module, provider.get());
    }
}
