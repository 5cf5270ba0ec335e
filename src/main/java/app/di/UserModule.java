/*
 * Keeps the SelfView from its constructor and builds a new UserModel from each ServiceLocator;
 * SelfViewFactory and UserModelFactory read from it.
 */
package app.di;

import app.contract.SelfView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.UserModel;

public class UserModule {

	private SelfView source;

	public UserModule(SelfView source) {
		this.source = source;
	}

	public UserModel createUserModel(ServiceLocator serviceLocator){
		return new UserModel(serviceLocator);
	}

	public SelfView getSource(){
		return source;
	}

}
