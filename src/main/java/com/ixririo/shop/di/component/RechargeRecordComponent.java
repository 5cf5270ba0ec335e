/*
 * Graph that supplies a RechargeRecordActivity with its RechargeRecordPresenter. The builder
 * requires an OrderCacheModule and an AppComponent. The built RechargeRecordActivityComponent
 * creates its providers once, memoizing the view, order model and presenter with DoubleCheck. The
 * RxErrorHandler and ServiceLocator are read from the AppComponent on each request.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.RechargeRecordPresenter;
import com.ixririo.shop.mvp.presenter.RechargeRecordPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.set.RechargeRecordActivity;

import com.ixririo.shop.app.base.PresenterInjector;
import app.contract.RechargeRecordView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.ServiceLocator;
import app.di.OrderCacheModule;
import app.di.OrderModelFactory4;
import app.di.ServiceFactory2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeRecordComponent {
  private RechargeRecordComponent() {
  }

  public static RechargeRecordComponent.RechargeRecordComponentBuilder builder() {
    return new RechargeRecordComponent.RechargeRecordComponentBuilder();
  }

  public static final class RechargeRecordComponentBuilder {
    private OrderCacheModule module;

    private AppComponent appComponent;

    private RechargeRecordComponentBuilder() {
    }

    public RechargeRecordComponent.RechargeRecordComponentBuilder setModule(OrderCacheModule module) {
      // checkNotNull refuses null at once, before build is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public RechargeRecordComponent.RechargeRecordComponentBuilder setAppComponent(
        AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both requirements are checked here, so a forgotten setter surfaces as IllegalStateException
     * at build time, not during injection.
     */
    public RechargeRecordActivityComponent build() {
      Preconditions.checkBuilderRequirement(module, OrderCacheModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RechargeRecordComponent.RechargeRecordComponentImpl(module, appComponent);
    }
  }

  private static final class RechargeRecordComponentImpl implements RechargeRecordActivityComponent {
    private final RechargeRecordComponent.RechargeRecordComponentImpl self = this;

    private Provider<ServiceLocator> serviceLocatorProvider;

    private Provider<OrderModel> orderModelProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<RechargeRecordView> rechargeRecordViewProvider;

    private Provider<RechargeRecordPresenter> rechargeRecordPresenter;

    private RechargeRecordComponentImpl(OrderCacheModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    /**
     * Here the view provider comes first, but the same rule applies.
     * RechargeRecordPresenterFactory.create receives the view, error-handler and order-model
     * providers in that argument order, so all three fields must be assigned before it runs.
     * Passing them in a different order would mismatch the factory's parameters.
     */
    private void initialize(final OrderCacheModule module, final AppComponent appComponent) {
      this.rechargeRecordViewProvider = dagger.internal.DoubleCheck.provider(ServiceFactory2.create(module));
      this.errorHandlerProvider = new RechargeRecordComponent.RechargeRecordComponentImpl.RxErrorHandlerProvider(appComponent);
      // The order model is built from the module and a ServiceProvider that is also kept in
      // serviceLocatorProvider.
      this.orderModelProvider = dagger.internal.DoubleCheck.provider(OrderModelFactory4.create(module, serviceLocatorProvider = new RechargeRecordComponent.RechargeRecordComponentImpl.ServiceProvider(appComponent)));
      this.rechargeRecordPresenter = dagger.internal.DoubleCheck.provider(RechargeRecordPresenterFactory.create(rechargeRecordViewProvider, errorHandlerProvider, orderModelProvider));
    }

    /**
     * The first injection creates the presenter; later injections through this component reuse
     * that instance.
     */
    private RechargeRecordActivity injectActivity(RechargeRecordActivity instance) {
      PresenterInjector.injectPresenter(instance, rechargeRecordPresenter.get());
      return instance;
    }

    @Override
    public void inject(RechargeRecordActivity activity) {
      injectActivity(activity);
    }

    private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      RxErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxErrorHandler get() {
        // Fetched anew on each get(); a null from the AppComponent raises NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }

    private static final class ServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Read from the AppComponent on every get() and never cached here; a null result raises
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.d());
      }
    }
  }
}
