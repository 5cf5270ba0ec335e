/*
 * Supplies a LoginView by calling getModule on the held LoginModelModule for each get(), passing
 * the result through Dagger's check, which throws a NullPointerException if that call returns
 * null.
 */
package app.di;

import app.contract.LoginView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory<LoginView> {
	private final LoginModelModule module;

	public LoginViewFactory(LoginModelModule module) {
		this.module = module;
	}

	public static LoginViewFactory create(LoginModelModule module) {
		return new LoginViewFactory(module);
	}

	public static LoginView provide(LoginModelModule module) {
		return Preconditions.checkNotNullFromProvides(module.getModule());
	}

	@Override
	public LoginView get() {
		return provide(module);
	}
}
