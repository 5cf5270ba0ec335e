/*
 * Returns the TagView held by ProductSourceModule, which also backs ProductModelFromSourceFactory.
 * Each get() yields the constructor's view, and a null one throws a NullPointerException from
 * Dagger's check.
 */
package app.di;

import app.contract.TagView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagViewFactory implements Factory<TagView> {
	private final ProductSourceModule module;

	public TagViewFactory(ProductSourceModule module) {
		this.module = module;
	}

	public static TagViewFactory create(ProductSourceModule module) {
		return new TagViewFactory(module);
	}

	public static TagView provide(ProductSourceModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public TagView get() {
		return provide(module);
	}
}
