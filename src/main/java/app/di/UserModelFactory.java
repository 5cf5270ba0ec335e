/*
 * Supplies a UserModel by passing a ServiceLocator, fetched from the provider on every get(), to
 * UserModule.createUserModel, which builds a new UserModel each time. A null return throws a
 * NullPointerException.
 */
package app.di;

import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
	private final UserModule module;

	private final Provider<ServiceLocator> requestProvider;

	public UserModelFactory(UserModule module,
			Provider<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static UserModelFactory create(UserModule module,
			Provider<ServiceLocator> requestProvider) {
		return new UserModelFactory(module, requestProvider);
	}

	/**
	 * Static form accepts a resolved locator so generated code can build the model without this
	 * factory.
	 */
	public static UserModel provide(UserModule module,
			ServiceLocator request) {
		return Preconditions.checkNotNullFromProvides(module
				.createUserModel(request));
	}

	@Override
	public UserModel get() {
		return provide(module, requestProvider.get());
	}
}
