package app.di;

import com.ixririo.shop.mvp.model.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inject.Provider2;
import app.di2.ServiceLocator;

/**
 * Produces UserModel values from UserModule; the ServiceLocator provider is asked on every get and
 * its result is not kept.
 */
public final class UserModelFactory2 implements Factory<UserModel> {
    private final UserModule module;
    private final Provider2<ServiceLocator> provider;

    public UserModelFactory2(UserModule module, Provider2<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserModelFactory2 create(UserModule module, Provider2<ServiceLocator> provider) {
        return new UserModelFactory2(module, provider);
    }

    public static UserModel proxyProvideUserModel(UserModule module, ServiceLocator serviceLocator) {
        return Preconditions.e(module.createUserModel(serviceLocator));
    }

    @Override
    public UserModel get() {
        // Provider lookup happens at call time, so create() has no effect on the locator.
        return proxyProvideUserModel(module, provider.get());
    }
}
