/*
 * Returns the ElectronicSignView stored in OrderModule through Dagger's null check. Each get()
 * yields the single instance given to the module's constructor, and a module built with null fails
 * here with a NullPointerException.
 */
package app.di;

import app.contract.ElectronicSignView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElectronicSignViewFactory implements Factory<ElectronicSignView> {
	private final OrderModule module;

	public ElectronicSignViewFactory(OrderModule module) {
		this.module = module;
	}

	public static ElectronicSignViewFactory create(OrderModule module) {
		return new ElectronicSignViewFactory(module);
	}

	public static ElectronicSignView provide(OrderModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public ElectronicSignView get() {
		return provide(module);
	}
}
