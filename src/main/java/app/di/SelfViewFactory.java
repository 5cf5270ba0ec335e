/*
 * Returns the SelfView stored in UserModule, the same instance each time, through Dagger's
 * provides check, which throws a NullPointerException if the view is null.
 */
package app.di;

import app.contract.SelfView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfViewFactory implements Factory<SelfView> {
	private final UserModule module;

	public SelfViewFactory(UserModule module) {
		this.module = module;
	}

	public static SelfViewFactory create(UserModule module) {
		return new SelfViewFactory(module);
	}

	public static SelfView provide(UserModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public SelfView get() {
		return provide(module);
	}
}
