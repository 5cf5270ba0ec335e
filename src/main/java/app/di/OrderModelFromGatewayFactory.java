/*
 * Supplies an OrderModel through OrderModule.createOrderModel, which wraps the ServiceLocator
 * taken from the provider in a new OrderModel on every get(). Calls therefore never share a model,
 * and Dagger's check rejects null.
 */
package app.di;

import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.OrderModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderModelFromGatewayFactory implements Factory<OrderModel> {
	private final OrderModule module;

	private final Provider<ServiceLocator> requestProvider;

	public OrderModelFromGatewayFactory(OrderModule module,
			Provider<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static OrderModelFromGatewayFactory create(OrderModule module,
			Provider<ServiceLocator> requestProvider) {
		return new OrderModelFromGatewayFactory(module, requestProvider);
	}

	/**
	 * Static entry lets generated code pass an already resolved locator without building this
	 * factory.
	 */
	public static OrderModel provide(OrderModule module,
			ServiceLocator request) {
		return Preconditions.checkNotNullFromProvides(module
				.createOrderModel(request));
	}

	@Override
	public OrderModel get() {
		return provide(module, requestProvider.get());
	}
}
