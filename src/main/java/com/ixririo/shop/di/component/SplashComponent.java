/*
 * Wires a SplashActivity with its presenter. The Builder takes a SplashModule and an AppComponent,
 * and build() returns a SplashComponentImpl. Its initialize() makes a splash model from the module
 * and the ServiceLocator, a splash view from the module, and an error handler from appComponent.
 * These feed one memoized SplashPresenter, which inject() hands to the activity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.SplashPresenter;
import com.ixririo.shop.mvp.presenter.SplashPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.login.SplashActivity;
import app.contract.SplashModel2;
import app.contract.SplashView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.SplashModelFactory;
import app.di.SplashModule;
import app.di.SplashSourceFactory;
import app.di2.ServiceLocator;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashComponent {
  private SplashComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SplashModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(SplashModule module) {
      // Throws NullPointerException on null so the fault shows at the call site.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SplashComponent2 build() {
      // Throws IllegalStateException naming the class if that setter was never called; each
      // build() yields a separate set of cached objects.
      Preconditions.checkBuilderRequirement(module, SplashModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SplashComponentImpl(module, appComponent);
    }
  }

  private static final class SplashComponentImpl implements SplashComponent2 {
    private final SplashComponentImpl splashComponentImpl = this;

    private Provider<ServiceLocator> modelProvider;

    private Provider<SplashModel2> splashModelProvider;

    private Provider<SplashView> splashViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private SplashComponentImpl(SplashModule module, AppComponent appComponent) {

      initialize(module, appComponent);

    }

    /**
     * modelProvider is set before SplashModelFactory.create captures it, and the presenter factory
     * runs last, once its three providers are assigned.
     */
    private void initialize(final SplashModule module, final AppComponent appComponent) {

      this.modelProvider = new AppModelProvider(appComponent);
      this.splashModelProvider = DoubleCheck.provider(SplashModelFactory.create(module, modelProvider));
      // Built once per component from the module, like the model.
      this.splashViewProvider = DoubleCheck.provider(SplashSourceFactory.create(module));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      // Memoized: the first get() creates the presenter, and every later inject on this component
      // reuses it.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(splashModelProvider, splashViewProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(SplashActivity contract) {

      injectSplashActivity(contract);

    }

    /**
     * Only the presenter is injected; the activity instance is returned as given.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      PresenterInjector.injectPresenter(instance, splashPresenterProvider.get());
      return instance;

    }

    /**
     * Each get() calls appComponent.d() again; checkNotNullFromComponent throws
     * NullPointerException if the result is null.
     */
    private static final class AppModelProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppModelProvider(AppComponent appComponent) {

        this.appComponent = appComponent;

      }

      @Override
      public ServiceLocator get() {

        return Preconditions.checkNotNullFromComponent(appComponent.d());

      }

    }

    /**
     * Same uncached pattern for appComponent.a().
     */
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
