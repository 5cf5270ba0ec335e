/*
 * Gives a SelfFragment its SelfPresenter. The Builder needs a UserModule and an AppComponent.
 * initialize makes the self view from the module and the user model from the module plus a locator
 * read from the AppComponent. It passes view, model and error handler to the presenter factory.
 * Unlike the activity components, injection goes through FragmentPresenterInjector. DoubleCheck
 * caches view, model and presenter, so repeated injects on one component share one presenter.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.presenter.SelfPresenter;
import com.ixririo.shop.mvp.presenter.SelfPresenterFactory;
import com.ixririo.shop.mvp.ui.fragments.SelfFragment;

import app.contract.SelfView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.FragmentPresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.SelfViewFactory;
import app.di.UserModelFactory;
import app.di.UserModule;
import app.di2.ServiceLocator;

public final class DaggerSelfComponent {
  private DaggerSelfComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private UserModule userModule;

    private Builder() {}

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so a builder missing both pieces throws IllegalStateException
     * naming UserModule.
     */
    public FragmentInjector build() {
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SelfComponentImpl(userModule, appComponent);
    }

    /**
     * Null is rejected immediately with NullPointerException.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  }

  private static final class SelfComponentImpl implements FragmentInjector {
    private final SelfComponentImpl componentImpl = this;

    private Provider<ServiceLocator> appService;

    /**
     * DoubleCheck-wrapped; created on the first get and reused afterward within this component.
     */
    private Provider<SelfPresenter> selfPresenter;

    private Provider<RxErrorHandler> rxErrorHandler;

    private Provider<UserModel> userModel;

    private Provider<SelfView> selfView;

    private SelfComponentImpl(UserModule userModule, AppComponent appComponentParam) {

      initialize(userModule, appComponentParam);
    }

    /**
     * selfView and appService must be assigned before the model and presenter factories read them;
     * otherwise those factories would hold null providers.
     */
    private void initialize(final UserModule userModule, final AppComponent appComponentParam) {

      this.selfView = DoubleCheck.provider(SelfViewFactory.create(userModule));
      this.appService = new AppServiceProvider(appComponentParam);
      this.userModel = DoubleCheck.provider(UserModelFactory.create(userModule, appService));
      this.rxErrorHandler =
          new RxErrorHandlerProvider(appComponentParam);
      this.selfPresenter =
          DoubleCheck.provider(
              SelfPresenterFactory.create(
                  selfView, userModel, rxErrorHandler));
    }

    @Override
    public void inject(SelfFragment fragment) {

      injectSelfFragment(fragment);
    }

    /**
     * Fetches the cached presenter and installs it through FragmentPresenterInjector rather than
     * the activity injector.
     */
    private SelfFragment injectSelfFragment(SelfFragment instance) {
      FragmentPresenterInjector.injectPresenter(instance, selfPresenter.get());
      return instance;
    }

    private static final class AppServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // No caching; a null from appComponent.d() throws NullPointerException on each call.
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
        // Every get calls appComponent.a() anew and rejects null the same way.
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
