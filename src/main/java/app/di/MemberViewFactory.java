/*
 * Returns the MemberView stored in MemberModule through Dagger's provides null check. Every get()
 * yields the constructor's instance, and a module built with null throws a NullPointerException.
 */
package app.di;

import app.contract.MemberView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberViewFactory implements Factory<MemberView> {
	private final MemberModule module;

	public MemberViewFactory(MemberModule module) {
		this.module = module;
	}

	public static MemberViewFactory create(MemberModule module) {
		return new MemberViewFactory(module);
	}

	public static MemberView provide(MemberModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public MemberView get() {
		return provide(module);
	}
}
