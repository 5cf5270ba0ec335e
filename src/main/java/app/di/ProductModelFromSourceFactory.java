/*
 * Supplies a ProductModel through ProductSourceModule.createProductModel, fetching a
 * ServiceLocator from the provider on each get(), so every call returns a distinct ProductModel. A
 * null result is rejected with a NullPointerException.
 */
package app.di;

import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ProductModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductModelFromSourceFactory implements Factory<ProductModel> {
	private final ProductSourceModule module;

	private final Provider<ServiceLocator> requestProvider;

	public ProductModelFromSourceFactory(ProductSourceModule module,
			Provider<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static ProductModelFromSourceFactory create(ProductSourceModule module,
			Provider<ServiceLocator> requestProvider) {
		return new ProductModelFromSourceFactory(module, requestProvider);
	}

	public static ProductModel provide(ProductSourceModule module,
			ServiceLocator request) {
		return Preconditions.checkNotNullFromProvides(module
				.createProductModel(request));
	}

	@Override
	public ProductModel get() {
		// Both module and provider are final and fixed at construction; only the lookup and the
		// model creation repeat.
		return provide(module, requestProvider.get());
	}
}
