/*
 * Stores the ResultView passed to the constructor for getSource. Each provideUserModelB call
 * creates a new UserModel from the given ServiceLocator.
 */
package app.di;

import com.ixririo.shop.mvp.model.UserModel;
import app.contract.ResultView;
import app.di2.ServiceLocator;

public class UserModule2 {
    private ResultView source;

    public UserModule2(ResultView userModelA) {
        this.source = userModelA;
    }

    public ResultView getSource() {
        return this.source;
    }

    public UserModel provideUserModelB(ServiceLocator serviceLocator) {
        return new UserModel(serviceLocator);
    }
}
