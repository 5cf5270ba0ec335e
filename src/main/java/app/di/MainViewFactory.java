/*
 * Supplies a MainView by calling getModule on the held MessageModelModule on each get(). Dagger's
 * provides check turns a null result into a NullPointerException rather than returning it.
 */
package app.di;

import app.contract.MainView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<MainView> {
	private final MessageModelModule module;

	public MainViewFactory(MessageModelModule module) {
		this.module = module;
	}

	public static MainViewFactory create(MessageModelModule module) {
		return new MainViewFactory(module);
	}

	public static MainView provide(MessageModelModule module) {
		return Preconditions.checkNotNullFromProvides(module.getModule());
	}

	@Override
	public MainView get() {
		return provide(module);
	}
}
