/*
 * Returns the MemberSetView stored in MemberSetModule, the same instance each time. The module
 * also backs UserModelFromModuleFactory, and Dagger's check throws a NullPointerException if the
 * stored view is null.
 */
package app.di;

import app.contract.MemberSetView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberSetViewFactory implements Factory<MemberSetView> {
	private final MemberSetModule module;

	public MemberSetViewFactory(MemberSetModule module) {
		this.module = module;
	}

	public static MemberSetViewFactory create(MemberSetModule module) {
		return new MemberSetViewFactory(module);
	}

	public static MemberSetView provide(MemberSetModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public MemberSetView get() {
		return provide(module);
	}
}
