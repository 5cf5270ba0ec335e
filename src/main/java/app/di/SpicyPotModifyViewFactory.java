/*
 * Returns the SpicyPotModifyView stored in SpicyPotModifyModule on every get(), the same instance
 * each time. Dagger's provides check throws a NullPointerException if the module was constructed
 * with a null view.
 */
package app.di;

import app.contract.SpicyPotModifyView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpicyPotModifyViewFactory implements Factory<SpicyPotModifyView> {
	private final SpicyPotModifyModule module;

	public SpicyPotModifyViewFactory(SpicyPotModifyModule module) {
		this.module = module;
	}

	public static SpicyPotModifyViewFactory create(SpicyPotModifyModule module) {
		return new SpicyPotModifyViewFactory(module);
	}

	public static SpicyPotModifyView provide(SpicyPotModifyModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public SpicyPotModifyView get() {
		return provide(module);
	}
}
