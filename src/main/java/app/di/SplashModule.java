/*
 * Holds the SplashView supplied to the constructor for getSource. Each provideSplashModel call
 * creates a new SplashModel around the given ServiceLocator and returns it as SplashModel2.
 */
package app.di;

import com.ixririo.shop.mvp.model.SplashModel;
import app.contract.SplashModel2;
import app.contract.SplashView;
import app.di2.ServiceLocator;

public class SplashModule {
    private SplashView source;

    public SplashModule(SplashView splashModelA) {
        this.source = splashModelA;
    }

    public SplashModel2 provideSplashModel(ServiceLocator serviceLocator) {
        return new SplashModel(serviceLocator);
    }

    public SplashView getSource() {
        return this.source;
    }
}
