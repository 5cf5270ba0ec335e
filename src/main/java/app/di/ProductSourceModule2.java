/*
 * Keeps the ProductView given at construction for getSource. Each provideProductSourceModel call
 * builds a new ProductModel from the supplied ServiceLocator and returns it typed as
 * ProductListModel.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;
import app.contract.ProductListModel;
import app.contract.ProductView;
import app.di2.ServiceLocator;

public class ProductSourceModule2 {
    private ProductView source;

    public ProductSourceModule2(ProductView productModelA) {
        this.source = productModelA;
    }

    public ProductListModel provideProductSourceModel(ServiceLocator serviceLocator) {
        return new ProductModel(serviceLocator);
    }

    public ProductView getSource() {
        return this.source;
    }
}
