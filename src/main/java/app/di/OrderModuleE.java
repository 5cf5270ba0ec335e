/*
 * Keeps the RecordView given to the constructor for getSource. Each provideOrderModelE call
 * constructs a new OrderModel with the supplied ServiceLocator.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.RecordView;
import app.di2.ServiceLocator;

public class OrderModuleE {
    private RecordView source;

    public OrderModuleE(RecordView orderDetailModelC) {
        this.source = orderDetailModelC;
    }

    public RecordView getSource() {
        return this.source;
    }

    public OrderModel provideOrderModelE(ServiceLocator serviceLocator) {
        return new OrderModel(serviceLocator);
    }
}
