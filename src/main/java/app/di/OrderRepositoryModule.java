/*
 * Holds an OrderConfirmView and builds a new OrderModel from a ServiceLocator, the same
 * construction OrderModelModule performs alongside its DeliveryView.
 */
package app.di;

import app.contract.OrderConfirmView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.OrderModel;

public class OrderRepositoryModule {

    private OrderConfirmView module;

    public OrderRepositoryModule(OrderConfirmView module) {
        this.module = module;
    }

    public OrderConfirmView getModule() {
        return module;
    }


    public OrderModel newOrderModel(ServiceLocator sl) {
        return new OrderModel(sl);
    }
}
