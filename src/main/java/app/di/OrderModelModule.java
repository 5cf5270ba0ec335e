/*
 * Holds a DeliveryView for OrderModuleFactory and builds a new OrderModel from a ServiceLocator
 * for OrderModelModuleFactory.
 */
package app.di;

import app.contract.DeliveryView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.OrderModel;

public class OrderModelModule {
    private DeliveryView module;

    public OrderModelModule(DeliveryView module) {
        this.module = module;
    }

    public DeliveryView getModule() {
        return module;
    }

    public OrderModel newOrderModel(ServiceLocator sl) {
        return new OrderModel(sl);
    }

}
