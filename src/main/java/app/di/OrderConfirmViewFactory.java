/*
 * Supplies an OrderConfirmView by calling getModule on the held OrderRepositoryModule each time
 * get() runs. The result is returned as is unless it is null, in which case Dagger's check throws
 * a NullPointerException.
 */
package app.di;

import app.contract.OrderConfirmView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderConfirmViewFactory implements Factory<OrderConfirmView> {
	private final OrderRepositoryModule module;

	public OrderConfirmViewFactory(OrderRepositoryModule module) {
		this.module = module;
	}

	public static OrderConfirmViewFactory create(OrderRepositoryModule module) {
		return new OrderConfirmViewFactory(module);
	}

	public static OrderConfirmView provide(OrderRepositoryModule module) {
		return Preconditions.checkNotNullFromProvides(module.getModule());
	}

	@Override
	public OrderConfirmView get() {
		return provide(module);
	}
}
