/*
 * Injects PromotionActivity using a UserModule2 and an AppComponent. initialize memoizes a
 * ResultView provider and a UserModel provider from the module, the latter also taking a locator
 * adapter over appComponent.d(). It then combines them with an error handler adapter over
 * appComponent.a() in PromotionPresenterFactory. Each inject sets the shared presenter first and
 * then passes appComponent.c() to PromotionMembersInjector.injectNavigator.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.presenter.PromotionPresenter;
import com.ixririo.shop.mvp.presenter.PromotionPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.set.PromotionActivity;
import com.ixririo.shop.mvp.ui.activity.set.PromotionMembersInjector;

import app.contract.ResultView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.UserModelFactory3;
import app.di.UserModule2;
import app.di.UserSourceFactory;
import app.di2.ServiceLocator;

public final class DaggerPromotionComponent {
  private DaggerPromotionComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UserModule2 promotionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming UserModule2 when setPromotionModule was skipped,
     * even if the AppComponent is also missing.
     */
    public PromotionActivityComponent build() {
        Preconditions.checkBuilderRequirement(promotionModule, UserModule2.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PromotionComponentImpl(promotionModule, appComponent);
    }

    /**
     * Null throws NullPointerException before it can reach the builder state.
     */
    public Builder setPromotionModule(UserModule2 promotionModule) {
      this.promotionModule = Preconditions.checkNotNull(promotionModule);
      return this;
    }
  }

  private static final class PromotionComponentImpl implements PromotionActivityComponent {
    private final PromotionComponentImpl component = this;

    /**
     * Needed after construction, because injectActivity reads appComponent.c() each time an
     * activity is injected.
     */
    private final AppComponent appComponent;

    private Provider<ServiceLocator> repositoryManagerProvider;

    private Provider<ResultView> viewProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<PromotionPresenter> promotionPresenterProvider;

    private PromotionComponentImpl(UserModule2 promotionModule, AppComponent appComponent) {

      this.appComponent = appComponent;
      initialize(promotionModule, appComponent);

    }

    /**
     * The locator provider is created before UserModelFactory3 receives it; moving that assignment
     * lower would hand the factory null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserModule2 promotionModule, final AppComponent appComponent) {

      this.viewProvider = DoubleCheck.provider(UserSourceFactory.create(promotionModule));
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
      this.userModelProvider = DoubleCheck.provider(UserModelFactory3.create(promotionModule, repositoryManagerProvider));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      // The argument order view, user model, error handler is positional and must match
      // PromotionPresenterFactory.create.
      this.promotionPresenterProvider = DoubleCheck.provider(PromotionPresenterFactory.create(viewProvider, userModelProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(PromotionActivity promotionActivity) {

      injectActivity(promotionActivity);
    }




    /**
     * If appComponent.c() returns null, checkNotNullFromComponent throws NullPointerException, but
     * the presenter has already been injected by then.
     */
    private PromotionActivity injectActivity(PromotionActivity instance) {


      PresenterInjector.injectPresenter(instance,promotionPresenterProvider.get());

      PromotionMembersInjector.injectNavigator(instance,Preconditions.checkNotNullFromComponent(appComponent.c()));
      return instance;
    }





    /**
     * Uncached adapter: every get() reads appComponent.d() and rejects null with
     * NullPointerException.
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

    /**
     * Uncached adapter over appComponent.a(); a null result throws NullPointerException at the
     * get() that reads it.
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
