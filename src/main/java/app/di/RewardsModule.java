/*
 * Keeps the RewardsView from its constructor and creates a new OrderModel from each ServiceLocator
 * passed to createOrderModel; RewardsViewFactory reads the view.
 */
package app.di;

import app.contract.RewardsView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.OrderModel;

public class RewardsModule {

	private RewardsView source;

	public RewardsModule(RewardsView source) {
		this.source = source;
	}

	public RewardsView getSource(){
		return source;
	}

	public OrderModel createOrderModel(ServiceLocator serviceLocator){
		return new OrderModel(serviceLocator);
	}

}
