/*
 * Holds the LoginView supplied at construction for getSource. Each provideLoginModel call builds a
 * fresh LoginModel around the given ServiceLocator and returns it as LoginModel2.
 */
package app.di;

import com.ixririo.shop.mvp.model.LoginModel;
import app.contract.LoginModel2;
import app.contract.LoginView;
import app.di2.ServiceLocator;

public class LoginModule {
    LoginView source;

    public LoginModule(LoginView loginModelA) {
        this.source = loginModelA;
    }

    public LoginModel2 provideLoginModel(ServiceLocator serviceLocator) {
        return new LoginModel(serviceLocator);
    }

    public LoginView getSource() {
        return this.source;
    }
}
