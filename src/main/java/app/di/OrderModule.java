/*
 * Stores the ElectronicSignView from its constructor and builds a fresh OrderModel from the given
 * ServiceLocator on each call; ElectronicSignViewFactory and OrderModelFromGatewayFactory read
 * from it.
 */
package app.di;

import app.contract.ElectronicSignView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.OrderModel;

public class OrderModule {

	private ElectronicSignView source;

	public OrderModule(ElectronicSignView source) {
		this.source = source;
	}

	public ElectronicSignView getSource(){
		return source;
	}

	public OrderModel createOrderModel(ServiceLocator serviceLocator){
		return new OrderModel(serviceLocator);
	}
}
