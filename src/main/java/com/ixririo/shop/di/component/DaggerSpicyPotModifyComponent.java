/*
 * Gives a SpicyPotModifyActivity its SpicyPotModifyPresenter. The Builder takes a
 * SpicyPotModifyModule and an AppComponent, and build checks both. initialize turns the module
 * into the view and, with a locator read from the AppComponent, into the product model through
 * ProductModelFactory2. It then feeds view, error handler and model to the presenter factory. All
 * three are cached by DoubleCheck, so one component yields one presenter across repeated inject
 * calls, and a second component has its own.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.presenter.SpicyPotModifyPresenter;
import com.ixririo.shop.mvp.presenter.SpicyPotModifyPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.product.SpicyPotModifyActivity;

import app.contract.SpicyPotModifyView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.SpicyPotModifyModule;
import app.di.SpicyPotModifyViewFactory;
import app.di.ProductModelFactory2;
import app.di2.ServiceLocator;

public final class DaggerSpicyPotModifyComponent {
  private DaggerSpicyPotModifyComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private SpicyPotModifyModule spicyPotModifyModule;

    private Builder() {}

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so an empty builder's IllegalStateException names
     * SpicyPotModifyModule; setter order is free.
     */
    public SpicyPotModifyInjector build() {
      Preconditions.checkBuilderRequirement(spicyPotModifyModule, SpicyPotModifyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SpicyPotModifyComponentImpl(spicyPotModifyModule, appComponent);
    }

    /**
     * A null module fails here with NullPointerException instead of at build.
     */
    public Builder spicyPotModifyModule(SpicyPotModifyModule spicyPotModifyModule) {
      this.spicyPotModifyModule = Preconditions.checkNotNull(spicyPotModifyModule);
      return this;
    }
  }

  private static final class SpicyPotModifyComponentImpl implements SpicyPotModifyInjector {
    private final SpicyPotModifyComponentImpl componentImpl = this;

    private Provider<ServiceLocator> appService;

    /**
     * First get constructs the presenter; further gets on this component return the same object.
     */
    private Provider<SpicyPotModifyPresenter> spicyPotModifyPresenter;

    private Provider<RxErrorHandler> rxErrorHandler;

    /**
     * Cached so the presenter and any other user on this component share one model.
     */
    private Provider<ProductModel> productModel;

    private Provider<SpicyPotModifyView> spicyPotModifyView;

    private SpicyPotModifyComponentImpl(SpicyPotModifyModule spicyPotModifyModule, AppComponent appComponentParam) {

      initialize(spicyPotModifyModule, appComponentParam);
    }

    /**
     * Every provider is read at the moment it is passed on, so appService must come before
     * productModel, and view, handler and model before the presenter; moving a line up would pass
     * null.
     */
    private void initialize(final SpicyPotModifyModule spicyPotModifyModule, final AppComponent appComponentParam) {

      this.spicyPotModifyView = DoubleCheck.provider(SpicyPotModifyViewFactory.create(spicyPotModifyModule));
      this.rxErrorHandler =
          new RxErrorHandlerProvider(appComponentParam);
      this.appService = new AppServiceProvider(appComponentParam);
      this.productModel = DoubleCheck.provider(ProductModelFactory2.create(spicyPotModifyModule, appService));
      this.spicyPotModifyPresenter =
          DoubleCheck.provider(
              SpicyPotModifyPresenterFactory.create(
                  spicyPotModifyView, rxErrorHandler, productModel));
    }

    @Override
    public void inject(SpicyPotModifyActivity activity) {

      injectSpicyPotModifyActivity(activity);
    }

    /**
     * Reads the cached presenter and installs it with PresenterInjector; a second inject on this
     * component reuses it.
     */
    private SpicyPotModifyActivity injectSpicyPotModifyActivity(SpicyPotModifyActivity instance) {
      PresenterInjector.injectPresenter(instance, spicyPotModifyPresenter.get());
      return instance;
    }

    private static final class AppServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Uncached: each call asks the AppComponent again and throws NullPointerException on a
        // null from appComponent.d().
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
        // Each get calls appComponent.a() again, null-checked the same way.
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
