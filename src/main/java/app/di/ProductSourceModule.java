/*
 * Stores the TagView from its constructor and creates a fresh ProductModel around each
 * ServiceLocator passed in, serving TagViewFactory and ProductModelFromSourceFactory.
 */
package app.di;

import app.contract.TagView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ProductModel;

public class ProductSourceModule {

	private TagView source;

	public ProductSourceModule(TagView source) {
		this.source = source;
	}

	public TagView getSource(){
		return source;
	}

	public ProductModel createProductModel(ServiceLocator serviceLocator){
		return new ProductModel(serviceLocator);
	}

}
