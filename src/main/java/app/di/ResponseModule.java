/*
 * Keeps the ResponseView given at construction and builds a new VoucherModel from each
 * ServiceLocator passed to createVoucherModel; ResponseViewFactory reads the view.
 */
package app.di;

import app.contract.ResponseView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.VoucherModel;

public class ResponseModule {

	private ResponseView source;

	public ResponseModule(ResponseView source) {
		this.source = source;
	}

	public ResponseView getSource(){
		return source;
	}

	public VoucherModel createVoucherModel(ServiceLocator serviceLocator){
		return new VoucherModel(serviceLocator);
	}

}
