/*
 * Supplies a ProductModel through ProductModule.createProductModel, which wraps the ServiceLocator
 * taken from the provider in a new ProductModel on every get(). Dagger's check guards against a
 * null return.
 */
package app.di;

import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ProductModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductModelFromModuleFactory implements Factory<ProductModel> {
	private final ProductModule module;

	private final Provider<ServiceLocator> requestProvider;

	public ProductModelFromModuleFactory(ProductModule module,
			Provider<ServiceLocator> requestProvider) {
		this.module = module;
		this.requestProvider = requestProvider;
	}

	public static ProductModelFromModuleFactory create(ProductModule module,
			Provider<ServiceLocator> requestProvider) {
		return new ProductModelFromModuleFactory(module, requestProvider);
	}

	/**
	 * Static form takes an already resolved locator, so generated code can build the model without
	 * a factory instance.
	 */
	public static ProductModel provide(ProductModule module,
			ServiceLocator request) {
		return Preconditions.checkNotNullFromProvides(module
				.createProductModel(request));
	}

	@Override
	public ProductModel get() {
		return provide(module, requestProvider.get());
	}
}
