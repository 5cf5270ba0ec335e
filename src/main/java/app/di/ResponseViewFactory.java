/*
 * Returns the ResponseView stored in ResponseModule, the same instance on every get(). If the
 * module was built with a null view, Dagger's provides check throws a NullPointerException instead
 * of returning it.
 */
package app.di;

import app.contract.ResponseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResponseViewFactory implements Factory<ResponseView> {
	private final ResponseModule module;

	public ResponseViewFactory(ResponseModule module) {
		this.module = module;
	}

	public static ResponseViewFactory create(ResponseModule module) {
		return new ResponseViewFactory(module);
	}

	public static ResponseView provide(ResponseModule module) {
		return Preconditions.checkNotNullFromProvides(module.getSource());
	}

	@Override
	public ResponseView get() {
		return provide(module);
	}
}
