/*
 * Stores the RechargeView passed in for getSource. provideOrderModelF returns a freshly
 * constructed OrderModel built from the given ServiceLocator.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.RechargeView;
import app.di2.ServiceLocator;

public class OrderModuleF {
    private RechargeView source;

    public OrderModuleF(RechargeView orderDetailModelD) {
        this.source = orderDetailModelD;
    }

    public RechargeView getSource() {
        return this.source;
    }

    public OrderModel provideOrderModelF(ServiceLocator serviceLocator) {
        return new OrderModel(serviceLocator);
    }
}
