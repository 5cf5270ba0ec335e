/*
 * Supplies an OrderModel by calling newOrderModel on OrderRepositoryModule with a ServiceLocator
 * fetched fresh from the provider on every get(). A null result throws a NullPointerException
 * through Dagger's provides check.
 */
package app.di;

import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderModelFactory implements Factory<OrderModel> {
	private final OrderRepositoryModule module;

	private final Provider<ServiceLocator> requestProvider;

	public OrderModelFactory(OrderRepositoryModule module,
			Provider<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static OrderModelFactory create(OrderRepositoryModule module,
			Provider<ServiceLocator> requestProvider) {
		return new OrderModelFactory(module, requestProvider);
	}

	public static OrderModel provide(OrderRepositoryModule module,
			ServiceLocator request) {
		return Preconditions.checkNotNullFromProvides(module
				.newOrderModel(request));
	}

	@Override
	public OrderModel get() {
		// Storing the provider rather than a locator means only calling get(), not constructing
		// the factory, requires the locator to be available.
		return provide(module, requestProvider.get());
	}
}
