/*
 * Supplies a SearchProductView by calling getModule on ProductModelModule, the same module type
 * ProductModelFactory uses for the model. The result passes Dagger's check, which throws a
 * NullPointerException on null.
 */
package app.di;

import app.contract.SearchProductView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchProductViewFactory implements Factory<SearchProductView> {
	private final ProductModelModule module;

	public SearchProductViewFactory(ProductModelModule module) {
		this.module = module;
	}

	public static SearchProductViewFactory create(ProductModelModule module) {
		return new SearchProductViewFactory(module);
	}

	public static SearchProductView provide(ProductModelModule module) {
		return Preconditions.checkNotNullFromProvides(module.getModule());
	}

	@Override
	public SearchProductView get() {
		return provide(module);
	}
}
