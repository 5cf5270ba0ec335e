/*
 * Keeps the MemberOrderView given at construction and creates a new VoucherModel from each
 * ServiceLocator passed in, backing MemberOrderViewFactory and VoucherModelFactory.
 */
package app.di;

import app.contract.MemberOrderView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.VoucherModel;

public class VoucherModule {

	private MemberOrderView source;

	public VoucherModule(MemberOrderView source) {
		this.source = source;
	}

	public MemberOrderView getSource(){
		return source;
	}

	public VoucherModel createVoucherModel(ServiceLocator serviceLocator){
		return new VoucherModel(serviceLocator);
	}

}
