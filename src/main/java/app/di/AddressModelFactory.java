package app.di;

import app.contract.ShopModel;
import app.di2.ServiceLocator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inject.Provider2;

/**
 * Builds the ShopModel from AddressModule, which constructs a new AddressModel each time.
 */
public final class AddressModelFactory implements Factory<ShopModel> {
	private final AddressModule module;

	private final Provider2<ServiceLocator> requestProvider;

	public AddressModelFactory(AddressModule module,
			Provider2<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static AddressModelFactory create(AddressModule module,
			Provider2<ServiceLocator> requestProvider) {
		return new AddressModelFactory(module, requestProvider);
	}

	public static ShopModel provide(AddressModule module,
			ServiceLocator request) {
		return Preconditions.e(module
				.createAddressModel(request));
	}

	@Override
	public ShopModel get() {
		// The provider is asked for a ServiceLocator on every get(), not once at construction.
		return provide(module, requestProvider.get());
	}
}
