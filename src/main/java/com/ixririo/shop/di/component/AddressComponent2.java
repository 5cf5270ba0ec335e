/*
 * Wires an AddressActivity with its presenter and outlet adapter. The Builder collects an
 * AddressModule and an AppComponent, and build() passes both to AddressComponentImpl. Its
 * initialize() chains providers: the ServiceLocator from appComponent feeds the address model, and
 * that model, the cart view and the error handler feed the presenter. inject() then fetches the
 * presenter and adapter and hands them to the activity's injector helpers.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.AddressPresenter;
import com.ixririo.shop.mvp.presenter.AddressPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.map.AddressActivity;
import com.ixririo.shop.mvp.ui.activity.map.AddressActivityMembersInjector;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter;
import app.contract.CartView;
import app.contract.ShopModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.AdapterFactory;
import app.di.AddressModelFactory;
import app.di.AddressModule;
import app.di.CartViewFactory;
import app.di2.ServiceLocator;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressComponent2 {
  private AddressComponent2() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AddressModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(AddressModule module) {
      // checkNotNull throws a NullPointerException, so a null module fails here rather than in
      // build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddressComponent build() {
      // Throws IllegalStateException naming the class if its setter was never called; each build()
      // makes a new implementation with its own cached objects.
      Preconditions.checkBuilderRequirement(module, AddressModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddressComponentImpl(module, appComponent);
    }
  }

  private static final class AddressComponentImpl implements AddressComponent {
    private final AddressComponentImpl addressComponentImpl = this;

    private Provider<ServiceLocator> modelProvider;

    private Provider<ShopModel> addressModelProvider;

    private Provider<CartView> cartViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<AddressPresenter> addressPresenterProvider;

    private Provider<OutletAdapter> adapterProvider;

    private AddressComponentImpl(AddressModule module, AppComponent appComponent) {

      initialize(module, appComponent);

    }

    /**
     * Each provider is assigned before it is passed to a factory, or that factory would capture
     * null; modelProvider comes first because AddressModelFactory reads it.
     */
    private void initialize(final AddressModule module, final AppComponent appComponent) {

      this.modelProvider = new AppModelProvider(appComponent);
      // DoubleCheck builds the value on the first get() and returns that same object on every
      // later get() of this component.
      this.addressModelProvider = DoubleCheck.provider(AddressModelFactory.create(module, modelProvider));
      this.cartViewProvider = DoubleCheck.provider(CartViewFactory.create(module));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      // Memoized too, so two AddressActivity instances injected through one component receive the
      // same AddressPresenter.
      this.addressPresenterProvider = DoubleCheck.provider(AddressPresenterFactory.create(addressModelProvider, cartViewProvider, rxErrorHandlerProvider));
      this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));

    }

    @Override
    public void inject(AddressActivity contract) {

      injectAddressActivity(contract);

    }

    private AddressActivity injectAddressActivity(AddressActivity instance) {
      PresenterInjector.injectPresenter(instance, addressPresenterProvider.get());
      AddressActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;

    }

    /**
     * Not cached: each get() calls appComponent.d() again, and checkNotNullFromComponent throws
     * NullPointerException if that returns null.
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

    /**
     * Same pattern as AppModelProvider, reading appComponent.a() on each call.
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

  }
}
