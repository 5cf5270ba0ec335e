package com.ixririo.shop.di.component;

import base.PresenterInjector;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.presenter.LoginPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.login.MobileActivity;
import app.contract.LoginModel2;
import app.contract.LoginView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.LoginFactory;
import app.di.LoginModule;
import app.di.LoginSourceFactory;
import app.di2.ServiceLocator;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Entry point for wiring MobileActivity. build() returns it typed as MobileComponent.
 */
public final class LoginComponent {
  private LoginComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LoginModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(LoginModule module) {
      this.module = Preconditions.b(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    /**
     * A missing module or appComponent makes checkBuilderRequirement throw. Each call builds an
     * independent provider graph.
     */
    public MobileComponent build() {
      Preconditions.checkBuilderRequirement(module, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginComponentImpl(module, appComponent);
    }
  }

  private static final class LoginComponentImpl implements MobileComponent {
    private final LoginComponentImpl loginComponentImpl = this;

    private Provider<ServiceLocator> modelProvider;

    private Provider<LoginModel2> loginModel2Provider;

    private Provider<LoginView> loginViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private LoginComponentImpl(LoginModule module, AppComponent appComponent) {

      initialize(module, appComponent);

    }

    /**
     * modelProvider must be assigned before the login model factory receives it. The model, view
     * and error handler providers must precede the presenter factory.
     */
    private void initialize(final LoginModule module, final AppComponent appComponent) {

      this.modelProvider = new AppModelProvider(appComponent);
      this.loginModel2Provider = DoubleCheck.c(LoginSourceFactory.create(module, modelProvider));
      // This factory depends only on the module, so its position relative to the model line is
      // free.
      this.loginViewProvider = DoubleCheck.c(LoginFactory.create(module));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      this.loginPresenterProvider = DoubleCheck.c(LoginPresenterFactory.create(loginModel2Provider, loginViewProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(MobileActivity contract) {

      injectMobileActivity(contract);

    }

    /**
     * Only the presenter is injected. It comes from loginPresenterProvider.
     */
    private MobileActivity injectMobileActivity(MobileActivity instance) {
      PresenterInjector.injectPresenter(instance, loginPresenterProvider.get());
      return instance;

    }

    /**
     * This delegates to appComponent on every get and holds no result.
     */
    private static final class AppModelProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppModelProvider(AppComponent appComponent) {

        this.appComponent = appComponent;

      }

      @Override
      public ServiceLocator get() {

        return Preconditions.d(appComponent.d());

      }

    }

    private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      RxErrorHandlerProvider(AppComponent appComponent) {

        this.appComponent = appComponent;

      }

      @Override
      public RxErrorHandler get() {

        return Preconditions.d(appComponent.a());

      }

    }

  }
}
