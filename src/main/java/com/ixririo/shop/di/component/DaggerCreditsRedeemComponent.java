/*
 * Builds the graph behind CreditsRedeemActivity from an OrderModuleC and an AppComponent, then
 * injects only a presenter. initialize derives a RewardsTermsView and an OrderModel from the
 * module, with the model also drawing on a locator read from appComponent.d(). It feeds both, with
 * an error handler from appComponent.a(), into CreditsRedeemPresenterFactory. The view, model and
 * presenter providers are memoized per component, while the two AppComponent adapters are re-read
 * on each get().
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.CreditsRedeemPresenter;
import com.ixririo.shop.mvp.presenter.CreditsRedeemPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.set.CreditsRedeemActivity;

import app.contract.RewardsTermsView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.OrderModelFactoryC;
import app.di.OrderModuleC;
import app.di.OrderSourceFactoryB;
import app.di2.ServiceLocator;

public final class DaggerCreditsRedeemComponent {
  private DaggerCreditsRedeemComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderModuleC creditsRedeemModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming OrderModuleC if setCreditsRedeemModule was never called,
     * or naming AppComponent if only that one is missing.
     */
    public CreditsRedeemActivityComponent build() {
        Preconditions.checkBuilderRequirement(creditsRedeemModule, OrderModuleC.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CreditsRedeemComponentImpl(creditsRedeemModule, appComponent);
    }

    /**
     * Declared after build() but must still be called before it; passing null throws
     * NullPointerException immediately.
     */
    public Builder setCreditsRedeemModule(OrderModuleC creditsRedeemModule) {
      this.creditsRedeemModule = Preconditions.checkNotNull(creditsRedeemModule);
      return this;
    }
  }

  private static final class CreditsRedeemComponentImpl implements CreditsRedeemActivityComponent {
    private final CreditsRedeemComponentImpl component = this;

    private Provider<RewardsTermsView> viewProvider;

    private Provider<OrderModel> orderModelProvider;

    private Provider<ServiceLocator> repositoryManagerProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<CreditsRedeemPresenter> creditsRedeemPresenterProvider;

    /**
     * Unlike the components that inject a navigator, this one keeps no AppComponent field; it is
     * only captured by the two adapter providers created in initialize.
     */
    private CreditsRedeemComponentImpl(OrderModuleC creditsRedeemModule, AppComponent appComponent) {


      initialize(creditsRedeemModule, appComponent);

    }

    /**
     * Creating the error handler provider before the locator provider does not change the result;
     * what matters is that the locator comes before the order model factory and all three inputs
     * come before the presenter factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OrderModuleC creditsRedeemModule, final AppComponent appComponent) {

      this.viewProvider = DoubleCheck.provider(OrderSourceFactoryB.create(creditsRedeemModule));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
      this.orderModelProvider = DoubleCheck.provider(OrderModelFactoryC.create(creditsRedeemModule, repositoryManagerProvider));
      // Arguments are positional, here view, error handler, model, so they must follow the order
      // of CreditsRedeemPresenterFactory.create's parameters.
      this.creditsRedeemPresenterProvider = DoubleCheck.provider(CreditsRedeemPresenterFactory.create(viewProvider, rxErrorHandlerProvider, orderModelProvider));

    }

    @Override
    public void inject(CreditsRedeemActivity creditsRedeemActivity) {

      injectActivity(creditsRedeemActivity);
    }




    /**
     * Only the presenter is injected; inject discards the returned instance.
     */
    private CreditsRedeemActivity injectActivity(CreditsRedeemActivity instance) {


      PresenterInjector.injectPresenter(instance,creditsRedeemPresenterProvider.get());

      return instance;
    }





    /**
     * Each get() re-reads appComponent.a() and throws NullPointerException if it is null.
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


  }
}
