/*
 * Supplies a ShopModel by passing a ServiceLocator to AddressModule.createAddressModel, which
 * builds a new AddressModel. The locator is taken from its provider on every get(), and a null
 * result is rejected with a NullPointerException from Dagger's provides check.
 */
package app.di;

import app.contract.ShopModel;
import app.di2.ServiceLocator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddressModelFactory implements Factory<ShopModel> {
	private final AddressModule module;

	private final Provider<ServiceLocator> requestProvider;

	public AddressModelFactory(AddressModule module,
			Provider<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static AddressModelFactory create(AddressModule module,
			Provider<ServiceLocator> requestProvider) {
		return new AddressModelFactory(module, requestProvider);
	}

	public static ShopModel provide(AddressModule module,
			ServiceLocator request) {
		return Preconditions.checkNotNullFromProvides(module
				.createAddressModel(request));
	}

	@Override
	public ShopModel get() {
		// The locator is fetched here, not in the constructor, so building the factory never needs
		// one and the provider's own scoping decides whether models share a locator.
		return provide(module, requestProvider.get());
	}
}
