/*
 * Keeps the CartListView handed to the constructor and returns it from getSource. provideCartModel
 * wraps the given ServiceLocator in a new CartModel, typed as StoreModel. provideCartAdapter
 * returns a new StoreAdapter on each call.
 */
package app.di;

import com.ixririo.shop.mvp.model.CartModel;
import com.ixririo.shop.mvp.ui.adapter.StoreAdapter;
import app.contract.CartListView;
import app.contract.StoreModel;
import app.di2.ServiceLocator;

public class CartModule {
    private CartListView source;

    public CartModule(CartListView mainModelA) {
        this.source = mainModelA;
    }

    public StoreModel provideCartModel(ServiceLocator serviceLocator) {
        return new CartModel(serviceLocator);
    }

    public CartListView getSource() {
        return this.source;
    }

    public StoreAdapter provideCartAdapter() {
        return new StoreAdapter();
    }
}
