package app.di;

import app.di2.ServiceLocator;
import app.inject.Provider2;
import com.ixririo.shop.mvp.model.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds UserModel through UserModule using a locator from the provider.
 */
public final class UserModelFactory4 implements Factory<UserModel> {
    private final UserModule module;
    private final Provider2<ServiceLocator> provider;

    public UserModelFactory4(UserModule module, Provider2<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserModelFactory4 create(UserModule module, Provider2<ServiceLocator> provider) {
        return new UserModelFactory4(module, provider);
    }

    public static UserModel provide(UserModule module, ServiceLocator sl) {
        return Preconditions.e(module.createUserModel(sl));
    }

    @Override
    public UserModel get() {
        // The locator is fetched from the provider on every get rather than cached, so each call
        // uses what the provider returns then.
        return provide(module, provider.get());
    }
}
