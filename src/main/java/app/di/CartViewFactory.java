/*
 * Returns the CartView stored in AddressModule, the same instance on every get(). If the module
 * was built with null, provide throws a NullPointerException instead of returning it.
 */
package app.di;

import app.contract.CartView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartViewFactory implements Factory<CartView> {
	private final AddressModule module;

	public CartViewFactory(AddressModule module) {
		this.module = module;
	}

	public static CartViewFactory create(AddressModule module) {
		return new CartViewFactory(module);
	}

	public static CartView provide(AddressModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public CartView get() {
		return provide(module);
	}
}
