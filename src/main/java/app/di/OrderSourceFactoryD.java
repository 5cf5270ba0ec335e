/*
 * Provides OrderModuleE's RecordView through Dagger's Factory interface. get calls the static
 * proxy, which returns the module's single stored view and throws NullPointerException when the
 * module holds null.
 */
package app.di;

import app.contract.RecordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSourceFactoryD implements Factory<RecordView> {
    private final OrderModuleE module;

    public OrderSourceFactoryD(OrderModuleE module) {
        this.module = module;
    }

    public static OrderSourceFactoryD create(OrderModuleE module) {
        return new OrderSourceFactoryD(module);
    }

    public static RecordView proxyProvideOrderSourceD(OrderModuleE module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public RecordView get() {
        return proxyProvideOrderSourceD(this.module);
    }
}
