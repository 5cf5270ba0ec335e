/*
 * Exposes OrderModuleB's stored WalletListView as a Dagger Factory. get delegates to the static
 * proxy, which returns the same view object on every call and throws NullPointerException if the
 * module was built with null.
 */
package app.di;

import app.contract.WalletListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSourceFactory implements Factory<WalletListView> {
    private final OrderModuleB module;

    public OrderSourceFactory(OrderModuleB module) {
        this.module = module;
    }

    public static OrderSourceFactory create(OrderModuleB module) {
        return new OrderSourceFactory(module);
    }

    public static WalletListView proxyProvideOrderSource(OrderModuleB module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public WalletListView get() {
        return proxyProvideOrderSource(this.module);
    }
}
