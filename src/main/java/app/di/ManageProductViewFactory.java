/*
 * Returns the ManageProductView stored in ProductModule, the same one on every get(). The static
 * provide lets callers skip the factory object, and a null source throws a NullPointerException
 * there.
 */
package app.di;

import app.contract.ManageProductView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageProductViewFactory implements Factory<ManageProductView> {
	private final ProductModule module;

	public ManageProductViewFactory(ProductModule module) {
		this.module = module;
	}

	public static ManageProductViewFactory create(ProductModule module) {
		return new ManageProductViewFactory(module);
	}

	public static ManageProductView provide(ProductModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public ManageProductView get() {
		return provide(module);
	}
}
