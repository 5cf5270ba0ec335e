/*
 * Gives a PointsActivity its PointsPresenter. The Builder needs an OrderSourceModule and an
 * AppComponent. initialize makes the points view from the module and the order model from the
 * module plus a locator read from the AppComponent. It then passes view, error handler and model
 * to the presenter factory. View, model and presenter are behind DoubleCheck, so one component
 * makes each once and every inject on it reuses the same presenter.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.PointsPresenter;
import com.ixririo.shop.mvp.presenter.PointsPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.set.PointsActivity;

import app.contract.PointsView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.OrderModelFromOrderSourceFactory;
import app.di.OrderSourceModule;
import app.di.PointsViewFactory;
import app.di2.ServiceLocator;

public final class DaggerPointsComponent {
  private DaggerPointsComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private OrderSourceModule orderSourceModule;

    private Builder() {}

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * IllegalStateException is raised for a missing module first, then for a missing AppComponent;
     * with neither set, the message names OrderSourceModule.
     */
    public PointsComponent build() {
      Preconditions.checkBuilderRequirement(orderSourceModule, OrderSourceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PointsComponentImpl(orderSourceModule, appComponent);
    }

    /**
     * Null fails fast here with NullPointerException.
     */
    public Builder orderSourceModule(OrderSourceModule orderSourceModule) {
      this.orderSourceModule = Preconditions.checkNotNull(orderSourceModule);
      return this;
    }
  }

  private static final class PointsComponentImpl implements PointsComponent {
    private final PointsComponentImpl componentImpl = this;

    private Provider<ServiceLocator> appService;

    private Provider<PointsView> pointsView;

    private Provider<RxErrorHandler> rxErrorHandler;

    /**
     * Cached per component, so the presenter and any other user on this component share one model.
     */
    private Provider<OrderModel> orderModel;

    /**
     * The first get builds the presenter from the three providers; later gets return that same
     * instance.
     */
    private Provider<PointsPresenter> pointsPresenter;

    private PointsComponentImpl(
        OrderSourceModule orderSourceModule, AppComponent appComponentParam) {

      initialize(orderSourceModule, appComponentParam);
    }

    /**
     * Assignment order matters because each factory receives the current field values: appService
     * must precede orderModel, and pointsView, orderModel and rxErrorHandler must precede the
     * presenter, or a factory would capture null.
     */
    private void initialize(
        final OrderSourceModule orderSourceModule, final AppComponent appComponentParam) {

      this.pointsView = DoubleCheck.provider(PointsViewFactory.create(orderSourceModule));
      this.appService = new AppServiceProvider(appComponentParam);
      this.orderModel = DoubleCheck.provider(OrderModelFromOrderSourceFactory.create(orderSourceModule, appService));
      this.rxErrorHandler =
          new RxErrorHandlerProvider(appComponentParam);
      this.pointsPresenter =
          DoubleCheck.provider(
              PointsPresenterFactory.create(
                  pointsView, rxErrorHandler, orderModel));
    }

    @Override
    public void inject(PointsActivity activity) {

      injectPointsActivity(activity);
    }

    /**
     * Takes the presenter through its cached provider and gives it to PresenterInjector; repeat
     * calls on this component reuse it.
     */
    private PointsActivity injectPointsActivity(PointsActivity instance) {
      PresenterInjector.injectPresenter(instance, pointsPresenter.get());
      return instance;
    }

    private static final class AppServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Each call goes back to the AppComponent, with a NullPointerException if appComponent.d()
        // returns null.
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
        // Uncached and null-checked on each call, calling appComponent.a() every time.
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
