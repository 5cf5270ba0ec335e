/*
 * Assembles the objects a SearchProductListActivity needs and injects its SearchProductPresenter.
 * A Builder takes a ProductModelModule through setProductModule and an AppComponent, and build
 * returns a SearchProductListInjector backed by SearchProductComponentImpl. Its initialize method
 * creates the SearchProductView from the module, an RxErrorHandler and a ServiceLocator from the
 * AppComponent, and a ProductModel fed by that locator. The presenter is built from the view,
 * handler and model and cached, so every inject on one component delivers the same presenter.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.presenter.SearchProductPresenter;
import com.ixririo.shop.mvp.presenter.SearchProductPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.product.SearchProductListActivity;

import app.contract.SearchProductView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import com.ixririo.shop.app.base.PresenterInjector;
import app.di2.ServiceLocator;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.ProductModelFactory;
import app.di.ProductModelModule;
import app.di.SearchProductViewFactory;

public final class SearchProductComponent {
  private SearchProductComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private ProductModelModule productModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped, reporting the ProductModelModule
     * first when both are missing.
     */
    public SearchProductListInjector build() {
      Preconditions.checkBuilderRequirement(productModelModule, ProductModelModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SearchProductComponentImpl(productModelModule, appComponent);
    }

    /**
     * Null is rejected at once with NullPointerException; a repeated call overwrites the stored
     * module.
     */
    public Builder setProductModule(ProductModelModule productModelModule) {
      this.productModelModule = Preconditions.checkNotNull(productModelModule);
      return this;
    }
  }

  private static final class SearchProductComponentImpl implements SearchProductListInjector {
    private final SearchProductComponentImpl searchProductComponentImpl = this;

    private Provider<SearchProductView> searchProductViewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ServiceLocator> appManagerProvider;

    private Provider<ProductModel> productModelProvider;

    private Provider<SearchProductPresenter> searchProductPresenterProvider;

    private SearchProductComponentImpl(ProductModelModule productModelModuleParam,
        com.jess.arms.di.component.AppComponent appComponentParam) {

      initialize(productModelModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProductModelModule productModelModuleParam,
        final com.jess.arms.di.component.AppComponent appComponentParam) {

      // Relies on the module alone, so it can be wired before anything from the AppComponent;
      // DoubleCheck keeps one view per component.
      this.searchProductViewProvider = DoubleCheck.provider(SearchProductViewFactory.create(productModelModuleParam));

      // Unwrapped: each get() asks the AppComponent again and throws NullPointerException on a
      // null answer.
      this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

      // Must be assigned before the ProductModel factory on the next step, which receives this
      // field's current value.
      this.appManagerProvider = new AppManagerProvider(appComponentParam);

      // Cached, so the presenter and any later consumer of this provider share one ProductModel.
      this.productModelProvider = DoubleCheck.provider(
          ProductModelFactory.create(productModelModuleParam, appManagerProvider));

      // Takes providers rather than values, so nothing below is constructed until the first
      // injection calls get().
      this.searchProductPresenterProvider = DoubleCheck.provider(SearchProductPresenterFactory.create(searchProductViewProvider, errorHandlerProvider, productModelProvider));
    }

    private SearchProductListActivity injectSearchProductListActivity(SearchProductListActivity instance) {
      // The first call builds the whole chain; an activity injected twice from one component
      // receives the same presenter both times.
      PresenterInjector.injectPresenter(instance, searchProductPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchProductListActivity activity) {
      injectSearchProductListActivity(activity);
    }

    /**
     * Adapts the parent AppComponent to a Provider; a null result throws NullPointerException
     * naming the component.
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
     * Queries the AppComponent on every get() instead of holding a ServiceLocator of its own.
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
