/*
 * Holds the CartView passed in at construction and hands it out unchanged, and builds a fresh
 * OutletAdapter or AddressModel on each call; the factories in this package call these methods.
 */
package app.di;

import app.contract.CartView;
import app.contract.ShopModel;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.AddressModel;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter;

public class AddressModule {

	CartView source;

	public AddressModule(CartView source) {
		this.source = source;
	}

	public OutletAdapter createAdapter(){
		return new OutletAdapter();
	}

	public ShopModel createAddressModel(ServiceLocator serviceLocator){
		return new AddressModel(serviceLocator);
	}

	public CartView getSource(){
		return source;
	}

}
