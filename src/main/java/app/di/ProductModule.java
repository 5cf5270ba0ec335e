/*
 * Stores the ManageProductView from its constructor and creates a new ProductModel for each
 * ServiceLocator passed in; ManageProductViewFactory and ProductModelFromModuleFactory call these
 * methods.
 */
package app.di;

import app.contract.ManageProductView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ProductModel;

public class ProductModule {

	private ManageProductView source;

	public ProductModule(ManageProductView source) {
		this.source = source;
	}

	public ManageProductView getSource(){
		return source;
	}

	public ProductModel createProductModel(ServiceLocator serviceLocator){
		return new ProductModel(serviceLocator);
	}
}
