/*
 * Supplies the MemberOrderView held by VoucherModule, the module that also backs
 * VoucherModelFactory. Each get() returns the constructor's view, and a null view throws a
 * NullPointerException.
 */
package app.di;

import app.contract.MemberOrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberOrderViewFactory implements Factory<MemberOrderView> {
	private final VoucherModule module;

	public MemberOrderViewFactory(VoucherModule module) {
		this.module = module;
	}

	public static MemberOrderViewFactory create(VoucherModule module) {
		return new MemberOrderViewFactory(module);
	}

	public static MemberOrderView provide(VoucherModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public MemberOrderView get() {
		return provide(module);
	}
}
