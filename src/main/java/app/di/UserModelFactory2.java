/*
 * Wires MemberModule.createUserModel into Dagger's Factory contract. The constructor and create
 * only record the module and provider, and the static proxy does the real work, so it can also be
 * called with a module and locator directly.
 */
package app.di;

import com.ixririo.shop.mvp.model.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

/**
 * Produces UserModel values from MemberModule; the ServiceLocator provider is asked on every get and
 * its result is not kept.
 */
public final class UserModelFactory2 implements Factory<UserModel> {
    private final MemberModule module;
    private final Provider<ServiceLocator> provider;

    public UserModelFactory2(MemberModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserModelFactory2 create(MemberModule module, Provider<ServiceLocator> provider) {
        return new UserModelFactory2(module, provider);
    }

    public static UserModel proxyProvideUserModel(MemberModule module, ServiceLocator serviceLocator) {
        // checkNotNullFromProvides throws NullPointerException if createUserModel returns null, so
        // get never returns a null UserModel.
        return Preconditions.checkNotNullFromProvides(module.createUserModel(serviceLocator));
    }

    @Override
    public UserModel get() {
        return proxyProvideUserModel(module, provider.get());
    }
}
