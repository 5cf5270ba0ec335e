/*
 * Returns the RewardsView stored in RewardsModule through Dagger's provides null check. Each get()
 * gives the same instance, and a null view causes a NullPointerException.
 */
package app.di;

import app.contract.RewardsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardsViewFactory implements Factory<RewardsView> {
	private final RewardsModule module;

	public RewardsViewFactory(RewardsModule module) {
		this.module = module;
	}

	public static RewardsViewFactory create(RewardsModule module) {
		return new RewardsViewFactory(module);
	}

	public static RewardsView provide(RewardsModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public RewardsView get() {
		return provide(module);
	}
}
