/*
 * Supplies a UserModel through MessageModelModule.newUserModel, the same module
 * ConversationModelFactory uses, with the ServiceLocator taken from the provider.
 */
package app.di;

import app.di2.ServiceLocator;
import javax.inject.Provider;
import com.ixririo.shop.mvp.model.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModelModuleFactory implements Factory<UserModel> {
    private final MessageModelModule module;
    private final Provider<ServiceLocator> provider;

    public UserModelModuleFactory(MessageModelModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserModelModuleFactory create(MessageModelModule module, Provider<ServiceLocator> provider) {
        return new UserModelModuleFactory(module, provider);
    }

    public static UserModel provide(MessageModelModule module, ServiceLocator sl) {
        // Each call builds a new UserModel, since newUserModel constructs one; the null check
        // throws a NullPointerException only if that returns null.
        return Preconditions.checkNotNullFromProvides(module.newUserModel(sl));
    }

    @Override
    public UserModel get() {
        return provide(module, provider.get());
    }
}
