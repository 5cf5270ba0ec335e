/*
 * Assembles the objects a VerifyActivity needs and injects a LoginPresenter into it. A Builder
 * takes a LoginModelModule through setVerifyModule and an AppComponent, and build returns a
 * VerifyComponent backed by VerifyComponentImpl. Its initialize method wires a ServiceLocator from
 * the AppComponent into the LoginModel2 factory, takes the LoginView from the module and an
 * RxErrorHandler from the AppComponent. The presenter combines these three and is cached, so each
 * inject on one component passes the same instance.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.presenter.LoginPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.login.VerifyActivity;

import app.contract.LoginModel2;
import app.contract.LoginView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import com.ixririo.shop.app.base.PresenterInjector;
import app.di2.ServiceLocator;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.LoginModelFactory2;
import app.di.LoginModelModule;
import app.di.LoginViewFactory;

public final class VerifyActivityComponent {
  private VerifyActivityComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private LoginModelModule verifyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when the LoginModelModule or AppComponent is missing, checking
     * the module first.
     */
    public VerifyComponent build() {
      Preconditions.checkBuilderRequirement(verifyModule, LoginModelModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VerifyComponentImpl(verifyModule, appComponent);
    }

    /**
     * Rejects null with NullPointerException; calling it again replaces the stored module.
     */
    public Builder setVerifyModule(LoginModelModule verifyModule) {
      this.verifyModule = Preconditions.checkNotNull(verifyModule);
      return this;
    }
  }

  private static final class VerifyComponentImpl implements VerifyComponent {
    private final VerifyComponentImpl verifyComponentImpl = this;

    private Provider<LoginModel2> loginModelProvider;

    private Provider<ServiceLocator> appManagerProvider;

    private Provider<LoginView> loginViewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private VerifyComponentImpl(LoginModelModule verifyModuleParam,
        com.jess.arms.di.component.AppComponent appComponentParam) {

      initialize(verifyModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginModelModule verifyModuleParam,
        final com.jess.arms.di.component.AppComponent appComponentParam) {

      // Created first because the LoginModel2 factory below receives this field's current value,
      // and a later assignment would leave it with null.
      this.appManagerProvider = new AppManagerProvider(appComponentParam);

      this.loginModelProvider = DoubleCheck.provider(
          LoginModelFactory2.create(verifyModuleParam, appManagerProvider));

      // Depends only on the module; cached, so the presenter and any other consumer share one
      // LoginView.
      this.loginViewProvider = DoubleCheck.provider(LoginViewFactory.create(verifyModuleParam));

      // Not cached: each get() reaches the AppComponent again and throws NullPointerException on a
      // null result.
      this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

      // Built from providers, so the model, view and presenter come into being only at the first
      // injection and are reused after it.
      this.loginPresenterProvider = DoubleCheck
          .provider(LoginPresenterFactory.create(loginModelProvider, loginViewProvider, errorHandlerProvider));
    }

    private VerifyActivity injectVerifyActivity(VerifyActivity instance) {
      // Two VerifyActivity instances injected from one component receive the same presenter;
      // separate components give separate ones.
      PresenterInjector.injectPresenter(instance, loginPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(VerifyActivity activity) {
      injectVerifyActivity(activity);
    }

    /**
     * Adapts the parent AppComponent to a Provider; a null result throws NullPointerException
     * naming the component as its source.
     */
    private static final class AppManagerProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        return Preconditions.checkNotNullFromComponent(appComponent.d());
      }
    }

    /**
     * Unwrapped, so each get() asks the AppComponent instead of reusing an earlier handler.
     */
    private static final class ErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      ErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
