/*
 * Turns a LoginModule into a Dagger Factory for LoginView. get passes the module to the static
 * proxy, which returns whatever getSource holds and throws NullPointerException if that is null.
 */
package app.di;

import app.contract.LoginView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFactory implements Factory<LoginView> {
    private final LoginModule module;

    public LoginFactory(LoginModule module) {
        this.module = module;
    }

    public static LoginFactory create(LoginModule module) {
        return new LoginFactory(module);
    }

    public static LoginView proxyProvideLogin(LoginModule module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public LoginView get() {
        return proxyProvideLogin(this.module);
    }
}
