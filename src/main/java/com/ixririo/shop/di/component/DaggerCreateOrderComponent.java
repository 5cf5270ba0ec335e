/*
 * Wires a CreateOrderPresenter into a CreateOrderActivity. Callers get a Builder, give it an
 * OrderRepositoryModule and an AppComponent, and build a component whose initialize step chains
 * providers. The module supplies the order view and, with a locator read from the AppComponent,
 * the order model. Those two, plus an error handler read from the AppComponent, feed the presenter
 * factory. DoubleCheck wrappers cache the view, model and presenter per component, so every inject
 * call on one component hands over the same presenter, while a second built component keeps its
 * own set.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;

import app.contract.OrderConfirmView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.OrderConfirmViewFactory;
import app.di.OrderModelFactory;
import app.di.OrderRepositoryModule;
import app.di2.ServiceLocator;

public final class DaggerCreateOrderComponent {
  private DaggerCreateOrderComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private OrderRepositoryModule orderRepositoryModule;

    private Builder() {}

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so when neither was set the IllegalStateException
     * names OrderRepositoryModule; the two setters may be called in either order.
     */
    public CreateOrderActivityComponent build() {
      Preconditions.checkBuilderRequirement(orderRepositoryModule, OrderRepositoryModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CreateOrderComponentImpl(orderRepositoryModule, appComponent);
    }

    /**
     * A null argument fails here at once with NullPointerException rather than later in build.
     */
    public Builder orderModule(OrderRepositoryModule orderRepositoryModule) {
      this.orderRepositoryModule = Preconditions.checkNotNull(orderRepositoryModule);
      return this;
    }
  }

  private static final class CreateOrderComponentImpl implements CreateOrderActivityComponent {
    private final CreateOrderComponentImpl componentImpl = this;

    private Provider<ServiceLocator> appService;

    /**
     * Wrapped in DoubleCheck: the first get builds the presenter, and later gets on this component
     * return that same object.
     */
    private Provider<CreateOrderPresenter> createOrderPresenter;

    /**
     * Not wrapped in DoubleCheck, so every get asks the AppComponent again.
     */
    private Provider<RxErrorHandler> rxErrorHandler;

    private Provider<OrderModel> orderModel;

    private Provider<OrderConfirmView> orderView;

    private CreateOrderComponentImpl(
        OrderRepositoryModule orderRepositoryModule, AppComponent appComponentParam) {

      initialize(orderRepositoryModule, appComponentParam);
    }

    /**
     * Each provider field is read at the moment it is passed to a factory, so it must be assigned
     * first: appService before orderModel, and orderView, rxErrorHandler and orderModel before the
     * presenter. Moving the presenter line up would hand its factory a null provider.
     */
    private void initialize(
        final OrderRepositoryModule orderRepositoryModule, final AppComponent appComponentParam) {

      this.orderView = DoubleCheck.provider(OrderConfirmViewFactory.create(orderRepositoryModule));
      this.rxErrorHandler =
          new RxErrorHandlerProvider(appComponentParam);
      this.appService = new AppServiceProvider(appComponentParam);
      this.orderModel = DoubleCheck.provider(OrderModelFactory.create(orderRepositoryModule, appService));
      this.createOrderPresenter =
          DoubleCheck.provider(
              CreateOrderPresenterFactory.create(
                  orderView, rxErrorHandler, orderModel));
    }

    @Override
    public void inject(CreateOrderActivity activity) {

      injectCreateOrderActivity(activity);
    }

    /**
     * Pulls the presenter through its cached provider and passes it to PresenterInjector, so
     * injecting twice on this component installs one presenter both times.
     */
    private CreateOrderActivity injectCreateOrderActivity(CreateOrderActivity instance) {
      PresenterInjector.injectPresenter(instance, createOrderPresenter.get());
      return instance;
    }

    private static final class AppServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // No caching here; each call asks the AppComponent again and throws NullPointerException
        // if appComponent.d() yields null, so null never reaches the order model.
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
        // Like AppServiceProvider.get: uncached and null-checked on every call.
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
