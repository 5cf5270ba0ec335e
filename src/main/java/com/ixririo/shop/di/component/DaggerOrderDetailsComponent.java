/*
 * Creates the injection graph for OrderDetailsActivity from an OrderModuleD and an AppComponent.
 * The module yields an OutletDetailView provider and, together with a locator read from
 * appComponent.d(), an OrderModel provider. Both are combined with an error handler from
 * appComponent.a() in OrderDetailsPresenterFactory. inject hands the activity the resulting
 * presenter, which is created once per component.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.OrderDetailsPresenter;
import com.ixririo.shop.mvp.presenter.OrderDetailsPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.order.OrderDetailsActivity;

import app.contract.OutletDetailView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.OrderModelFactoryD;
import app.di.OrderModuleD;
import app.di.OrderSourceFactoryC;
import app.di2.ServiceLocator;

public final class DaggerOrderDetailsComponent {
  private DaggerOrderDetailsComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderModuleD orderDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().setOrderDetailsModule(m).build() with no AppComponent passes the first
     * check and throws IllegalStateException naming AppComponent.
     */
    public OrderDetailsComponent build() {
        Preconditions.checkBuilderRequirement(orderDetailsModule, OrderModuleD.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderDetailsComponentImpl(orderDetailsModule, appComponent);
    }

    /**
     * Null throws NullPointerException here, so build() can only see an unset module, never a null
     * one passed in.
     */
    public Builder setOrderDetailsModule(OrderModuleD orderDetailsModule) {
      this.orderDetailsModule = Preconditions.checkNotNull(orderDetailsModule);
      return this;
    }
  }

  private static final class OrderDetailsComponentImpl implements OrderDetailsComponent {
    private final OrderDetailsComponentImpl component = this;

    private Provider<OutletDetailView> viewProvider;

    private Provider<OrderModel> orderModelProvider;

    private Provider<ServiceLocator> repositoryManagerProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

    /**
     * The AppComponent is not stored; after initialize it is reachable only through the two
     * adapter providers.
     */
    private OrderDetailsComponentImpl(OrderModuleD orderDetailsModule, AppComponent appComponent) {


      initialize(orderDetailsModule, appComponent);

    }

    /**
     * Assignment order encodes dependencies: the locator provider comes before the order model
     * factory, and the view, error handler and model providers come before the presenter factory
     * that captures them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OrderModuleD orderDetailsModule, final AppComponent appComponent) {

      this.viewProvider = DoubleCheck.provider(OrderSourceFactoryC.create(orderDetailsModule));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
      this.orderModelProvider = DoubleCheck.provider(OrderModelFactoryD.create(orderDetailsModule, repositoryManagerProvider));
      // Memoized, so the first inject constructs the presenter and later injects through this
      // component reuse it.
      this.orderDetailsPresenterProvider = DoubleCheck.provider(OrderDetailsPresenterFactory.create(viewProvider, rxErrorHandlerProvider, orderModelProvider));

    }

    @Override
    public void inject(OrderDetailsActivity orderDetailsActivity) {

      injectActivity(orderDetailsActivity);
    }




    /**
     * Presenter injection is the only step; no navigator or other AppComponent value is set on
     * this activity.
     */
    private OrderDetailsActivity injectActivity(OrderDetailsActivity instance) {


      PresenterInjector.injectPresenter(instance,orderDetailsPresenterProvider.get());

      return instance;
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

    /**
     * Not memoized: the model factory receives this adapter, and each get() re-reads
     * appComponent.d(), failing with NullPointerException on null.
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


  }
}
