package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.presenter.LoginPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.login.LoginActivity;
import com.ixririo.shop.mvp.ui.activity.login.PasswordActivity;
import com.ixririo.shop.mvp.ui.activity.login.RegisterActivity;

import base.PresenterInjector;
import app.contract.LoginModel2;
import app.contract.LoginView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.ServiceLocator;
import app.di.LoginModelFactory;
import app.di.LoginModule2;
import app.di.LoginRepositoryFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one graph that serves LoginActivity, PasswordActivity and RegisterActivity from a
 * LoginModule2 plus the AppComponent. Use builder().
 */
public final class LoginComponent {
  private LoginComponent() {
  }

  public static LoginComponent.LoginComponentBuilder builder() {
    return new LoginComponent.LoginComponentBuilder();
  }

  /**
   * Both setters must be called before build(). setModule is declared after build(), but call
   * order does not matter.
   */
  public static final class LoginComponentBuilder {
    private LoginModule2 module;

    private AppComponent appComponent;

    private LoginComponentBuilder() {
    }

    public LoginComponent.LoginComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.b(appComponent);
      return this;
    }

    /**
     * Fails unless module and appComponent are both set. Each call returns a new
     * LoginComponentImpl.
     */
    public LoginActivityComponent build() {
      Preconditions.checkBuilderRequirement(module, LoginModule2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginComponent.LoginComponentImpl(module, appComponent);
    }

    public LoginComponent.LoginComponentBuilder setModule(LoginModule2 module) {
      this.module = Preconditions.b(module);
      return this;
    }
  }

  private static final class LoginComponentImpl implements LoginActivityComponent {
    private final LoginComponent.LoginComponentImpl self = this;

    private Provider<ServiceLocator> serviceLocatorProvider;

    private Provider<LoginModel2> loginModelProvider;

    private Provider<LoginView> loginViewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private LoginComponentImpl(LoginModule2 module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    /**
     * Model, view and error-handler providers must be assigned before the presenter factory, which
     * receives them as arguments.
     */
    private void initialize(final LoginModule2 module, final AppComponent appComponent) {
      // The ServiceLocator provider is assigned inline, so the field and the model factory share
      // one instance.
      this.loginModelProvider = dagger.internal.a_2.c(LoginModelFactory.create(module, serviceLocatorProvider = new LoginComponent.LoginComponentImpl.ServiceProvider(appComponent)));
      this.loginViewProvider = dagger.internal.a_2.c(LoginRepositoryFactory.create(module));
      // Unwrapped, so every get() asks the AppComponent again.
      this.errorHandlerProvider = new LoginComponent.LoginComponentImpl.RxErrorHandlerProvider(appComponent);
      this.loginPresenterProvider = dagger.internal.a_2.c(LoginPresenterFactory.create(loginModelProvider, loginViewProvider, errorHandlerProvider));
    }

    /**
     * All three activities take their presenter from the same loginPresenterProvider.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      PresenterInjector.injectPresenter(instance, loginPresenterProvider.get());
      return instance;
    }

    private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
      PresenterInjector.injectPresenter(instance, loginPresenterProvider.get());
      return instance;
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      PresenterInjector.injectPresenter(instance, loginPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(PasswordActivity activity) {
      injectPasswordActivity(activity);
    }

    /**
     * Captures the AppComponent and reads the ServiceLocator from it on every get().
     */
    private static final class ServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponent) {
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
