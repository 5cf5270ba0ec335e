/*
 * Holds the ProductOptionView passed to the constructor for getSource. Each provideProductModelB
 * call constructs a new ProductModel from the given ServiceLocator.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;
import app.contract.ProductOptionView;
import app.di2.ServiceLocator;

public class ProductModuleB {
    private ProductOptionView source;

    public ProductModuleB(ProductOptionView orderListModelA) {
        this.source = orderListModelA;
    }

    public ProductOptionView getSource() {
        return this.source;
    }

    public ProductModel provideProductModelB(ServiceLocator serviceLocator) {
        return new ProductModel(serviceLocator);
    }
}
