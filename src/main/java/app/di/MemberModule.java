/*
 * Keeps the MemberView given at construction and builds a new UserModel around the supplied
 * ServiceLocator on each createUserModel call.
 */
package app.di;

import app.contract.MemberView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.UserModel;

public class MemberModule {

	private MemberView source;

	public MemberModule(MemberView source) {
		this.source = source;
	}

	public MemberView getSource(){
		return source;
	}

	public UserModel createUserModel(ServiceLocator serviceLocator){
		return new UserModel(serviceLocator);
	}

}
