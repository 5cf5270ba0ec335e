/*
 * Holds the OrderView given at construction for getSource. Each provideOrderModelG call creates a
 * new OrderModel with the given ServiceLocator.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.OrderView;
import app.di2.ServiceLocator;

public class OrderModuleG {
    private OrderView source;

    public OrderModuleG(OrderView orderModelA) {
        this.source = orderModelA;
    }

    public OrderView getSource() {
        return this.source;
    }

    public OrderModel provideOrderModelG(ServiceLocator serviceLocator) {
        return new OrderModel(serviceLocator);
    }
}
