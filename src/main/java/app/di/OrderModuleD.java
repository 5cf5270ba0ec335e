/*
 * Holds the OutletDetailView supplied at construction and returns it from getSource.
 * provideOrderModelD builds a new OrderModel around the given ServiceLocator on every call.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.OutletDetailView;
import app.di2.ServiceLocator;

public class OrderModuleD {
    private OutletDetailView source;

    public OrderModuleD(OutletDetailView orderDetailModelB) {
        this.source = orderDetailModelB;
    }

    public OutletDetailView getSource() {
        return this.source;
    }

    public OrderModel provideOrderModelD(ServiceLocator serviceLocator) {
        return new OrderModel(serviceLocator);
    }
}
