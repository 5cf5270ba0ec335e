/*
 * Stores the PointsView from its constructor and creates a new OrderModel around each
 * ServiceLocator passed in, backing PointsViewFactory and OrderModelFromOrderSourceFactory.
 */
package app.di;

import app.contract.PointsView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.OrderModel;

public class OrderSourceModule {

	private PointsView source;

	public OrderSourceModule(PointsView source) {
		this.source = source;
	}

	public PointsView getSource(){
		return source;
	}

	public OrderModel createOrderModel(ServiceLocator serviceLocator){
		return new OrderModel(serviceLocator);
	}

}
