/*
 * Holds a SearchProductView and builds a new ProductModel from the ServiceLocator passed to
 * newProductModel.
 */
package app.di;

import app.contract.SearchProductView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ProductModel;

public class ProductModelModule {

    /**
     * Set once in the constructor and returned unchanged by getModule.
     */
    private SearchProductView module;

    public ProductModelModule(SearchProductView module) {
        this.module = module;
    }

    public SearchProductView getModule() {
        return module;
    }

    public ProductModel newProductModel(ServiceLocator sl) {
        return new ProductModel(sl);
    }
}
