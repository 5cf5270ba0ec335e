/*
 * Gives a ManageProductActivity its ManageProductPresenter. The Builder requires a ProductModule
 * and an AppComponent. On build, initialize derives the product view from the module and the
 * product model from the module plus a locator read from the AppComponent. It then hands both,
 * with an error handler read from the AppComponent, to the presenter factory. View, model and
 * presenter are cached per component through DoubleCheck, so each inject on one component receives
 * the same presenter; a newly built component starts fresh.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.presenter.ManageProductPresenter;
import com.ixririo.shop.mvp.presenter.ManageProductPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.product.ManageProductActivity;

import app.contract.ManageProductView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.ManageProductViewFactory;
import app.di.ProductModelFromModuleFactory;
import app.di.ProductModule;
import app.di2.ServiceLocator;

public final class DaggerManageProductComponent {
  private DaggerManageProductComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ProductModule productModule;

    private Builder() {}

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so a builder missing both throws
     * IllegalStateException naming ProductModule; setter order does not matter.
     */
    public ManageProductComponent build() {
      Preconditions.checkBuilderRequirement(productModule, ProductModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ManageProductComponentImpl(productModule, appComponent);
    }

    /**
     * Null is rejected here with NullPointerException, not later in build.
     */
    public Builder productModule(ProductModule productModule) {
      this.productModule = Preconditions.checkNotNull(productModule);
      return this;
    }
  }

  private static final class ManageProductComponentImpl implements ManageProductComponent {
    private final ManageProductComponentImpl componentImpl = this;

    private Provider<ServiceLocator> appService;

    /**
     * Cached through DoubleCheck so the presenter and any later use on this component share one
     * model.
     */
    private Provider<ProductModel> productModelProvider;

    /**
     * First get builds the presenter; later gets on the same component return it unchanged.
     */
    private Provider<ManageProductPresenter> manageProductPresenter;

    private Provider<RxErrorHandler> rxErrorHandler;

    private Provider<ManageProductView> productView;

    private ManageProductComponentImpl(
        ProductModule productModule, AppComponent appComponentParam) {

      initialize(productModule, appComponentParam);
    }

    /**
     * Fields are read as they are passed to factories, so rxErrorHandler and appService must be
     * set before the model and presenter lines. Reordering would give a factory a null provider.
     */
    private void initialize(final ProductModule productModule, final AppComponent appComponentParam) {

      this.productView = DoubleCheck.provider(ManageProductViewFactory.create(productModule));
      this.rxErrorHandler =
          new RxErrorHandlerProvider(appComponentParam);
      this.appService = new AppServiceProvider(appComponentParam);
      this.productModelProvider = DoubleCheck.provider(ProductModelFromModuleFactory.create(productModule, appService));
      this.manageProductPresenter =
          DoubleCheck.provider(
              ManageProductPresenterFactory.create(
                  productView, rxErrorHandler, productModelProvider));
    }

    @Override
    public void inject(ManageProductActivity activity) {

      injectManageProductActivity(activity);
    }

    /**
     * Gets the presenter from its cached provider and installs it with PresenterInjector; a second
     * inject on this component installs the same one.
     */
    private ManageProductActivity injectManageProductActivity(ManageProductActivity instance) {
      PresenterInjector.injectPresenter(instance, manageProductPresenter.get());
      return instance;
    }

    private static final class AppServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Uncached; every call consults the AppComponent and throws NullPointerException when
        // appComponent.d() yields null.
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
        // Uncached and null-checked like the locator provider, so each get calls appComponent.a()
        // again.
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
