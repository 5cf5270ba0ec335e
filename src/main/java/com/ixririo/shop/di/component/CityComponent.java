/*
 * Assembles the objects a ProductListFragment needs and injects its CityPresenter. A Builder
 * collects a CityModule and an AppComponent, both required, and build returns a
 * CityFragmentComponent backed by the private CityComponentImpl. Its initialize method wires the
 * providers once: a ServiceLocator from the AppComponent feeds the ProductModel2 repository, the
 * module supplies the ToppingDetailView, and an RxErrorHandler from the AppComponent completes the
 * presenter's inputs. Every inject call on one component hands the fragment the same cached
 * presenter.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.CityPresenter;
import com.ixririo.shop.mvp.presenter.CityPresenterFactory;
import com.ixririo.shop.mvp.ui.fragments.ProductListFragment;

import app.contract.ProductModel2;
import app.contract.ToppingDetailView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import com.ixririo.shop.app.base.FragmentPresenterInjector;
import app.di2.ServiceLocator;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.CityModule;
import app.di.RepositoryFactory2;
import app.di.ShopServiceFactory;

public final class CityComponent {
  private CityComponent() {
  }

  /**
   * The returned builder holds nothing yet, so both setters must run before build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private CityModule cityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException, so the fault shows at the setter rather
     * than at build.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped; the module is checked first, so
     * with both missing the CityModule is the one reported.
     */
    public CityFragmentComponent build() {
      Preconditions.checkBuilderRequirement(cityModule, CityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CityComponentImpl(cityModule, appComponent);
    }

    public Builder setCityModule(CityModule cityModule) {
      this.cityModule = Preconditions.checkNotNull(cityModule);
      return this;
    }
  }

  private static final class CityComponentImpl implements CityFragmentComponent {
    private final CityComponentImpl cityComponentImpl = this;

    private Provider<ProductModel2> productModelProvider;

    private Provider<ServiceLocator> appManagerProvider;

    private Provider<ToppingDetailView> toppingDetailViewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the presenter and each later get() on this
     * component returns that same instance.
     */
    private Provider<CityPresenter> cityPresenterProvider;

    private CityComponentImpl(CityModule cityModuleParam,
        com.jess.arms.di.component.AppComponent appComponentParam) {

      initialize(cityModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CityModule cityModuleParam,
        final com.jess.arms.di.component.AppComponent appComponentParam) {

      // Assigned first because the repository factory below receives this field's current value;
      // moving this line after it would pass null to that factory.
      this.appManagerProvider = new AppManagerProvider(appComponentParam);

      this.productModelProvider = DoubleCheck.provider(
          RepositoryFactory2.create(cityModuleParam, appManagerProvider));

      this.toppingDetailViewProvider = DoubleCheck.provider(ShopServiceFactory.create(cityModuleParam));

      // Left unwrapped: each get() asks the AppComponent again, and a null answer throws
      // NullPointerException.
      this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

      // Receives providers, not values, so nothing is built until the first injection; two
      // fragments injected from one component share one presenter, while two separate components
      // give two presenters.
      this.cityPresenterProvider = DoubleCheck
          .provider(CityPresenterFactory.create(productModelProvider, toppingDetailViewProvider, errorHandlerProvider));
    }

    private ProductListFragment injectProductListFragment(ProductListFragment instance) {
      FragmentPresenterInjector.injectPresenter(instance, cityPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ProductListFragment fragment) {
      injectProductListFragment(fragment);
    }

    /**
     * Adapts the parent AppComponent to a Provider; a null result throws NullPointerException
     * naming the component as its source.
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
  }
}
