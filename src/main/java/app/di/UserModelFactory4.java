/*
 * Wraps UserModule3.createUserModel as a Factory, so callers get a UserModel by calling get() with
 * no arguments.
 */
package app.di;

import app.di2.ServiceLocator;
import javax.inject.Provider;
import com.ixririo.shop.mvp.model.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds UserModel through UserModule3 using a locator from the provider.
 */
public final class UserModelFactory4 implements Factory<UserModel> {
    private final UserModule3 module;
    /**
     * Queried on every get(), so the factory holds no locator itself.
     */
    private final Provider<ServiceLocator> provider;

    public UserModelFactory4(UserModule3 module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserModelFactory4 create(UserModule3 module, Provider<ServiceLocator> provider) {
        return new UserModelFactory4(module, provider);
    }

    public static UserModel provide(UserModule3 module, ServiceLocator sl) {
        // A null from createUserModel raises a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.createUserModel(sl));
    }

    @Override
    public UserModel get() {
        return provide(module, provider.get());
    }
}
