/*
 * Builds the graph that gives ProductDetailsModifyActivity its presenter, from a
 * ProductModifyModule and an AppComponent. initialize first adapts appComponent.d() into a locator
 * provider and uses it with the module to create a ToppingListModel provider. It takes a
 * ProductSelectionView provider from the module alone and adapts appComponent.a() as the error
 * handler. These feed ProductDetailsModifyPresenterFactory, whose result is memoized and injected
 * on each inject call.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.ProductDetailsModifyPresenter;
import com.ixririo.shop.mvp.presenter.ProductDetailsModifyPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.product.ProductDetailsModifyActivity;

import app.contract.ProductSelectionView;
import app.contract.ToppingListModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.ProductModifyModule;
import app.di.RepositoryFactoryB;
import app.di.RepositoryModelFactoryA;
import app.di2.ServiceLocator;

public final class DaggerProductDetailsModifyComponent {
  private DaggerProductDetailsModifyComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProductModifyModule productDetailsModifyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Requires both inputs, checking the module first; a missing one raises IllegalStateException
     * naming its class.
     */
    public ProductDetailsModifyComponent build() {
        Preconditions.checkBuilderRequirement(productDetailsModifyModule, ProductModifyModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ProductDetailsModifyComponentImpl(productDetailsModifyModule, appComponent);
    }

    /**
     * Rejects null immediately with NullPointerException; a repeated call replaces the previous
     * module.
     */
    public Builder setProductDetailsModifyModule(ProductModifyModule productDetailsModifyModule) {
      this.productDetailsModifyModule = Preconditions.checkNotNull(productDetailsModifyModule);
      return this;
    }
  }

  private static final class ProductDetailsModifyComponentImpl implements ProductDetailsModifyComponent {
    private final ProductDetailsModifyComponentImpl component = this;

    private Provider<ServiceLocator> repositoryManagerProvider;

    private Provider<ProductSelectionView> viewProvider;

    private Provider<ToppingListModel> modelProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ProductDetailsModifyPresenter> productDetailsModifyPresenterProvider;

    /**
     * Only initialize sees the AppComponent; no field keeps it, since injectActivity needs nothing
     * from it directly.
     */
    private ProductDetailsModifyComponentImpl(ProductModifyModule productDetailsModifyModule,
        AppComponent appComponent) {


      initialize(productDetailsModifyModule, appComponent);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProductModifyModule productDetailsModifyModule,
        final AppComponent appComponent) {

      // Assigned first because the model factory below takes this provider and would otherwise
      // receive null.
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
      this.modelProvider = DoubleCheck.provider(RepositoryModelFactoryA.create(productDetailsModifyModule, repositoryManagerProvider));
      // The view provider depends on nothing assigned above, so the only placement rule for it is
      // that it precedes the presenter factory.
      this.viewProvider = DoubleCheck.provider(RepositoryFactoryB.create(productDetailsModifyModule));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      // The presenter factory takes the model provider first, then the view, then the error
      // handler; this positional order must match its create signature.
      this.productDetailsModifyPresenterProvider = DoubleCheck.provider(ProductDetailsModifyPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(ProductDetailsModifyActivity productDetailsModifyActivity) {

      injectActivity(productDetailsModifyActivity);
    }




    /**
     * Hands the activity the component's single presenter; a second activity injected through the
     * same component gets that same object.
     */
    private ProductDetailsModifyActivity injectActivity(ProductDetailsModifyActivity instance) {


      PresenterInjector.injectPresenter(instance,productDetailsModifyPresenterProvider.get());

      return instance;
    }





    /**
     * Each get() calls appComponent.d() anew and throws NullPointerException if it returns null;
     * no value is cached here.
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

    /**
     * Same pattern for appComponent.a(), which the presenter factory receives as its error handler
     * provider.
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
