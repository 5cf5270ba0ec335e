/*
 * Keeps the SpicyPotModifyView given at construction and builds a new ProductModel from each
 * ServiceLocator passed in; SpicyPotModifyViewFactory reads the stored view.
 */
package app.di;

import app.contract.SpicyPotModifyView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ProductModel;

public class SpicyPotModifyModule {

	private SpicyPotModifyView source;

	public SpicyPotModifyModule(SpicyPotModifyView source) {
		this.source = source;
	}

	public SpicyPotModifyView getSource(){
		return source;
	}

	public ProductModel createProductModel(ServiceLocator serviceLocator){
		return new ProductModel(serviceLocator);
	}

}
