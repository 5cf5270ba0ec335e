/*
 * Returns the PointsView stored in OrderSourceModule, the same instance on each get(). Dagger's
 * provides check makes a module constructed with a null view fail here with a
 * NullPointerException.
 */
package app.di;

import app.contract.PointsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointsViewFactory implements Factory<PointsView> {
	private final OrderSourceModule module;

	public PointsViewFactory(OrderSourceModule module) {
		this.module = module;
	}

	public static PointsViewFactory create(OrderSourceModule module) {
		return new PointsViewFactory(module);
	}

	public static PointsView provide(OrderSourceModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public PointsView get() {
		return provide(module);
	}
}
