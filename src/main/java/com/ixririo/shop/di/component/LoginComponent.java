/*
 * Two independent graphs wire the LoginPresenter type into the login screens. Both follow one
 * pattern: a builder takes a module plus an AppComponent, and build() refuses either one missing.
 * initialize then creates providers in dependency order, memoizing model, view and presenter with
 * DoubleCheck, while the ServiceLocator and RxErrorHandler come from the AppComponent on each
 * request. The two graphs differ only in module type and in their model and view factories. One
 * uses LoginModule2 with LoginModelFactory and LoginRepositoryFactory; the other uses LoginModule
 * with LoginSourceFactory and LoginFactory.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.LoginPresenter;
import com.ixririo.shop.mvp.presenter.LoginPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.login.LoginActivity;
import com.ixririo.shop.mvp.ui.activity.login.MobileActivity;
import com.ixririo.shop.mvp.ui.activity.login.PasswordActivity;
import com.ixririo.shop.mvp.ui.activity.login.RegisterActivity;

import com.ixririo.shop.app.base.PresenterInjector;
import app.contract.LoginModel2;
import app.contract.LoginView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.ServiceLocator;
import app.di.LoginFactory;
import app.di.LoginModelFactory;
import app.di.LoginModule;
import app.di.LoginModule2;
import app.di.LoginRepositoryFactory;
import app.di.LoginSourceFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds one graph that serves LoginActivity, PasswordActivity and RegisterActivity from a
 * LoginModule2 plus the AppComponent. Use builder().
 *
 * <p>Entry point for wiring MobileActivity. mobileBuilder().build() returns it typed as
 * MobileComponent.
 */
public final class LoginComponent {
  private LoginComponent() {
  }

  /**
   * Returns a new builder on each call; components built from different builders share nothing.
   */
  public static LoginComponent.LoginComponentBuilder builder() {
    return new LoginComponent.LoginComponentBuilder();
  }

  public static final class LoginComponentBuilder {
    private LoginModule2 module;

    private AppComponent appComponent;

    private LoginComponentBuilder() {
    }

    public LoginComponent.LoginComponentBuilder setAppComponent(AppComponent appComponent) {
      // checkNotNull rejects null immediately, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException unless both setModule and setAppComponent were called; the
     * order of those calls does not matter.
     */
    public RegisterLoginComponent build() {
      Preconditions.checkBuilderRequirement(module, LoginModule2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LoginComponent.LoginComponentImpl(module, appComponent);
    }

    public LoginComponent.LoginComponentBuilder setModule(LoginModule2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static final class LoginComponentImpl implements RegisterLoginComponent {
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
     * Order matters because each factory captures the provider fields at the moment it is created.
     * loginModelProvider, loginViewProvider and errorHandlerProvider must already be assigned when
     * LoginPresenterFactory.create runs, or it would receive null providers. Only provider objects
     * are built here; the presenter itself is not created until the first injection.
     */
    private void initialize(final LoginModule2 module, final AppComponent appComponent) {
      // The ServiceProvider is stored in serviceLocatorProvider and handed to the model factory in
      // one expression.
      this.loginModelProvider = dagger.internal.DoubleCheck.provider(LoginModelFactory.create(module, serviceLocatorProvider = new LoginComponent.LoginComponentImpl.ServiceProvider(appComponent)));
      this.loginViewProvider = dagger.internal.DoubleCheck.provider(LoginRepositoryFactory.create(module));
      this.errorHandlerProvider = new LoginComponent.LoginComponentImpl.RxErrorHandlerProvider(appComponent);
      this.loginPresenterProvider = dagger.internal.DoubleCheck.provider(LoginPresenterFactory.create(loginModelProvider, loginViewProvider, errorHandlerProvider));
    }

    /**
     * Because loginPresenterProvider memoizes, LoginActivity, PasswordActivity and
     * RegisterActivity injected through one component instance receive the same LoginPresenter
     * object.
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

    /**
     * Each inject overload only delegates; the three activities differ in type but receive
     * identical wiring.
     */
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

    private static final class ServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Consulted on every get(). checkNotNullFromComponent throws NullPointerException instead
        // of returning null.
        return Preconditions.checkNotNullFromComponent(appComponent.d());
      }
    }

    private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      RxErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }

  /**
   * Starts the second graph. Its result shares no provider objects with a graph made by builder(),
   * so its memoized presenter is held separately.
   */
  public static Builder mobileBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private LoginModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Counterparts of setModule and setAppComponent for this graph; null is likewise rejected at
     * once.
     */
    public Builder module(LoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if module or appComponent was never supplied, checking
     * module first.
     */
    public MobileComponent build() {
      Preconditions.checkBuilderRequirement(module, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MobileComponentImpl(module, appComponent);
    }
  }

  private static final class MobileComponentImpl implements MobileComponent {
    private final MobileComponentImpl mobileComponentImpl = this;

    private Provider<ServiceLocator> modelProvider;

    private Provider<LoginModel2> loginModel2Provider;

    private Provider<LoginView> loginViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MobileComponentImpl(LoginModule module, AppComponent appComponent) {

      initialize(module, appComponent);

    }

    /**
     * Same dependency order as the other graph: modelProvider before the model factory, and the
     * model, view and error-handler providers before LoginPresenterFactory.create.
     */
    private void initialize(final LoginModule module, final AppComponent appComponent) {

      // modelProvider holds the ServiceLocator provider that LoginSourceFactory consumes to build
      // the LoginModel2.
      this.modelProvider = new AppModelProvider(appComponent);
      this.loginModel2Provider = DoubleCheck.provider(LoginSourceFactory.create(module, modelProvider));
      this.loginViewProvider = DoubleCheck.provider(LoginFactory.create(module));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(loginModel2Provider, loginViewProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(MobileActivity contract) {

      injectMobileActivity(contract);

    }

    /**
     * Only the presenter is injected; the first call creates it and later calls on the same
     * component reuse it.
     */
    private MobileActivity injectMobileActivity(MobileActivity instance) {
      PresenterInjector.injectPresenter(instance, loginPresenterProvider.get());
      return instance;

    }

    private static final class AppModelProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppModelProvider(AppComponent appComponent) {

        this.appComponent = appComponent;

      }

      @Override
      public ServiceLocator get() {

        // Looked up from the AppComponent on every get(), with a NullPointerException if the
        // result is null.
        return Preconditions.checkNotNullFromComponent(appComponent.d());

      }

    }

    private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      RxErrorHandlerProvider(AppComponent appComponent) {

        this.appComponent = appComponent;

      }

      @Override
      public RxErrorHandler get() {

        return Preconditions.checkNotNullFromComponent(appComponent.a());

      }

    }

  }
}
