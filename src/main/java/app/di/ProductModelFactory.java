/*
 * Supplies a ProductModel by calling newProductModel on ProductModelModule with a ServiceLocator
 * taken from the provider on each get(). Dagger's check throws a NullPointerException if the
 * module returns null.
 */
package app.di;

import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ProductModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductModelFactory implements Factory<ProductModel> {
	private final ProductModelModule module;

	private final Provider<ServiceLocator> requestProvider;

	public ProductModelFactory(ProductModelModule module,
			Provider<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static ProductModelFactory create(ProductModelModule module,
			Provider<ServiceLocator> requestProvider) {
		return new ProductModelFactory(module, requestProvider);
	}

	public static ProductModel provide(ProductModelModule module,
			ServiceLocator request) {
		return Preconditions.checkNotNullFromProvides(module
				.newProductModel(request));
	}

	@Override
	public ProductModel get() {
		// Because the provider is queried per call, the locator need only be resolvable when get()
		// runs, not when the factory is built.
		return provide(module, requestProvider.get());
	}
}
