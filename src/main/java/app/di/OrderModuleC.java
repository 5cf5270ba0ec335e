/*
 * Keeps the RewardsTermsView passed to the constructor for getSource. Each provideOrderModelC call
 * creates a new OrderModel from the given ServiceLocator.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.RewardsTermsView;
import app.di2.ServiceLocator;

public class OrderModuleC {
    private RewardsTermsView source;

    public OrderModuleC(RewardsTermsView orderDetailModelA) {
        this.source = orderDetailModelA;
    }

    public RewardsTermsView getSource() {
        return this.source;
    }

    public OrderModel provideOrderModelC(ServiceLocator serviceLocator) {
        return new OrderModel(serviceLocator);
    }
}
