/*
 * Keeps the ProductSelectionView given at construction and, on each createProductModifyModel call,
 * builds a new ProductModifyModel from the ServiceLocator, exposing it only through the
 * ToppingListModel type.
 */
package app.di;

import app.contract.ProductSelectionView;
import app.contract.ToppingListModel;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ProductModifyModel;

public class ProductModifyModule {

	private ProductSelectionView source;

	public ProductModifyModule(ProductSelectionView source) {
		this.source = source;
	}

	public ToppingListModel createProductModifyModel(ServiceLocator serviceLocator){
		return new ProductModifyModel(serviceLocator);
	}

	public ProductSelectionView getSource(){
		return source;
	}
}
