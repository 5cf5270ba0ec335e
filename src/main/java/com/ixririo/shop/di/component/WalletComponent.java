/*
 * Wires a WalletActivity with a WalletPresenter. The other components here pass all of a
 * presenter's inputs to its factory; this presenter is created from only the wallet list view. The
 * error handler from appComponent.a() and the memoized order model are pushed into it afterwards.
 * No provider holds the presenter, so each inject call runs WalletPresenterFactory.newInstance and
 * member injection again, while the view and order model stay shared within one component.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.WalletPresenter;
import com.ixririo.shop.mvp.presenter.WalletPresenterFactory;
import com.ixririo.shop.mvp.presenter.WalletPresenterMembersInjector;
import com.ixririo.shop.mvp.ui.activity.order.WalletActivity;
import app.contract.WalletListView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.OrderModelFactoryB;
import app.di.OrderModuleB;
import app.di.OrderSourceFactory;
import app.di2.ServiceLocator;

public final class WalletComponent {
  private WalletComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderModuleB module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(OrderModuleB module) {
      // Rejects null at once with NullPointerException; a later call replaces the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WalletComponent2 build() {
      // Throws IllegalStateException naming the class if module or appComponent is missing.
      Preconditions.checkBuilderRequirement(module, OrderModuleB.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WalletComponentImpl(module, appComponent);
    }
  }

  private static final class WalletComponentImpl implements WalletComponent2 {
    private final AppComponent appComponent;

    private final WalletComponentImpl walletComponentImpl = this;

    private Provider<WalletListView> walletListViewProvider;

    private Provider<ServiceLocator> modelProvider;

    private Provider<OrderModel> orderModelProvider;

    private WalletComponentImpl(OrderModuleB module, AppComponent appComponent) {

      // Kept because injectWalletPresenter reads appComponent.a() on every injection, after
      // initialize() has returned.
      this.appComponent = appComponent;
      initialize(module, appComponent);

    }

    /**
     * modelProvider must be assigned before OrderModelFactoryB.create captures it; the view
     * provider has no dependencies.
     */
    private void initialize(final OrderModuleB module, final AppComponent appComponent) {

      this.walletListViewProvider = DoubleCheck.provider(OrderSourceFactory.create(module));
      this.modelProvider = new ServiceLocatorProvider(appComponent);
      this.orderModelProvider = DoubleCheck.provider(OrderModelFactoryB.create(module, modelProvider));

    }

    @Override
    public void inject(WalletActivity contract) {

      injectWalletActivity(contract);

    }

    private WalletActivity injectWalletActivity(WalletActivity instance) {
      // walletPresenter() is not memoized, so injecting twice through one component runs the
      // factory and member injection twice, though both presenters get the same view and order
      // model.
      PresenterInjector.injectPresenter(instance, walletPresenter());
      return instance;

    }

    /**
     * Fills fields after construction: first the error handler, null-checked by
     * checkNotNullFromComponent, then the order model from its memoized provider.
     */
    private WalletPresenter injectWalletPresenter(WalletPresenter instance) {
      WalletPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.a()));
      WalletPresenterMembersInjector.injectOrderModel(instance, orderModelProvider.get());
      return instance;
    }

    private WalletPresenter walletPresenter() {
      return injectWalletPresenter(WalletPresenterFactory.newInstance(walletListViewProvider.get()));
    }

    /**
     * Each get() calls appComponent.d() again, throwing NullPointerException if it returns null.
     */
    private static final class ServiceLocatorProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      ServiceLocatorProvider(AppComponent appComponent) {

        this.appComponent = appComponent;

      }

      @Override
      public ServiceLocator get() {

        return Preconditions.checkNotNullFromComponent(appComponent.d());

      }

    }

  }
}
