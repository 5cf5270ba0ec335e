/*
 * Keeps the MemberSetView given at construction and creates a new UserModel from the passed
 * ServiceLocator whenever createUserModel is called, which UserModelFromModuleFactory does.
 */
package app.di;

import app.contract.MemberSetView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.UserModel;

public class MemberSetModule {

	private MemberSetView source;

	public MemberSetModule(MemberSetView source) {
		this.source = source;
	}

	public MemberSetView getSource(){
		return source;
	}

	public UserModel createUserModel(ServiceLocator serviceLocator){
		return new UserModel(serviceLocator);
	}

}
