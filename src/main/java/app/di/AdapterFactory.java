/*
 * Supplies an OutletAdapter by calling AddressModule.createAdapter on each get(). That method
 * builds a new adapter every time, and Dagger's provides check throws a NullPointerException on a
 * null result.
 */
package app.di;

import com.ixririo.shop.mvp.ui.adapter.OutletAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<OutletAdapter> {
	private final AddressModule module;

	public AdapterFactory(AddressModule module) {
		this.module = module;
	}

	public static AdapterFactory create(AddressModule module) {
		return new AdapterFactory(module);
	}

	/**
	 * Static form lets generated code build the adapter without a factory instance.
	 */
	public static OutletAdapter provide(AddressModule module) {
		return Preconditions.checkNotNullFromProvides(module.createAdapter());
	}

	@Override
	public OutletAdapter get() {
		return provide(module);
	}
}
