/*
 * Stores the WalletListView given at construction for getSource. Each provideOrderModelB call
 * creates a new OrderModel around the given ServiceLocator.
 */
package app.di;

import com.ixririo.shop.mvp.model.OrderModel;
import app.contract.WalletListView;
import app.di2.ServiceLocator;

public class OrderModuleB {
    private WalletListView source;

    public OrderModuleB(WalletListView electronicSignModelA) {
        this.source = electronicSignModelA;
    }

    public WalletListView getSource() {
        return this.source;
    }

    public OrderModel provideOrderModelB(ServiceLocator serviceLocator) {
        return new OrderModel(serviceLocator);
    }
}
