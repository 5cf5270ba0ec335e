/*
 * Assembles the objects a PaymentResultActivity needs and injects its PaymentResultPresenter. A
 * Builder takes an OrderModule through setPaymentResultModule and an AppComponent, and build
 * returns a PaymentResultComponent backed by PaymentResultComponentImpl. Its initialize method
 * creates the ElectronicSignView from the module, an RxErrorHandler and a ServiceLocator from the
 * AppComponent, and an OrderModel from OrderModelFromGatewayFactory fed by that locator. The
 * presenter takes the view, handler and model, and DoubleCheck caching gives every inject on one
 * component the same presenter.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.PaymentResultPresenter;
import com.ixririo.shop.mvp.presenter.PaymentResultPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.order.PaymentResultActivity;

import app.contract.ElectronicSignView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import com.ixririo.shop.app.base.PresenterInjector;
import app.di2.ServiceLocator;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.ElectronicSignViewFactory;
import app.di.OrderModelFromGatewayFactory;
import app.di.OrderModule;

public final class PaymentResultActivityComponent {
  private PaymentResultActivityComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderModule paymentResultModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when the OrderModule or the AppComponent is absent, the module
     * being checked first.
     */
    public PaymentResultComponent build() {
      Preconditions.checkBuilderRequirement(paymentResultModule, OrderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PaymentResultComponentImpl(paymentResultModule, appComponent);
    }

    /**
     * Null is refused with NullPointerException; calling again replaces the stored module.
     */
    public Builder setPaymentResultModule(OrderModule paymentResultModule) {
      this.paymentResultModule = Preconditions.checkNotNull(paymentResultModule);
      return this;
    }
  }

  private static final class PaymentResultComponentImpl implements PaymentResultComponent {
    private final PaymentResultComponentImpl paymentResultComponentImpl = this;

    private Provider<ElectronicSignView> electronicSignViewProvider;

    private Provider<ServiceLocator> appManagerProvider;

    private Provider<OrderModel> orderModelProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<PaymentResultPresenter> paymentResultPresenterProvider;

    private PaymentResultComponentImpl(OrderModule paymentResultModuleParam,
        com.jess.arms.di.component.AppComponent appComponentParam) {

      initialize(paymentResultModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderModule paymentResultModuleParam,
        final com.jess.arms.di.component.AppComponent appComponentParam) {

      // Cached and dependent only on the module, so it can be created before anything drawn from
      // the AppComponent.
      this.electronicSignViewProvider = DoubleCheck.provider(ElectronicSignViewFactory.create(paymentResultModuleParam));

      // Neither this provider nor the next depends on the other, so their relative order is free;
      // both ask the AppComponent on every get().
      this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

      this.appManagerProvider = new AppManagerProvider(appComponentParam);

      // Must follow the ServiceLocator provider, since the factory receives this field's current
      // value and would otherwise get null.
      this.orderModelProvider = DoubleCheck.provider(OrderModelFromGatewayFactory.create(paymentResultModuleParam,
          appManagerProvider));

      // Needs all three providers assigned above; the presenter itself is built only at the first
      // get() and then reused.
      this.paymentResultPresenterProvider = DoubleCheck
          .provider(PaymentResultPresenterFactory.create(electronicSignViewProvider, errorHandlerProvider, orderModelProvider));
    }

    private PaymentResultActivity injectPaymentResultActivity(PaymentResultActivity instance) {
      // The first call here triggers construction of the view, the model and the presenter; later
      // calls on this component reuse them.
      PresenterInjector.injectPresenter(instance, paymentResultPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PaymentResultActivity activity) {
      injectPaymentResultActivity(activity);
    }

    /**
     * A null result from the AppComponent throws NullPointerException that names the component,
     * not the caller, as its source.
     */
    private static final class ErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      ErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }

    /**
     * Unwrapped, so each get() reaches the AppComponent again instead of reusing an earlier
     * ServiceLocator.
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
