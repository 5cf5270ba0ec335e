/*
 * Wires AppSetActivity to a presenter built from MemberModule bindings and from values read off an
 * AppComponent. The Builder collects both inputs, and build() will not go on until each is set.
 * The private implementation's initialize then links the providers in dependency order. On inject
 * the activity first receives the memoized presenter, then whatever appComponent.c() returns,
 * through AppSetMembersInjector.injectNavigator.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.presenter.AppSetPresenter;
import com.ixririo.shop.mvp.presenter.AppSetPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.set.AppSetActivity;
import com.ixririo.shop.mvp.ui.activity.set.AppSetMembersInjector;

import app.contract.MemberView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.MemberModule;
import app.di.MemberViewFactory;
import app.di.UserModelFactory2;
import app.di2.ServiceLocator;

/**
 * Builds the app settings injection graph from a MemberModule plus the shared AppComponent.
 */
public final class DaggerAppSetComponent {
  private DaggerAppSetComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MemberModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException rather than at build(); calling this
      // again just overwrites the stored value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setUserModule(MemberModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * The module is checked first, so a builder with neither input set fails with an
     * IllegalStateException naming MemberModule; each successful call yields an independent graph.
     */
    public AppSetComponent build() {
        Preconditions.checkBuilderRequirement(userModule, MemberModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AppSetComponentImpl(userModule, appComponent);
    }
  }

  private static final class AppSetComponentImpl implements AppSetComponent {
    private final AppSetComponentImpl component = this;

    /**
     * Stored because injectActivity reads appComponent.c() at every injection, not only during
     * initialize.
     */
    private final AppComponent appComponent;

    private Provider<MemberView> viewProvider;

    private Provider<ServiceLocator> repositoryManagerProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<AppSetPresenter> appSetPresenterProvider;

    private AppSetComponentImpl(MemberModule userModule, AppComponent appComponent) {

      this.appComponent = appComponent;
      initialize(userModule, appComponent);

    }

    /**
     * Every provider must be assigned before any factory that takes it, or that factory captures
     * null: the user model needs the locator provider, and the presenter needs the view, user
     * model and error handler providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MemberModule userModule, final AppComponent appComponent) {

      this.viewProvider = DoubleCheck.provider(MemberViewFactory.create(userModule));
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
      this.userModelProvider = DoubleCheck.provider(UserModelFactory2.create(userModule, repositoryManagerProvider));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      // DoubleCheck runs the factory on the first get() only, so two activities injected through
      // one component share a single presenter.
      this.appSetPresenterProvider = DoubleCheck.provider(AppSetPresenterFactory.create(viewProvider, userModelProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(AppSetActivity appSetActivity) {

      injectActivity(appSetActivity);
    }




    /**
     * The presenter is set before the navigator, so a null from appComponent.c() throws
     * NullPointerException after the activity already holds its presenter.
     */
    private AppSetActivity injectActivity(AppSetActivity instance) {


      PresenterInjector.injectPresenter(instance,appSetPresenterProvider.get());

      AppSetMembersInjector.injectNavigator(instance,Preconditions.checkNotNullFromComponent(appComponent.c()));
      return instance;
    }





    /**
     * Adapts appComponent.d() to a Provider for the model factory; it caches nothing, so each
     * get() calls d() again and throws NullPointerException on null.
     */
    private static final class RepositoryManagerProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      RepositoryManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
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
