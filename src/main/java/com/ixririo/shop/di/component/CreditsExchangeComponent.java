/*
 * Wires a CreditsExchangeActivity with its presenter. The Builder takes a RewardsModule and an
 * AppComponent, and build() returns a CreditsExchangeComponentImpl. Its initialize() chains
 * providers: the rewards view from the module, the error handler and ServiceLocator from
 * appComponent, and an order model built from the module and the ServiceLocator. The view, error
 * handler and order model feed the memoized presenter that inject() hands to the activity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.CreditsExchangePresenter;
import com.ixririo.shop.mvp.presenter.CreditsExchangePresenterFactory;
import com.ixririo.shop.mvp.ui.activity.set.CreditsExchangeActivity;
import app.contract.RewardsView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.RewardsModule;
import app.di.OrderModelFactory2;
import app.di.RewardsViewFactory;
import app.di2.ServiceLocator;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditsExchangeComponent {
  private CreditsExchangeComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RewardsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(RewardsModule module) {
      // Rejects null at once with a NullPointerException; calling again replaces the earlier
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CreditsExchangeActivityComponent build() {
      // Fails with IllegalStateException naming the class when module or appComponent was never
      // set.
      Preconditions.checkBuilderRequirement(module, RewardsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CreditsExchangeComponentImpl(module, appComponent);
    }
  }

  private static final class CreditsExchangeComponentImpl implements CreditsExchangeActivityComponent {
    private final CreditsExchangeComponentImpl creditsExchangeComponentImpl = this;

    private Provider<RewardsView> rewardsViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ServiceLocator> modelProvider;

    private Provider<OrderModel> orderModelProvider;

    private Provider<CreditsExchangePresenter> creditsExchangePresenterProvider;

    private CreditsExchangeComponentImpl(RewardsModule module, AppComponent appComponent) {

      initialize(module, appComponent);

    }

    /**
     * modelProvider must be assigned before OrderModelFactory2.create receives it, and all three
     * inputs before the presenter factory, or the factories would capture null.
     */
    private void initialize(final RewardsModule module, final AppComponent appComponent) {

      this.rewardsViewProvider = DoubleCheck.provider(RewardsViewFactory.create(module));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      this.modelProvider = new AppModelProvider(appComponent);
      this.orderModelProvider = DoubleCheck.provider(OrderModelFactory2.create(module, modelProvider));
      // Arguments go as view, error handler, model; DoubleCheck makes the first get() build the
      // presenter, and later calls on this component reuse it.
      this.creditsExchangePresenterProvider = DoubleCheck.provider(CreditsExchangePresenterFactory.create(rewardsViewProvider, rxErrorHandlerProvider, orderModelProvider));

    }

    @Override
    public void inject(CreditsExchangeActivity contract) {

      injectCreditsExchangeActivity(contract);

    }

    /**
     * Only the presenter is injected; its provider is memoized, so repeated injections through
     * this component reuse one presenter.
     */
    private CreditsExchangeActivity injectCreditsExchangeActivity(CreditsExchangeActivity
        instance) {
      PresenterInjector.injectPresenter(instance, creditsExchangePresenterProvider.get());
      return instance;

    }

    /**
     * Uncached: every get() calls appComponent.a() and throws NullPointerException via
     * checkNotNullFromComponent if it yields null.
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

    /**
     * Reads appComponent.d() afresh on each get(), with the same null check.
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

  }
}
