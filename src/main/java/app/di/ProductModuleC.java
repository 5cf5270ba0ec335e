/*
 * Stores the ToppingView supplied at construction and returns it from getSource.
 * provideProductModelC creates a new ProductModel around the given ServiceLocator each time.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;
import app.contract.ToppingView;
import app.di2.ServiceLocator;

public class ProductModuleC {
    private ToppingView source;

    public ProductModuleC(ToppingView orderSummaryModelA) {
        this.source = orderSummaryModelA;
    }

    public ToppingView getSource() {
        return this.source;
    }

    public ProductModel provideProductModelC(ServiceLocator serviceLocator) {
        return new ProductModel(serviceLocator);
    }
}
