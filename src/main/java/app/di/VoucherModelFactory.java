/*
 * Supplies a VoucherModel through VoucherModule.createVoucherModel, using a ServiceLocator fetched
 * from the provider on each get(), so every call returns a new model. A null result throws a
 * NullPointerException.
 */
package app.di;

import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.VoucherModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VoucherModelFactory implements Factory<VoucherModel> {
	private final VoucherModule module;

	private final Provider<ServiceLocator> requestProvider;

	public VoucherModelFactory(VoucherModule module,
			Provider<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static VoucherModelFactory create(VoucherModule module,
			Provider<ServiceLocator> requestProvider) {
		return new VoucherModelFactory(module, requestProvider);
	}

	/**
	 * Static form takes an already resolved locator, letting generated code skip building the
	 * factory.
	 */
	public static VoucherModel provide(VoucherModule module,
			ServiceLocator request) {
		return Preconditions.checkNotNullFromProvides(module
				.createVoucherModel(request));
	}

	@Override
	public VoucherModel get() {
		return provide(module, requestProvider.get());
	}
}
