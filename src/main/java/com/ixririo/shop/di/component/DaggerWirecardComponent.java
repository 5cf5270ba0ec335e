/*
 * Injects WirecardActivity with a presenter that, unlike in the other graphs here, is built anew
 * on each inject. initialize memoizes a RecordView provider from an OrderModuleE, and an
 * OrderModel provider from the module plus a locator adapter over appComponent.d().
 * createPresenter builds the presenter from the view via WirecardPresenterFactory.newInstance.
 * injectPresenter then supplies appComponent.a() and the order model through
 * WirecardPresenterMembersInjector.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.WirecardPresenter;
import com.ixririo.shop.mvp.presenter.WirecardPresenterFactory;
import com.ixririo.shop.mvp.presenter.WirecardPresenterMembersInjector;
import com.ixririo.shop.mvp.ui.activity.order.WirecardActivity;

import app.contract.RecordView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import app.di.OrderModelFactoryE;
import app.di.OrderModuleE;
import app.di.OrderSourceFactoryD;
import app.di2.ServiceLocator;

public final class DaggerWirecardComponent {
  private DaggerWirecardComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderModuleE wirecardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks OrderModuleE before AppComponent and throws IllegalStateException naming whichever is
     * unset first.
     */
    public WirecardComponent build() {
        Preconditions.checkBuilderRequirement(wirecardModule, OrderModuleE.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WirecardComponentImpl(wirecardModule, appComponent);
    }

    public Builder setWirecardModule(OrderModuleE wirecardModule) {
      this.wirecardModule = Preconditions.checkNotNull(wirecardModule);
      return this;
    }
  }

  private static final class WirecardComponentImpl implements WirecardComponent {
    private final WirecardComponentImpl component = this;

    /**
     * Kept because each injection reads appComponent.a() directly instead of through an error
     * handler provider.
     */
    private final AppComponent appComponent;

    private Provider<RecordView> viewProvider;

    private Provider<OrderModel> orderModelProvider;

    private Provider<ServiceLocator> repositoryManagerProvider;

    private WirecardComponentImpl(OrderModuleE wirecardModule, AppComponent appComponent) {

      this.appComponent = appComponent;
      initialize(wirecardModule, appComponent);

    }

    /**
     * Only three providers exist here; the locator still has to be assigned before
     * OrderModelFactoryE captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OrderModuleE wirecardModule, final AppComponent appComponent) {

      this.viewProvider = DoubleCheck.provider(OrderSourceFactoryD.create(wirecardModule));
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
      this.orderModelProvider = DoubleCheck.provider(OrderModelFactoryE.create(wirecardModule, repositoryManagerProvider));

    }

    @Override
    public void inject(WirecardActivity wirecardActivity) {

      injectActivity(wirecardActivity);
    }


    /**
     * Two activities injected through one component get distinct presenters that share the
     * memoized view and order model.
     */
    private WirecardActivity injectActivity(WirecardActivity instance) {

      PresenterInjector.injectPresenter(instance,createPresenter());
      return instance;
    }



    /**
     * Runs after newInstance returns, so the error handler and order model reach the presenter
     * only after it exists; a null from appComponent.a() throws NullPointerException.
     */
    private WirecardPresenter injectPresenter(WirecardPresenter instance) {
      WirecardPresenterMembersInjector.injectErrorHandler(instance,Preconditions.checkNotNullFromComponent(appComponent.a()));
      WirecardPresenterMembersInjector.injectOrderModel(instance,orderModelProvider.get());

      return instance;
    }
    /**
     * Calls viewProvider.get() on each injection, which returns the same memoized view every time.
     */
    private WirecardPresenter createPresenter() {
      return injectPresenter(WirecardPresenterFactory.newInstance(viewProvider.get()));
    }



    /**
     * Uncached adapter: each get() reads appComponent.d() and throws NullPointerException on null.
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
