/*
 * Assembles the objects a PayActivity needs and hands it a PayPresenter. A Builder takes an
 * OrderModelModule through setOrderModule and an AppComponent, and build returns a
 * PayActivityComponent backed by PayComponentImpl. Only the DeliveryView and OrderModel are
 * cached; the presenter is created anew on every inject, constructed with the cached view, then
 * given its error handler and OrderModel through field injection. The AppComponent reference is
 * kept on the component itself because that field injection reads from it directly rather than
 * through a provider.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.PayPresenter;
import com.ixririo.shop.mvp.presenter.PayPresenterFactory;
import com.ixririo.shop.mvp.presenter.PayPresenterInjector;
import com.ixririo.shop.mvp.ui.activity.order.PayActivity;

import app.contract.DeliveryView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import com.ixririo.shop.app.base.PresenterInjector;
import app.di2.ServiceLocator;
import app.di.OrderModelModule;
import app.di.OrderModelModuleFactory;
import app.di.OrderModuleFactory;

public final class PayComponent {
  private PayComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderModelModule orderModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if a setter was skipped, checking the OrderModelModule before
     * the AppComponent.
     */
    public PayActivityComponent build() {
      Preconditions.checkBuilderRequirement(orderModelModule, OrderModelModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PayComponentImpl(orderModelModule, appComponent);
    }

    /**
     * Rejects null with NullPointerException; calling it again replaces the stored module.
     */
    public Builder setOrderModule(OrderModelModule orderModelModule) {
      this.orderModelModule = Preconditions.checkNotNull(orderModelModule);
      return this;
    }
  }

  private static final class PayComponentImpl implements PayActivityComponent {
    private final PayComponentImpl payComponentImpl = this;

    private Provider<DeliveryView> deliveryViewProvider;

    private Provider<ServiceLocator> appManagerProvider;

    private Provider<OrderModel> orderModelProvider;

    /**
     * Read during each presenter's field injection, long after construction, so it is stored
     * before initialize runs.
     */
    private final AppComponent appComponent;

    private PayComponentImpl(OrderModelModule orderModelModuleParam,
        com.jess.arms.di.component.AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(orderModelModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderModelModule orderModelModuleParam,
        final com.jess.arms.di.component.AppComponent appComponentParam) {

      // Depends only on the module, so it can come first; DoubleCheck makes every presenter from
      // this component share one view.
      this.deliveryViewProvider = DoubleCheck.provider(OrderModuleFactory.create(orderModelModuleParam));

      // Must exist before the OrderModel factory below, which receives this field's current value.
      this.appManagerProvider = new AppManagerProvider(appComponentParam);

      this.orderModelProvider = DoubleCheck.provider(
              OrderModelModuleFactory.create(orderModelModuleParam, appManagerProvider));

    }

    private PayPresenter injectPayPresenter(PayPresenter instance) {
      // Fetched from the AppComponent at each injection and null-checked, so a null there throws
      // NullPointerException before the OrderModel is set.
      PayPresenterInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.a()));
      PayPresenterInjector.injectOrderModel(instance, orderModelProvider.get());
      return instance;
    }

    // A new presenter per injection, with its fields injected after construction.
    private PayPresenter payPresenter() {
      // Uses the cached view, so two PayActivity injections yield two presenters over one
      // DeliveryView and one OrderModel.
      return injectPayPresenter(PayPresenterFactory.newInstance(deliveryViewProvider.get()));
    }

    private PayActivity injectPayActivity(PayActivity instance) {
      // The component keeps no reference to the presenter it passes here.
      PresenterInjector.injectPresenter(instance, payPresenter());
      return instance;
    }

    @Override
    public void inject(PayActivity activity) {
      injectPayActivity(activity);
    }

    /**
     * Queries the AppComponent on every get(); a null result throws NullPointerException.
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
  }
}
