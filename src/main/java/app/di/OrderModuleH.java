/*
 * Keeps the ElectronicSignView2 supplied to the constructor and returns it from getSource.
 * provideOrderModelH builds a new OrderModel around the given ServiceLocator each time.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.ElectronicSignView2;
import app.di2.ServiceLocator;

public class OrderModuleH {
    private ElectronicSignView2 source;

    public OrderModuleH(ElectronicSignView2 orderModelB) {
        this.source = orderModelB;
    }

    public ElectronicSignView2 getSource() {
        return this.source;
    }

    public OrderModel provideOrderModelH(ServiceLocator serviceLocator) {
        return new OrderModel(serviceLocator);
    }
}
