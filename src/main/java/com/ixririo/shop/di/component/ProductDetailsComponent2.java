/*
 * Wires a ProductDetailsActivity with its presenter. The Builder takes a ProductSourceModule2 and
 * an AppComponent, and build() returns a ProductDetailsComponentImpl. Its initialize() builds a
 * product list model from the module and the ServiceLocator and a product view from the module,
 * and pulls the error handler from appComponent. These feed a memoized presenter, which inject()
 * hands to the activity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.ProductDetailsPresenter;
import com.ixririo.shop.mvp.presenter.ProductDetailsPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsActivity;
import app.contract.ProductListModel;
import app.contract.ProductView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.ProductSourceFactoryB;
import app.di.ProductSourceFactoryC;
import app.di.ProductSourceModule2;
import app.di2.ServiceLocator;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductDetailsComponent2 {
  private ProductDetailsComponent2() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProductSourceModule2 module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(ProductSourceModule2 module) {
      // Null is rejected immediately with NullPointerException; a second call overwrites the first
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProductDetailsComponent build() {
      // IllegalStateException naming the class is thrown when module or appComponent was never
      // supplied.
      Preconditions.checkBuilderRequirement(module, ProductSourceModule2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ProductDetailsComponentImpl(module, appComponent);
    }
  }

  private static final class ProductDetailsComponentImpl implements ProductDetailsComponent {
    private final ProductDetailsComponentImpl productDetailsComponentImpl = this;

    private Provider<ServiceLocator> modelProvider;

    private Provider<ProductListModel> productListModelProvider;

    private Provider<ProductView> productViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;

    private ProductDetailsComponentImpl(ProductSourceModule2 module, AppComponent appComponent) {

      initialize(module, appComponent);

    }

    /**
     * Order counts: modelProvider is created before ProductSourceFactoryB receives it, and the
     * presenter factory comes last so none of its three providers is still null.
     */
    private void initialize(final ProductSourceModule2 module, final AppComponent appComponent) {

      this.modelProvider = new AppModelProvider(appComponent);
      // DoubleCheck gives one ProductListModel per component: built on the first get(), returned
      // unchanged afterwards.
      this.productListModelProvider = DoubleCheck.provider(ProductSourceFactoryB.create(module, modelProvider));
      this.productViewProvider = DoubleCheck.provider(ProductSourceFactoryC.create(module));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      // Inputs go as model, view, error handler; injecting two activities through one component
      // hands both the same presenter.
      this.productDetailsPresenterProvider = DoubleCheck.provider(ProductDetailsPresenterFactory.create(productListModelProvider, productViewProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(ProductDetailsActivity contract) {

      injectProductDetailsActivity(contract);

    }

    /**
     * Returns the same instance it received, after passing it the memoized presenter.
     */
    private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
      PresenterInjector.injectPresenter(instance, productDetailsPresenterProvider.get());
      return instance;

    }

    /**
     * Uncached bridge: each get() calls appComponent.d() and throws NullPointerException through
     * checkNotNullFromComponent if it returns null.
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
     * Works the same way with appComponent.a().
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
