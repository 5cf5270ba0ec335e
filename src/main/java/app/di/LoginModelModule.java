/*
 * Holds a LoginView and builds the login model from a ServiceLocator.
 */
package app.di;

import app.contract.LoginModel2;
import app.contract.LoginView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.LoginModel;

public class LoginModelModule {

    /**
     * Package-visible, unlike the private view fields of the sibling modules; getModule returns it
     * as is.
     */
    LoginView module;

    public LoginModelModule(LoginView module) {
        this.module = module;
    }

    public LoginModel2 newLoginModel(ServiceLocator sm) {
        return new LoginModel(sm);
    }

    public LoginView getModule() {
        return module;
    }
}
